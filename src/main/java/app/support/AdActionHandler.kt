/*
 * Turns touches on an ad view into a click and sends the matching tracking requests. attach stores
 * the context and, once the view is laid out, installs a touch listener that records down/up
 * coordinates, sizes and times into the YhcAd. It then calls the caller's click callback,
 * reportClickArea and handleClick. handleClick chooses by the bid's click type between an in-app
 * web page, a deeplink, a market link and an APK download dialog, falling back from one to the
 * next for type "4". The companion builds tracking GETs: reportEvent collects the URLs for one
 * event type into a shared list, replaceMacros fills their placeholders from the recorded touch
 * data, and each request is enqueued on AdReporter's HTTP client.
 */
package app.support

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import http.AdReporter
import com.quabelio.qckj.yhc.R
import com.quabelio.qckj.yhc.activity.WebActivity
import com.quabelio.qckj.yhc.bean.YhcAd
import com.quabelio.qckj.yhc.view.DownloadDialog
import slot.AdSlot
import callback.RealDownloadLinkCallback
import callback.UrlCallback
import click.AdClickCallback
import java.util.Timer
import java.util.TimerTask
import okhttp3.Request

class AdActionHandler {
    /**
     * Set by attach and read later by handleClick and startDownload, so attach must run before a
     * click can be handled.
     */
    lateinit var context: Context
    /**
     * While true, every touch on the view is consumed and ignored; attach clears it so a freshly
     * bound view starts unlocked.
     */
    var clickLocked = false
    /**
     * Bound to the main looper so the delayed unlock runs on the UI thread, where the touch events
     * are delivered.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    fun attach(
        context: Context, view: View, ad: YhcAd, slot: AdSlot?, clickCallback: AdClickCallback?
    ) {
        this.context = context
        clickLocked = false
        // Deferred with post so the view has been measured; reading width and height earlier would
        // give 0 for a view not yet laid out.
        view.post {
            bindTouchListener(view, ad, clickCallback)
        }
    }

    private fun bindTouchListener(
        view: View, ad: YhcAd, clickCallback: AdClickCallback?
    ) {
        val width = view.width
        val height = view.height
        LogUtil.logError("view-width-height:$width,$height")
        // Stored as strings because replaceMacros and reportClickArea put them straight into URLs
        // and POST params.
        ad.width = "$width"
        ad.height = "$height"
        // Single-element arrays act as mutable cells the listener lambda can write, so coordinates
        // saved on DOWN are still there when the matching UP arrives.
        val downX = intArrayOf(0)
        val downY = intArrayOf(0)
        val upX = intArrayOf(0)
        val upY = intArrayOf(0)
        val downSX = intArrayOf(0)
        val downSY = intArrayOf(0)
        val upSX = intArrayOf(0)
        val upSY = intArrayOf(0)
        // Replaces any touch listener already set on the view; each event is routed to
        // handleTouchEvent together with the shared coordinate cells.
        view.setOnTouchListener { clickView, e ->
            handleTouchEvent(
                downX,
                downY,
                downSX,
                downSY,
                ad,
                upX,
                upY,
                upSX,
                upSY,
                clickCallback,
                clickView,
                e
            )
        }
    }

    private fun handleTouchEvent(
        downX: IntArray,
        downY: IntArray,
        downSX: IntArray,
        downSY: IntArray,
        ad: YhcAd,
        upX: IntArray,
        upY: IntArray,
        upSX: IntArray,
        upSY: IntArray,
        clickCallback: AdClickCallback?,
        clickView: View,
        e: MotionEvent
    ): Boolean {
        // Returning true here swallows the event as well, so the view sees no touches during the
        // lock window.
        if (clickLocked) {
            return true
        }
        // Only DOWN and UP change state; MOVE and CANCEL fall through to the final return and are
        // consumed with no effect.
        if (e.action == MotionEvent.ACTION_DOWN) {
            // x/y are relative to the view and rawX/rawY to the screen; both are truncated to Int,
            // so 12.7 becomes 12.
            downX[0] = e.x.toInt()
            downY[0] = e.y.toInt()
            downSX[0] = e.rawX.toInt()
            downSY[0] = e.rawY.toInt()
            // Milliseconds as a string for __TS__, and whole seconds for __TS_S__: 1234567 ms
            // gives "1234567" and "1234".
            ad.startTime = System.currentTimeMillis().toString() + ""
            ad.startTimeSec = System.currentTimeMillis().div(1000).toString() + ""
            LogUtil.logError(
                "ACTION_DOWN view坐标：${downX[0]},${downY[0]}" +
                        ",屏幕坐标：${downSX[0]},${downSY[0]}"
            )
        } else if (e.action == MotionEvent.ACTION_UP) {
            // 抬起后1秒内忽略触摸，防止重复点击
            clickLocked = true
            // Runs 1000 ms after this UP on the main looper; attach can also clear the flag
            // earlier.
            mainHandler.postDelayed({
                clickLocked = false
            }, 1000)
            upX[0] = e.x.toInt()
            upY[0] = e.y.toInt()
            upSX[0] = e.rawX.toInt()
            upSY[0] = e.rawY.toInt()
            LogUtil.logError("ACTION_UP view坐标：${upX[0]},${upY[0]}" + ",屏幕坐标：${upSX[0]},${upSY[0]}")
            // Keys without a prefix hold view coordinates and the s_ keys hold screen coordinates;
            // a DOWN at (10,20) and UP at (12,22) give down_x "10", down_y "20", up_x "12", up_y
            // "22".
            val params = HashMap<String, String>()
            params["down_x"] = "" + downX[0]
            params["down_y"] = "" + downY[0]
            params["up_x"] = "" + upX[0]
            params["up_y"] = "" + upY[0]
            params["s_down_x"] = "" + downSX[0]
            params["s_down_y"] = "" + downSY[0]
            params["s_up_x"] = "" + upSX[0]
            params["s_up_y"] = "" + upSY[0]
            // Replaces any earlier map, so replaceMacros and reportClickArea always see the latest
            // tap.
            ad.params = params
            ad.endTime = System.currentTimeMillis().toString() + ""
            // The caller is told first, then the click-area report and the click action run, all
            // on the UI thread inside the touch dispatch.
            clickCallback?.onClick()
            reportClickArea(ad)
            handleClick(ad)
        }
        // Consuming every event keeps the view's own click handling from also reacting to the same
        // tap.
        return true
    }

    /**
     * Needs the ad to hold at least one seatbid; indexing an empty list throws and nothing below
     * runs.
     */
    fun handleClick(adInfo: YhcAd) {
        // The click report is sent before any navigation, so it goes out even for click types
        // matched by no branch below.
        reportEvent(context, REPORT_TYPE_CLICK, adInfo)
        val bid = adInfo.seatbid[0]
        // A missing click type falls back to "0"; any value other than "0" to "4" only gets the
        // click report.
        val clicktype = bid.clicktype ?: "0"
        LogUtil.logError("clicktype>>$clicktype")
        LogUtil.logError("clickUrl>>${bid.click_url}")
        LogUtil.logError("deeplink_url>>${bid.deeplink_url}")
        LogUtil.logError("market_url>>${bid.market_url}")
        LogUtil.logError("download_url>>${bid.download_url}")
        when (clicktype) {
            "0" -> {
                // Types "0" and "1" do the same thing: open the click URL in WebActivity and pass
                // the ad along as an extra.
                val intent = Intent(context, WebActivity::class.java)
                intent.putExtra("url", bid.click_url)
                intent.putExtra("ad", adInfo)
                context.startActivity(intent)
            }

            "1" -> {
                val intent = Intent(context, WebActivity::class.java)
                intent.putExtra("url", bid.click_url)
                intent.putExtra("ad", adInfo)
                context.startActivity(intent)
            }

            "2" -> {
                // Type "2" tries the deeplink and falls back to the web page only when
                // openDeeplink returns false; a deeplink that starts but then fails does not
                // trigger the fallback.
                val isSuccess = openDeeplink(context, adInfo)
                if (!isSuccess) {
                    LogUtil.logError("toDeepLink失败")
                    val intent0 = Intent(context, WebActivity::class.java)
                    intent0.putExtra("url", bid.click_url)
                    intent0.putExtra("ad", adInfo)
                    context.startActivity(intent0)
                }
            }

            "3" -> {
                // Type "3" needs a click URL to resolve the real download link; with none the
                // click ends after the report.
                val clickUrl = bid.click_url ?: ""
                if (TextUtils.isEmpty(clickUrl)) {
                    return
                }
                // 请求点击地址以获取真实下载链接
                val realDownLinkCallBack: (String) -> Unit = { realDownLink ->
                    onRealDownloadLink(adInfo, realDownLink)
                }
                // The request runs asynchronously on OkHttp's threads, so the link reaches
                // onRealDownloadLink off the main thread.
                val call = AdReporter.Holder.instance.httpClient.value
                    .newCall(Request.Builder().url(clickUrl).get().build())
                call.enqueue(RealDownloadLinkCallback(realDownLinkCallBack))
            }

            "4" -> {
                // Type "4" tries deeplink, then market link, then APK download, then web page, and
                // stops at the first that reports success.
                val isSuccess = openDeeplink(context, adInfo)
                if (!isSuccess) {
                    LogUtil.logError("toDeepLink失败")
                    val isSuccess2 = openMarket(context, adInfo)
                    if (!isSuccess2) {
                        LogUtil.logError("toMarket失败")
                        val isSuccess3 = downloadApp(context, adInfo)
                        if (!isSuccess3) {
                            LogUtil.logError("toDownload失败")
                            val intent = Intent(context, WebActivity::class.java)
                            intent.putExtra("url", bid.click_url)
                            intent.putExtra("ad", adInfo)
                            context.startActivity(intent)
                        }
                    }
                }
            }
        }
    }

