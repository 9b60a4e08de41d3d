/*
 * Runs one guess-the-song round inside a view. It loads the current song from SongBank, lays out
 * one blank answer slot per answer character, and fills a grid of COUNTS_WORDS tiles with the
 * answer's characters mixed with random ones. Tapping a tile moves its text into the first empty
 * slot and checks the answer; tapping a slot sends its text back to its tile. Animation listeners
 * chain playback: the bar swings in, the disc rotates while the song plays, then the bar swings
 * out and the start button returns.
 */
package com.quabelio.qckj.guessmusic.widget

import android.app.ActionBar
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.ImageView
import cn.pelvano.clsz.R
import com.common.ext.onClick
import com.quabelio.qckj.guessmusic.myui.MyGridView
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.Random
import model.WordButton
import w5.SongBank
import x5.Song
import y5.SoundPlayer
import y5.ViewFactory

class PlayMusicView(context: Context, attrs: AttributeSet) : BaseAnswerViewGroup(context, attrs) {

    /**
     * Set when the bar starts swinging in and cleared only when the out animation ends; it blocks
     * a second start and tells reset whether there is sound to stop.
     */
    private var isPlaying = false
    /**
     * Index into SongBank.songs. setupRound advances it before loading, so the first round uses
     * entry 1; with three songs the order is 1, 2, 0, 1.
     */
    private var roundIndex = 0
    private lateinit var currentSong: Song
    /**
     * One slot per answer character, in answer order, rebuilt each round.
     */
    private var answerSlots: List<WordButton>? = null
    /**
     * Grid tiles for the round; clearWord uses a slot's stored index to find the tile its text
     * came from.
     */
    private var gridWords: List<WordButton>? = null


    private lateinit var gridView: MyGridView
    private lateinit var wordContainer: ViewGroup

    private lateinit var discBar: ImageView
    private lateinit var startButton: View
    private lateinit var disc: ImageView

    private val discBarOutAnim: Animation
    private val discBarInAnim: Animation
    private lateinit var discBarOutInterpolator: LinearInterpolator
    private lateinit var discRotateAnim: Animation
    private lateinit var discRotateInterpolator: LinearInterpolator
    private lateinit var discBarInInterpolator: LinearInterpolator

    // Builds a random character from the GBK double-byte range
    private val randomWord: Char
        get() {
            val random = Random()
            // The first byte is 176 plus 0 to 29 and the second is 161 plus 0 to 69, and the pair
            // is decoded as one character.
            val bytes = byteArrayOf((176 + Math.abs(random.nextInt(30))).toByte(), (161 + Math.abs(random.nextInt(70))).toByte())
            var temp = ""
            try {
                temp = String(bytes, Charset.forName("GBK"))
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }

            return temp[0]
        }

    /**
     * The tile stays in the grid but is hidden and disabled, so positions in gridWords do not
     * shift.
     */
    private fun hideGridWord(word: WordButton) {
        word.clickable = false
        word.button.visibility = View.INVISIBLE
    }

    /**
     * Copies the tile's text and index into the first empty slot, scanning left to right, then
     * hides the tile. If every slot is filled, nothing changes and the tile stays visible.
     */
    private fun setSelectWord(word: WordButton) {
        val length = currentSong.answerLength()
        for (i in 0 until length) {
            if (answerSlots!![i].text == null || answerSlots!![i].text!!.isEmpty()) {
                answerSlots!![i].button.text = word.text
                answerSlots!![i].text = word.text
                answerSlots!![i].index = word.index
                hideGridWord(word)
                break
            }
        }
    }

    /**
     * Stops the song and the disc rotation, and shows the start button, only while playback is
     * active.
     */
    override fun reset() {
        super.reset()
        if (isPlaying) {
            SoundPlayer.stop(context)
            discRotateAnim.cancel()
            startButton.visibility = View.VISIBLE
            isPlaying = false
        }
    }

