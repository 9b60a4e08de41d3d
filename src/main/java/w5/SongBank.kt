package w5

/**
 * The songs of the guess-song game: each entry is [answer, track file under assets/songs].
 */
object SongBank {
    @JvmStatic
    val songs: List<Array<String>> = listOf(
        arrayOf("小星星", "song_0.mp3"),
        arrayOf("两只老虎", "song_1.mp3"),
        arrayOf("茉莉花", "song_2.mp3"),
        arrayOf("童年", "song_3.mp3"),
        arrayOf("春天在哪里", "song_4.mp3"),
        arrayOf("让我们荡起双桨", "song_5.mp3"),
    )
}