    /**
     * Posts the tap's view-relative coordinates to the bid's click-area URL when one is set; the
     * sid and creative id are read by position from that URL's query.
     */
    fun reportClickArea(ad: YhcAd) {
        try {
            val click_area_report_url = ad.seatbid[0].click_area_report_url ?: ""
            if (!TextUtils.isEmpty(click_area_report_url)) {
                // Example: "h?a=1&sid=5&creative_id=9" splits into "h?a=1", "sid=5" and
                // "creative_id=9", which gives sid "5" and creative id "9"; the parameter names
                // are not checked, only their positions.
                val parts = click_area_report_url.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val sid = parts[1].split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
                val creativeId = parts[2].split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
                // Coordinates are sent as the raw stored strings, unlike replaceMacros which
                // passes them through formatDimension; sld is always "0" here.
                val params = HashMap<String, String?>()
                params["sld"] = "0"
                params["sid"] = sid
                params["creative_id"] = creativeId
                params["width"] = ad.width
                params["height"] = ad.height
                params["down_x"] = ad.params["down_x"]
                params["down_y"] = ad.params["down_y"]
                params["up_x"] = ad.params["up_x"]
                params["up_y"] = ad.params["up_y"]
                AdReporter.Holder.instance.post(click_area_report_url, params, null)
            }
        } catch (ex: Exception) {
            // Catches index errors from a URL with fewer than three '&' parts or a part without
            // '=', so a malformed URL skips the report instead of breaking the click.
            ex.printStackTrace()
        }
    }

