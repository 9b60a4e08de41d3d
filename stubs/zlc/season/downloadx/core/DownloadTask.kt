// Stands in for DownloadX's zlc.season.downloadx.core.DownloadTask (ssseasonnn/DownloadX, not served by any
// registry here): start() downloads the URL over HTTP to the file in the task's scope, and state() is a flow of
// the task's states (None, Waiting, Downloading with progress, then Succeed or Failed).
package zlc.season.downloadx.core

import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class DownloadTask(
    private val coroutineScope: CoroutineScope,
    private val url: String,
    private val saveName: String,
    private val savePath: String
) {
    private val stateFlow = MutableStateFlow<State>(State.None())
    private var job: Job? = null

    fun state(): Flow<State> = stateFlow

    fun start() {
        if (job?.isActive == true) return
        emit(State.Waiting(), Progress())
        job = coroutineScope.launch(Dispatchers.IO) {
            val file = File(savePath, saveName)
            var written = 0L
            var total = -1L
            try {
                File(savePath).mkdirs()
                val connection = URL(url).openConnection() as HttpURLConnection
                try {
                    if (connection.responseCode / 100 != 2) throw IOException("HTTP ${connection.responseCode} for $url")
                    total = connection.contentLengthLong
                    emit(State.Downloading(), Progress(0, total))
                    connection.inputStream.use { input ->
                        file.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            var lastPercent = -1
                            while (true) {
                                val n = input.read(buffer)
                                if (n < 0) break
                                output.write(buffer, 0, n)
                                written += n
                                val progress = Progress(written, total)
                                val percent = progress.percent().toInt()
                                if (percent != lastPercent || total <= 0) {
                                    lastPercent = percent
                                    emit(State.Downloading(), progress)
                                }
                            }
                        }
                    }
                } finally {
                    connection.disconnect()
                }
                emit(State.Succeed(), Progress(written, if (total > 0) total else written))
            } catch (e: CancellationException) {
                emit(State.Stopped(), Progress(written, total))
                throw e
            } catch (e: Exception) {
                emit(State.Failed(), Progress(written, total))
            }
        }
    }

    private fun emit(state: State, progress: Progress) {
        state.progress = progress
        stateFlow.value = state
    }
}