    /**
     * Returns ANSWER_LACK at the first empty slot. Otherwise it joins the slot texts in order and
     * compares the result with the song's answer, so RIGHT or WRONG needs every slot filled.
     */
    fun checkAnswer(): Int {
        val result = StringBuffer()
        for (item in answerSlots.orEmpty()) {
            if (item.text!!.isEmpty()) {
                return ANSWER_LACK
            } else {
                result.append(item.text)
            }
        }

        return if (result.toString() == currentSong.answer()) ANSWER_RIGHT else ANSWER_WRONG
    }

    /**
     * Only a slot that held text restores the tile at its stored index, so tapping an empty slot
     * leaves the grid unchanged.
     */
    private fun clearWord(word: WordButton) {
        val wasFilled = !word.text.isNullOrEmpty()
        word.text = ""
        word.button.text = ""
        if (!wasFilled) return
        gridWords?.get(word.index)?.button?.visibility = VISIBLE
        gridWords?.get(word.index)?.clickable = true
    }

    fun clearAllWords() {
        answerSlots?.forEach { child ->
            clearWord(child)
        }
    }

    /**
     * Answer characters go into the first answerLength cells and random characters into the rest;
     * an answer longer than COUNTS_WORDS would index past the array.
     */
    fun buildWordChars(): Array<String> {
        val chars = Array(COUNTS_WORDS) { "" }
        val random = Random()
        val answerLength = currentSong.answerLength()
        for (i in 0 until answerLength) {
            chars[i] = currentSong.answerChars()[i].toString() + ""
        }

        for (i in currentSong.answerLength() until COUNTS_WORDS) {
            chars[i] = randomWord.toString() + ""
        }

        // Shuffle the characters in place
        for (i in chars.indices.reversed()) {
            // Cell i swaps with a random cell from 0 to i. At i = 23, any of the 24 cells can move
            // to the end; at i = 0, the range is only 0 and nothing moves.
            val index = random.nextInt(i + 1)
            val temp = chars[index]
            chars[index] = chars[i]
            chars[i] = temp
        }

        return chars
    }

    /**
     * Stops the song, plays effect 0 and loads the next round.
     */
    private fun onRightAnswer() {
        disc.clearAnimation()
        SoundPlayer.stop(context)
        SoundPlayer.playEffect(context, 0)
        setupRound()
    }

    /**
     * This is the only entry into the listener chain built in init.
     */
    private fun startBarAnimation() {
        if (!isPlaying) {
            discBar.startAnimation(discBarInAnim)
            startButton.visibility = View.INVISIBLE
            isPlaying = true
        }
    }

    private fun setupRound() {
        // Wrapping by the song count keeps the index within SongBank.songs.
        roundIndex = (roundIndex + 1) % SongBank.songs.size
        // This must run before buildGridItems, because createWordViews sets currentSong, which
        // buildWordChars reads.
        answerSlots = createWordViews()
        // Each slot button is added at 120 by 120 pixels after the previous round's slots are
        // removed.
        val params = ActionBar.LayoutParams(120, 120)
        wordContainer.removeAllViews()

        answerSlots!!.forEach {
            wordContainer.addView(it.button, params)
        }

        val gridItems = buildGridItems()
        gridWords = gridItems
        gridView.setItems(gridItems)
    }

    /**
     * Each SongBank entry holds the answer at position 0 and the title at position 1; the title is
     * later passed to SoundPlayer.playSong.
     */
    private fun createSong(): Song {
        val song = Song()
        val info = SongBank.songs[roundIndex]
        song.setAnswer(info[0])
        song.setTitle(info[1])
        return song
    }

    private fun startRound() {
        setupRound()
        startBarAnimation()
    }

    /**
     * Wraps each shuffled character in a WordButton, keeping the array's order.
     */
    private fun buildGridItems(): List<WordButton> {
        val wordList = ArrayList<WordButton>()
        val words = buildWordChars()
        for (i in 0 until COUNTS_WORDS) {
            val wordEntry = WordButton()
            wordEntry.text = words[i]
            wordList.add(wordEntry)
        }
        return wordList
    }

