package screens

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import cn.pelvano.clsz.R
import com.quabelio.qckj.guessmusic.myui.MyGridView
import com.quabelio.qckj.guessmusic.widget.PlayMusicView
import model.WordButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import w5.SongBank

/** The guess-song game checks the words the player picks against the song's answer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GuessSongTest {

    private fun game(): Pair<PlayMusicView, MyGridView> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = PlayMusicView(activity, Robolectric.buildAttributeSet().build())
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        return view to view.findViewById(R.id.gridview)
    }

    /** Picks the grid word at [position] as the player would, by tapping its button. */
    private fun pick(grid: MyGridView, position: Int) {
        val word = grid.adapter.getItem(position) as WordButton
        if (!word.hasButton) grid.adapter.getView(position, null, grid)
        word.button.performClick()
    }

    private fun positionsOf(grid: MyGridView, text: String): List<Int> {
        val used = mutableSetOf<Int>()
        return text.map { c ->
            (0 until grid.adapter.count).first { i ->
                i !in used && (grid.adapter.getItem(i) as WordButton).text == c.toString()
            }.also { used.add(it) }
        }
    }

    @Test
    fun rightAnswerIsAcceptedAndWrongAnswerIsCleared() {
        val (view, grid) = game()
        val results = mutableListOf<Boolean>()
        view.toastCallback = { results.add(it) }
        // The first round plays the bank's second song.
        val answer = SongBank.songs[1][0]

        // A wrong answer of the right length: the answer's words in reverse order.
        positionsOf(grid, answer.reversed()).forEach { pick(grid, it) }
        assertEquals(listOf(false), results)
        // The slots are empty again and every word is back in the grid.
        assertEquals(view.ANSWER_LACK, view.checkAnswer())
        positionsOf(grid, answer).forEach { assertTrue((grid.adapter.getItem(it) as WordButton).clickable) }

        // A button takes a second tap only 0.8 s after the first.
        Thread.sleep(900)
        positionsOf(grid, answer).forEach { pick(grid, it) }
        assertEquals(listOf(false, true), results)
        // The next round has begun: its slots are empty and its grid holds the next song's words.
        assertEquals(view.ANSWER_LACK, view.checkAnswer())
        positionsOf(grid, SongBank.songs[2][0])
    }
}
