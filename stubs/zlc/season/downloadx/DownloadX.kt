// Stands in for DownloadX's top-level download function (ssseasonnn/DownloadX, zlc.season.downloadx, not served by
// any registry here): makes a task that downloads url to savePath/saveName in this scope.
package zlc.season.downloadx

import kotlinx.coroutines.CoroutineScope
import zlc.season.downloadx.core.DownloadTask

fun CoroutineScope.download(url: String, saveName: String, savePath: String): DownloadTask =
    DownloadTask(this, url, saveName, savePath)
