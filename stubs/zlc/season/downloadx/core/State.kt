// Stands in for DownloadX's zlc.season.downloadx.core.State (ssseasonnn/DownloadX, not served by any registry
// here): the states of a download, each with the progress at that point.
package zlc.season.downloadx.core

sealed class State {
    var progress: Progress = Progress()
        internal set

    class None : State()
    class Waiting : State()
    class Downloading : State()
    class Stopped : State()
    class Failed : State()
    class Succeed : State()
}

class Progress(val downloadSize: Long = 0, val totalSize: Long = 0) {
    /** Percent done, 0.0 to 100.0 (0.0 while the size is unknown). */
    fun percent(): Double = if (totalSize <= 0) 0.0 else downloadSize * 100.0 / totalSize
}
