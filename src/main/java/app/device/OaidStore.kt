/*
 * Exposes oaid as a static property whose get and set are delegated to a preference object from
 * PreferenceDelegates.
 */
package app.device

import android.annotation.SuppressLint
import com.common.ext.PreferenceDelegates

@SuppressLint("StaticFieldLeak")
object OaidStore {

    private val oaidPreference = PreferenceDelegates.createPreference(
        "oaid",
        "",
        "device_info"
    )

    @JvmStatic
    var oaid: String by oaidPreference
}
