package x5

/**
 * A song of the guess-song game: the answer to guess and the title of the track that plays.
 */
class Song {
    private var answer: String = ""
    private var title: String = ""

    fun setAnswer(answer: String) {
        this.answer = answer
    }

    fun setTitle(title: String) {
        this.title = title
    }

    fun answer(): String = answer

    fun title(): String = title

    fun answerLength(): Int = answer.length

    fun answerChars(): CharArray = answer.toCharArray()
}
