package adconfig

import com.common.bean.AdFilterConfigBean
import com.common.bean.PlaceIdConstants
import com.common.bean.PlaceType
import com.common.utils.user.AdSdkControl
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Picks the placement id of each ad type. Without a server config (api/config/filter1) the type's default id
 * from PlaceIdConstants is used. With one, the first of its ids whose request limits still allow a request is
 * taken (switched to its second id after requestSecondTimes requests), and the request is counted; the counters
 * start again each day. When every configured id has reached its limits, the answer is "" and no ad is requested.
 */
object AdPlacementHelper {

    private val configs = mutableMapOf<PlaceType, List<AdFilterConfigBean.PlaceIdData>>()

    @JvmStatic
    fun getInstance(): AdPlacementHelper = this

    @Synchronized
    @JvmStatic
    fun updateConfig(list: List<AdFilterConfigBean>) {
        resetCountersOnNewDay(list)
        configs.clear()
        list.forEach { bean ->
            val type = runCatching { bean.getEnumPlaceType() }.getOrNull() ?: return@forEach
            configs[type] = bean.placeIdDataList.orEmpty().toList()
        }
    }

    @Synchronized
    @JvmStatic
    fun getPlaceId(type: PlaceType): String {
        val dataList = configs[type]
        if (dataList.isNullOrEmpty()) {
            return defaultPlaceId(type)
        }
        for (data in dataList) {
            val timesKey = data.placeId + PlaceIdConstants.SP_KEY_REQUEST_TIMES
            val timeKey = data.placeId + PlaceIdConstants.SP_KEY_LAST_REQUEST_TIME
            val times = AdSdkControl.getInt(timesKey).coerceAtLeast(0)
            val last = AdSdkControl.getLong(timeKey).coerceAtLeast(0L)
            if (data.checkCanRequest(times, last)) {
                AdSdkControl.putInt(timesKey, times + 1)
                AdSdkControl.putLong(timeKey, System.currentTimeMillis())
                return data.getRequestPlaceId(times)
            }
        }
        return ""
    }

    @JvmStatic
    fun getPlacementId(type: PlaceType): String = getPlaceId(type)

    @JvmStatic
    fun getPlacement(type: PlaceType): String = getPlaceId(type)

    @JvmStatic
    fun getAdId(type: PlaceType): String = getPlaceId(type)

    private fun defaultPlaceId(type: PlaceType): String = when (type) {
        PlaceType.SPREAD -> PlaceIdConstants.PLACE_ID_SPREAD_NORMAL
        PlaceType.BANNER -> PlaceIdConstants.PLACE_ID_BANNER_NORMAL
        PlaceType.INTERSTITIAL -> PlaceIdConstants.PLACE_ID_INTERSTITIAL_NORMAL
        PlaceType.REWARD_VIDEO -> PlaceIdConstants.PLACE_ID_REWARD_VIDEO_NORMAL
        PlaceType.NATIVE -> PlaceIdConstants.PLACE_ID_NATIVE_NORMAL
    }

    private fun resetCountersOnNewDay(list: List<AdFilterConfigBean>) {
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        if (AdSdkControl.lastInitDateOfAdFilter == today) return
        list.flatMap { it.placeIdDataList.orEmpty() }.forEach {
            AdSdkControl.remove(it.placeId + PlaceIdConstants.SP_KEY_REQUEST_TIMES)
            AdSdkControl.remove(it.placeId + PlaceIdConstants.SP_KEY_LAST_REQUEST_TIME)
        }
        AdSdkControl.lastInitDateOfAdFilter = today
    }
}
