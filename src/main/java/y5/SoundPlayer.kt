package y5

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.SoundPool
import cn.pelvano.clsz.R
import android.util.Log

/**
 * Sounds of the guess-song game: short click effects (index 0 = word chosen, 1 = word cleared)
 * and the song track, played from assets/songs/<title>.
 */
object SoundPlayer {
    private val effects = intArrayOf(R.raw.accept_the_gold_coins, R.raw.accept_the_gold_coins)
    private var soundPool: SoundPool? = null
    private val soundIds = IntArray(effects.size)
    private var mediaPlayer: MediaPlayer? = null

    private fun pool(context: Context): SoundPool {
        soundPool?.let { return it }
        val pool = SoundPool.Builder()
            .setMaxStreams(effects.size)
            .setAudioAttributes(
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build()
            )
            .build()
        effects.forEachIndexed { i, res -> soundIds[i] = pool.load(context.applicationContext, res, 1) }
        soundPool = pool
        return pool
    }

    @JvmStatic
    fun playEffect(context: Context, index: Int) {
        if (index !in effects.indices) return
        pool(context).play(soundIds[index], 1f, 1f, 1, 0, 1f)
    }

    @JvmStatic
    fun playSong(context: Context, title: String) {
        stop(context)
        try {
            val fd = context.assets.openFd("songs/$title")
            mediaPlayer = MediaPlayer().apply {
                setDataSource(fd.fileDescriptor, fd.startOffset, fd.length)
                fd.close()
                prepare()
                start()
            }
        } catch (e: Exception) {
            // No track for this song: the game goes on without sound.
            Log.i("SoundPlayer", "no track $title: ${e.message}")
        }
    }

    @JvmStatic
    fun stop(context: Context) {
        mediaPlayer?.let {
            try {
                it.stop()
            } catch (e: IllegalStateException) {
            }
            it.release()
        }
        mediaPlayer = null
    }
}