    private fun onRealDownloadLink(ad: YhcAd, realDeeplink: String) {
        // The HTTP callback thread cannot show a Toast or dialog, so the link is handed to the
        // main looper first.
        Handler(Looper.getMainLooper()).post {
            startDownload(realDeeplink, ad)
        }
    }

    private fun startDownload(downloadUrl: String, ad: YhcAd) {
        // An empty result only shows a failure toast; no fallback page is opened.
        if (TextUtils.isEmpty(downloadUrl)) {
            Toast.makeText(context, "获取下载链接失败", Toast.LENGTH_SHORT).show()
            return
        }
        // Overwrites the bid's download URL so downloadApp reads the resolved link; its result is
        // ignored, so a link not ending in ".apk" is dropped without notice.
        ad.seatbid[0].download_url = downloadUrl
        downloadApp(context, ad)
    }

    companion object {
        /**
         * Event codes passed to reportEvent, each selecting one URL list of the first seatbid.
         */
        private const val REPORT_TYPE_SHOW = 0
        private const val REPORT_TYPE_START_DOWNLOAD = 1
        private const val REPORT_TYPE_END_DOWNLOAD = 2
        private const val REPORT_TYPE_START_INSTALL = 3
        private const val REPORT_TYPE_END_INSTALL = 4
        private const val REPORT_TYPE_ACTIVATION = 5
        private const val REPORT_TYPE_DEEPLINK_INVOKE = 6
        private const val REPORT_TYPE_DEEPLINK_SUCCESS = 7
        private const val REPORT_TYPE_DEEPLINK_FAIL = 8
        private const val REPORT_TYPE_CLICK = 9
        private const val REPORT_VIDEO_START = 10
        private const val REPORT_VIDEO_25 = 11
        private const val REPORT_VIDEO_50 = 12
        private const val REPORT_VIDEO_75 = 13
        private const val REPORT_VIDEO_END = 14

        /**
         * Compared with the bid's ad_type in replaceMacros to choose "video" or "image" for
         * __ELEMENT__.
         */
        private const val AD_TYPE_VIDEO = 2

        /**
         * Shared by all reportEvent calls, which clear and refill it, so its contents are valid
         * only until the next report.
         */
        val pendingReportUrls: MutableList<String> = ArrayList()

        /**
         * Sends one win or loss notice GET for the ad; any exception from building or enqueuing
         * the request is logged and swallowed.
         */
        fun sendNotice(
            context: Context,
            ad: YhcAd,
            isWin: Boolean,
            auctionLoss: String
        ) {
            try {
                var noticeUrl = getNoticeUrl(ad, isWin)
                if (TextUtils.isEmpty(noticeUrl)) {
                    return
                }
                noticeUrl = replaceMacros(context, noticeUrl, ad)
                LogUtil.logError("Notice noticeUrl>>$noticeUrl")
                // __AUCTION_LOSS__ is filled only here, after the common macros, since
                // replaceMacros has no value for it.
                noticeUrl = noticeUrl.replace("__AUCTION_LOSS__", auctionLoss)
                LogUtil.logError("Notice>>$isWin")
                LogUtil.logError("get请求>>$noticeUrl")
                val call = AdReporter.Holder.instance.httpClient.value
                    .newCall(Request.Builder().url(noticeUrl).get().build())
                // Fire-and-forget: the result goes only to UrlCallback and nothing is returned to
                // the caller.
                call.enqueue(UrlCallback(noticeUrl))
            } catch (ex: Exception) {
                LogUtil.logError("Notice error>>" + ex.message)
            }
        }

        /**
         * 获取竞价通知URL
         */
        fun getNoticeUrl(ad: YhcAd, isWin: Boolean): String {
            // A generic notice list takes priority over the win/loss lists, and isWin is looked at
            // only when that list is null or empty.
            var urls = ad.seatbid[0].notice
            if (null == urls || urls.isEmpty()) {
                if (isWin) {
                    urls = ad.seatbid[0].win_notice
                    if (null == urls || urls.isEmpty()) {
                        return ""
                    }
                } else {
                    urls = ad.seatbid[0].loss_notice
                    if (null == urls || urls.isEmpty()) {
                        return ""
                    }
                }
            }
            // Only the first URL of the chosen list is used; an empty string tells sendNotice to
            // skip.
            return urls[0]
        }

        /**
         * 上报广告事件
         */
        @JvmStatic
        @Synchronized
        fun reportEvent(context: Context, reportType: Int, ad: YhcAd) {
            // Synchronized because the list is shared; the deeplink timer thread and the UI thread
            // can both call in, and the lock is reentrant for nested calls from the same thread.
            pendingReportUrls.clear()
            // An unknown code matches no branch, leaves the list empty and ends at the empty check
            // below.
            when (reportType) {
                REPORT_TYPE_SHOW -> {
                    LogUtil.logError("上报开始>>" + "REPORT_TYPE_SHOW")
                    if (null != ad.seatbid[0].check_views && ad.seatbid[0].check_views.isNotEmpty()) {
                        pendingReportUrls.addAll(ad.seatbid[0].check_views)
                    }
                }

                REPORT_TYPE_START_DOWNLOAD -> {
                    LogUtil.logError("上报开始>>" + "REPORT_TYPE_START_DOWNLOAD")
                    if (null != ad.seatbid[0].check_start_downloads && ad.seatbid[0].check_start_downloads.isNotEmpty()) {
                        pendingReportUrls.addAll(ad.seatbid[0].check_start_downloads)
                    }
                }

                REPORT_TYPE_END_DOWNLOAD -> {
                    LogUtil.logError("上报开始>>" + "REPORT_TYPE_END_DOWNLOAD")
                    if (null != ad.seatbid[0].check_end_downloads && ad.seatbid[0].check_end_downloads.isNotEmpty()) {
                        pendingReportUrls.addAll(ad.seatbid[0].check_end_downloads)
                    }
                }

                REPORT_TYPE_START_INSTALL -> {
                    LogUtil.logError("上报开始>>" + "REPORT_TYPE_START_INSTALL")
                    if (null != ad.seatbid[0].check_start_installs && ad.seatbid[0].check_start_installs.isNotEmpty()) {
                        pendingReportUrls.addAll(ad.seatbid[0].check_start_installs)
                    }
                }

                REPORT_TYPE_END_INSTALL -> {
                    LogUtil.logError("上报开始>>" + "REPORT_TYPE_END_INSTALL")
                    if (null != ad.seatbid[0].check_end_installs && ad.seatbid[0].check_end_installs.isNotEmpty()) {
                        pendingReportUrls.addAll(ad.seatbid[0].check_end_installs)
                    }
                }

                REPORT_TYPE_ACTIVATION -> {
                    LogUtil.logError("上报开始>>" + "REPORT_TYPE_ACTIVATION")
                    if (null != ad.seatbid[0].check_activations && ad.seatbid[0].check_activations.isNotEmpty()) {
                        pendingReportUrls.addAll(ad.seatbid[0].check_activations)
                    }
                }

                REPORT_TYPE_DEEPLINK_INVOKE -> {
                    LogUtil.logError("上报开始>>" + "REPORT_TYPE_DEEPLINK_INVOKE")
                    if (null != ad.seatbid[0].check_deeplink_invoke && ad.seatbid[0].check_deeplink_invoke.isNotEmpty()) {
                        pendingReportUrls.addAll(ad.seatbid[0].check_deeplink_invoke)
                    }
                }

                REPORT_TYPE_DEEPLINK_SUCCESS -> {
                    LogUtil.logError("上报开始>>" + "REPORT_TYPE_DEEPLINK_SUCCESS")
                    if (null != ad.seatbid[0].check_success_deeplinks && ad.seatbid[0].check_success_deeplinks.isNotEmpty()) {
                        pendingReportUrls.addAll(ad.seatbid[0].check_success_deeplinks)
                    }
                }

                REPORT_TYPE_DEEPLINK_FAIL -> {
                    LogUtil.logError("上报开始>>" + "REPORT_TYPE_DEEPLINK_FAIL")
                    if (null != ad.seatbid[0].check_fail_deeplinks && ad.seatbid[0].check_fail_deeplinks.isNotEmpty()) {
                        pendingReportUrls.addAll(ad.seatbid[0].check_fail_deeplinks)
                    }
                }

                REPORT_TYPE_CLICK -> {
                    LogUtil.logError("上报开始>>" + "REPORT_TYPE_CLICK")
                    if (null != ad.seatbid[0].check_clicks && ad.seatbid[0].check_clicks.isNotEmpty()) {
                        pendingReportUrls.addAll(ad.seatbid[0].check_clicks)
                    }
                }

                REPORT_VIDEO_START -> {
                    LogUtil.logError("上报开始>>" + "REPORT_VIDEO_START")
                    // The video lists sit inside a nested object that may be null, so that object
                    // is checked before its list is tested with AdNetwork.isNotEmpty.
                    if (null != ad.seatbid[0].check_video_urls && AdNetwork.isNotEmpty(ad.seatbid[0].check_video_urls.video_start)) {
                        pendingReportUrls.addAll(ad.seatbid[0].check_video_urls.video_start)
                    }
                }

                REPORT_VIDEO_25 -> {
                    LogUtil.logError("上报开始>>" + "REPORT_VIDEO_25")
                    if (null != ad.seatbid[0].check_video_urls && AdNetwork.isNotEmpty(ad.seatbid[0].check_video_urls.video_25)) {
                        pendingReportUrls.addAll(ad.seatbid[0].check_video_urls.video_25)
                    }
                }

                REPORT_VIDEO_50 -> {
                    LogUtil.logError("上报开始>>" + "REPORT_VIDEO_50")
                    if (null != ad.seatbid[0].check_video_urls && AdNetwork.isNotEmpty(ad.seatbid[0].check_video_urls.video_50)) {
                        pendingReportUrls.addAll(ad.seatbid[0].check_video_urls.video_50)
                    }
                }

                REPORT_VIDEO_75 -> {
                    LogUtil.logError("上报开始>>" + "REPORT_VIDEO_75")
                    if (null != ad.seatbid[0].check_video_urls && AdNetwork.isNotEmpty(ad.seatbid[0].check_video_urls.video_75)) {
                        pendingReportUrls.addAll(ad.seatbid[0].check_video_urls.video_75)
                    }
                }

                REPORT_VIDEO_END -> {
                    LogUtil.logError("上报开始>>" + "REPORT_VIDEO_END")
                    if (null != ad.seatbid[0].check_video_urls && AdNetwork.isNotEmpty(ad.seatbid[0].check_video_urls.video_end)) {
                        pendingReportUrls.addAll(ad.seatbid[0].check_video_urls.video_end)
                    }
                }
            }
            if (pendingReportUrls.isEmpty()) {
                LogUtil.logError("上报URL为空>>")
                return
            }
            // Each URL gets its macros filled separately and becomes its own asynchronous GET;
            // failures are left to UrlCallback.
            for (url in pendingReportUrls) {
                val checkUrl = replaceMacros(context, url, ad)
                LogUtil.logError("get请求>>$checkUrl")
                val call = AdReporter.Holder.instance.httpClient.value
                    .newCall(Request.Builder().url(checkUrl).get().build())
                call.enqueue(UrlCallback(checkUrl))
            }
        }

        /**
         * URL宏替换
         */
        fun replaceMacros(context: Context, url: String, ad: YhcAd): String {
            var urlWithMacros = url
            // __SLD__ is replaced only for click_type 2 or 5; for any other value the placeholder
            // stays in the URL as is.
            if (ad.click_type == 2 || ad.click_type == 5) {
                urlWithMacros = urlWithMacros.replace("__SLD__", "" + ad.click_type)
            }
            // __REQ_WIDTH__/__REQ_HEIGHT__ get the stored pixel strings, while
            // __WIDTH__/__HEIGHT__ get them after AdNetwork.formatDimension; no placeholder name
            // is contained in another, so the order of replacements does not matter.
            urlWithMacros = urlWithMacros
                .replace("__WIN_PRICE__", ad.seatbid[0].price)
                .replace("__TS__", ad.startTime)
                .replace("__TD__", ad.endTime)
                .replace("__TS_S__", ad.startTimeSec)
                .replace("__REQ_WIDTH__", if (ad.width == null) "0" else ad.width)
                .replace("__REQ_HEIGHT__", if (ad.height == null) "0" else ad.height)
                .replace("__WIDTH__", AdNetwork.formatDimension(context, ad.width))
                .replace("__HEIGHT__", AdNetwork.formatDimension(context, ad.height))
                .replace("__CONSUME__", if (ad.consume == null) "0" else ad.consume)
                .replace(
                    "__ELEMENT__",
                    if (ad.seatbid[0].ad_type == AD_TYPE_VIDEO) "video" else "image"
                )
            // Before the first tap has set params, every coordinate macro becomes "0".
            if (ad.params != null) {
                urlWithMacros = urlWithMacros.replace("__DOWN_X__", AdNetwork.formatDimension(context, ad.params["down_x"]))
                    .replace("__DOWN_Y__", AdNetwork.formatDimension(context, ad.params["down_y"]))
                    .replace("__UP_X__", AdNetwork.formatDimension(context, ad.params["up_x"]))
                    .replace("__UP_Y__", AdNetwork.formatDimension(context, ad.params["up_y"]))
                    .replace("__ABS_DOWN_X__", AdNetwork.formatDimension(context, ad.params["s_down_x"]))
                    .replace("__ABS_DOWN_Y__", AdNetwork.formatDimension(context, ad.params["s_down_y"]))
                    .replace("__ABS_UP_X__", AdNetwork.formatDimension(context, ad.params["s_up_x"]))
                    .replace("__ABS_UP_Y__", AdNetwork.formatDimension(context, ad.params["s_up_y"]))
            } else {
                urlWithMacros = urlWithMacros.replace("__DOWN_X__", "0")
                    .replace("__DOWN_Y__", "0")
                    .replace("__UP_X__", "0")
                    .replace("__UP_Y__", "0")
                    .replace("__ABS_DOWN_X__", "0")
                    .replace("__ABS_DOWN_Y__", "0")
                    .replace("__ABS_UP_X__", "0")
                    .replace("__ABS_UP_Y__", "0")
            }
            return urlWithMacros
        }

        /**
         * 尝试打开Deeplink
         */
        fun openDeeplink(context: Context, ad: YhcAd): Boolean {
            // Returns true once the deeplink activity has been started; whether the target app
            // really opened is reported later by the timer.
            return try {
                // The invoke report is sent before the URL is checked, so it goes out even when
                // there is no usable deeplink.
                reportEvent(context, REPORT_TYPE_DEEPLINK_INVOKE, ad)
                val deepLinkUrl = ad.seatbid[0].deeplink_url ?: ""
                // A missing URL or one without "://" returns false without a failure report.
                if (TextUtils.isEmpty(deepLinkUrl) || !deepLinkUrl.contains("://")) {
                    return false
                }
                LogUtil.logError("toDeepLink>>$deepLinkUrl")
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLinkUrl))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // If no activity can handle the URI, a failure report is sent and the caller's
                // fallback runs.
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                    // After 1000 ms, on the timer's own thread, success is reported only when
                    // AdNetwork says this app went to the background; otherwise nothing is
                    // reported.
                    val timer = Timer()
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            timer.cancel()
                            if (AdNetwork.isAppInBackground) {
                                reportEvent(context, REPORT_TYPE_DEEPLINK_SUCCESS, ad)
                            } else {
                                LogUtil.logError("toDeepLink>>  应用在前台")
                            }
                        }
                    }, 1000)
                    // The caller gets true before the timer decides, so no fallback follows a
                    // deeplink that was started.
                    true
                } else {
                    reportEvent(context, REPORT_TYPE_DEEPLINK_FAIL, ad)
                    false
                }
            } catch (e: Exception) {
                reportEvent(context, REPORT_TYPE_DEEPLINK_FAIL, ad)
                false
            }
        }

        /**
         * 尝试打开市场
         */
        fun openMarket(context: Context, ad: YhcAd): Boolean {
            return try {
                val marketUrl = ad.seatbid[0].market_url ?: ""
                if (TextUtils.isEmpty(marketUrl) || !marketUrl.contains("market://")) {
                    return false
                }
                LogUtil.logError("toMarket>>$marketUrl")
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // No resolveActivity check is made; a missing handler throws, which the catch
                // turns into false.
                context.startActivity(intent)
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

        /**
         * 尝试下载app
         */
        fun downloadApp(context: Context, ad: YhcAd): Boolean {
            return try {
                val url = ad.seatbid[0].download_url ?: ""
                // Only URLs ending in ".apk" qualify; "x/app.apk?v=2" is rejected because of the
                // query string.
                if (TextUtils.isEmpty(url) || !url.endsWith(".apk")) {
                    return false
                }
                LogUtil.logError("toDownload>>" + ad.seatbid[0].download_url)
                //显示下载提示对话框
                var context = context

                // Check if context is an Activity, if not find current activity
                if (context !is Activity) {
                    // A non-Activity context cannot host a dialog, so the current activity from
                    // AdNetwork is used when it is neither finishing nor destroyed.
                    val currentActivity = AdNetwork.getCurrentActivity()
                    if (currentActivity != null && !currentActivity.isFinishing && !currentActivity.isDestroyed) {
                        context = currentActivity
                    } else {
                        Log.e("DownloadAppDialog", "No valid activity context available")
                    }
                }
                val validContext: Context = context
                val act = if (validContext is Activity) {
                    validContext
                } else {
                    // Second fallback when the context is still not an Activity; if this also
                    // gives null, the !! below throws and the method returns false.
                    ActivityFinder.findCurrentActivity()
                }

                val downloadDialog = DownloadDialog(act!!, R.style.AlertDialogStyle)
                // The dialog gets the whole ad; true means it was shown, not that anything was
                // downloaded.
                downloadDialog.setAd(ad)
                downloadDialog.show()
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
    }
}
