package monitor

/**
 * Counts how often and how long a video has played.
 */
class VideoPlayMonitor {
    var startCount = 0
        private set
    private var startedAt = 0L
    var playedMillis = 0L
        private set

    fun onStart() {
        startCount++
        startedAt = System.currentTimeMillis()
    }

    fun onPause() {
        if (startedAt > 0) playedMillis += System.currentTimeMillis() - startedAt
        startedAt = 0
    }
}
