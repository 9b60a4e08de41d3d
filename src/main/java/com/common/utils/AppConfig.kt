/*
 * Keeps app settings as properties of one object, each backed by a delegate that preference builds
 * from a storage key and a default. Location data, the agreement flag, contact and group links, an
 * interval and app update state are read and written through these properties. The stored type of
 * each value follows from its default. Each key string is what ties a property to its saved value,
 * so changing a key stops older saved data from being read.
 */
package com.common.utils

import android.annotation.SuppressLint
import com.common.ext.PreferenceDelegates.preference

@SuppressLint("StaticFieldLeak")
object AppConfig {
    /**
     * The default is the text "0.0", not a number, so callers get the coordinate as a string and
     * must parse it themselves.
     */
    private val longitudePref = preference(k = "longitude", v = "0.0")
    var longitude by longitudePref

    private val latitudePref = preference(k = "latitude", v = "0.0")
    var latitude by latitudePref

    private val addressPref = preference(k = "address", v = "")
    var address by addressPref


    private val locationErrorCodePref = preference("locationErrorCode", "")
    var locationErrorCode by locationErrorCodePref

    private val locationErrorInfoPref = preference("locationErrorInfo", "")
    var locationErrorInfo by locationErrorInfoPref

    /**
     * Stored under the upper-case key AGREEMENT and reads false until something writes it.
     */
    private val agreementPref = preference("AGREEMENT", false)
    var isAgreement by agreementPref

    /**
     * Held as a Long with default 0, so a fresh install reads zero until a time is written.
     */
    private val preAddQqGroupTimePref = preference("preAddQqGroupTime", 0L)
    var preAddQqGroupTime by preAddQqGroupTimePref

    /**
     * These keys ("qq", "group_qq") differ from the property names, so the key string, not the
     * property name, must stay fixed to keep saved values readable.
     */
    private val qqCodePref = preference("qq", "")
    private val groupQqCodePref = preference("group_qq", "")
    var qqCode by qqCodePref
    var groupQqCode by groupQqCodePref

    private val groupQqUrlPref = preference(k = "group_qq_url", v = "")
    var groupQqUrl by groupQqUrlPref

    /**
     * Stored as an Int with default 0.
     */
    private val rpIntervalPref = preference(k = "rp_interval", v = 0)
    var rpInterval by rpIntervalPref

    private val gdKeyPref = preference(k = "gd_key", v = "")
    var gdKey by gdKeyPref
    private val groupWxUrlPref = preference(k = "group_wx_url", v = "")
    var groupWxUrl by groupWxUrlPref
    private val teamUrlPref = preference(k = "team_url", v = "")
    var teamUrl by teamUrlPref
    private val inviteUrlPref = preference(k = "invite_url", v = "")
    var inviteUrl by inviteUrlPref

    /**
     * The key is down_url rather than the property name, so renaming the property is harmless but
     * changing the key loses the stored link.
     */
    private val downloadApkUrlPref = preference(k = "down_url", v = "")
    var downloadApkUrl by downloadApkUrlPref

    private val serverApkVersionPref = preference(k = "server_apk_version", v = "")
    var serverApkVersion by serverApkVersionPref
    /**
     * Defaults to false, so nothing reads as needing an update until a true value is saved.
     */
    private val checkApkUpdatePref = preference(k = "check_apk_update", v = false)
    var checkApkUpdate by checkApkUpdatePref

}
