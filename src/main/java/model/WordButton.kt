package model

import android.widget.Button

/**
 * One word of the guess-song game: a grid button or an answer slot, its text and the index of
 * the grid word it holds.
 */
class WordButton {
    var index: Int = 0

    lateinit var button: Button

    var text: String? = ""

    var clickable: Boolean = true

    val hasButton: Boolean
        get() = this::button.isInitialized
}
