/*
 * Plays short sound effects through one SoundPool held by a single player. The holder builds the
 * player from the context stored by getInstance, and the player loads the coin sound into soundIds
 * under COIN_SOUND. playSound looks up the pool id by type. Construction and playback both swallow
 * every Throwable, so a failure leaves the player silent instead of crashing.
 */
package com.quabelio.qckj.utils

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import android.util.SparseIntArray
import cn.pelvano.clsz.R
import java.lang.ref.WeakReference

@SuppressLint("NewApi")
class SoundEffectPlayer private constructor(context: Context) {
    private var soundPool: SoundPool? = null
    private val soundIds = SparseIntArray() // 存储音效ID的映射

    // 音效资源类型定义
    companion object {
        const val COIN_SOUND = 1 // 硬币音效

        private var contextRef: WeakReference<Context>? = null

        // 单例实例
        fun getInstance(context: Context): SoundEffectPlayer {
            // Only the first context is stored; later calls return the same player whatever
            // context they pass.
            if (contextRef == null) contextRef = WeakReference(context)
            return SingletonHolder.player
        }

        // 静态内部类实现单例
        private object SingletonHolder {
            /**
             * The holder is initialized on its first access, so the player is built from the
             * context saved by the first getInstance call.
             */
            val player = SoundEffectPlayer(contextRef!!.get()!!)
        }
    }

    init {
        try {
            // 创建SoundPool音频池
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME) // 用于游戏音效
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC) // 音乐类型
                .build()

            soundPool = SoundPool.Builder()
                .setAudioAttributes(audioAttributes)
                .setMaxStreams(10) // 最大同时播放音频数量
                .build()

            // 加载硬币音效资源
            val coinSoundId = soundPool!!.load(context, R.raw.accept_the_gold_coins, 1)
            soundIds.put(COIN_SOUND, coinSoundId)
        } catch (e: Throwable) {
        }
    }

    /**
     * 播放指定音效
     */
    fun playSound(soundType: Int) {
        try {
            // An unregistered type reads as 0 from SparseIntArray. A pool left null by a failed
            // init throws inside this try, and the error is ignored.
            val soundId = soundIds.get(soundType)
            // 左声道音量、右声道音量、优先级、循环次数、播放速率
            soundPool!!.play(soundId, 1f, 1f, 0, 0, 1f)
        } catch (e: Throwable) {
        }
    }

    /**
     * 播放硬币音效的便捷方法
     */
    fun playCoinSound() {
        playSound(COIN_SOUND)
    }


}