    /**
     * Besides building the slots, this replaces currentSong with the song for roundIndex. Tapping
     * a slot returns its text to the grid and plays effect 1.
     */
    private fun createWordViews(): ArrayList<WordButton> {
        currentSong = createSong()
        val wordHolderList = ArrayList<WordButton>()
        val answerLength = currentSong.answerLength()
        for (i in 0 until answerLength) {
            val wordView = ViewFactory.inflate(context, R.layout.self_ui_gridview_item)
            val wordHolder = WordButton()
            wordHolder.button = wordView.findViewById<View>(R.id.btn_gridview_item) as Button
            wordHolder.button.setTextColor(Color.WHITE)
            wordHolder.button.text = ""
            wordHolder.clickable = false
            wordHolder.button.setBackgroundResource(R.drawable.game_wordblank)
            wordHolderList.add(wordHolder)
            wordHolder.button.setOnClickListener {
                clearWord(wordHolder)
                SoundPlayer.playEffect(context, 1)
            }
        }
        return wordHolderList
    }

    /**
     * A right answer starts the next round and reports true. A wrong one empties every slot and
     * reports false. A partial one only resets the text colour. The reward callback fires for
     * right and wrong but not while a slot is empty.
     */
    private fun onWordSelected(word: WordButton) {
        setSelectWord(word)
        val answerResult = checkAnswer()
        if (answerResult == ANSWER_RIGHT) {
            answerSlots?.forEach {
                it.button.setTextColor(Color.WHITE)
            }
            onRightAnswer()
            toastCallback?.invoke(true)
        } else if (answerResult == ANSWER_WRONG) {
            clearAllWords()
            toastCallback?.invoke(false)
        } else if (answerResult == ANSWER_LACK) {
            answerSlots?.forEach {
                it.button.setTextColor(Color.WHITE)
            }
        }

        if (answerResult != ANSWER_LACK) {
            showRewardCallback?.invoke()
        }

    }


    /**
     * Result codes returned by checkAnswer.
     */
    val ANSWER_RIGHT = 1

    val ANSWER_WRONG = 2

    val ANSWER_LACK = 3

    /**
     * Number of grid tiles and size of the array from buildWordChars.
     */
    val COUNTS_WORDS = 24

    override fun prepare() {
        super.prepare()
    }

    /**
     * The layout must be inflated before any lookup, and every view and animation must be set
     * before startRound, which builds the first round and starts playback at once.
     */
    init {
        View.inflate(context, R.layout.gb_view_play_music, this)
        gridView = findViewById<MyGridView>(R.id.gridview).apply {
            this.callback = { word ->
                this@PlayMusicView.onWordSelected(word)
            }
        }

        wordContainer = findViewById(R.id.layout_word_sel)
        discBar = findViewById(R.id.view_disc_bar)
        startButton = findViewById(R.id.btn_game_start)
        disc = findViewById(R.id.view_disc)
        discBarOutAnim = AnimationUtils.loadAnimation(context, R.anim.disc_bar_out_rotate)
        discBarOutInterpolator = LinearInterpolator()
        discBarOutAnim.interpolator = discBarOutInterpolator
        // End of the cycle: the start button returns and isPlaying clears so another play can
        // begin.
        discBarOutAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                startButton.visibility = View.VISIBLE
                isPlaying = false
            }

            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationStart(animation: Animation) {}
        })

        discRotateAnim = AnimationUtils.loadAnimation(context, R.anim.disc_rotate)
        discRotateInterpolator = LinearInterpolator()
        discRotateAnim.interpolator = discRotateInterpolator
        // When the disc stops rotating, the bar swings out.
        discRotateAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                discBar.startAnimation(discBarOutAnim)
            }

            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationStart(animation: Animation) {}
        })

        discBarInAnim = AnimationUtils.loadAnimation(context, R.anim.disc_bar_in_rotate)
        discBarInInterpolator = LinearInterpolator()
        discBarInAnim.interpolator = discBarInInterpolator
        // Once the bar is in, the disc rotates and the song plays, using whatever currentSong is
        // when the animation ends.
        discBarInAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                disc.startAnimation(discRotateAnim)
                SoundPlayer.playSong(context, currentSong.title())
            }

            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationStart(animation: Animation) {}
        })


        onClick(startButton) { startBarAnimation() }

        startRound()
    }

}
