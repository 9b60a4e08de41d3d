/*
 * Stores the signed-in user's profile, token and Alipay details as preference strings, and the
 * companion object caches their parsed values. Companion getters return the cached value; on a
 * miss they ask the single lazy instance to read and parse storage, then cache the result. Save
 * methods update the cache first and write to storage only for non-null values. The profile goes
 * through the injected serializer and the Alipay data through Gson.
 */
package com.common.utils.user

import com.blankj.utilcode.util.StringUtils
import com.common.bean.AlipayUserInfo
import com.common.bean.UserInfoBean
import com.common.ext.PreferenceDelegates
import com.google.gson.Gson
import x4.DefaultUserSerializer
import x4.UserSerializer

/**
 *  @describe 管理用户信息
 */
class UserControl(private val serializer: UserSerializer<UserInfoBean> = DefaultUserSerializer()) {

    // 使用 Preference Delegates 存储用户信息和 token
    private val userJsonPref =
        PreferenceDelegates.createPreference(key = "user_001", defaultValue = "")

    private val tokenPref = PreferenceDelegates.createPreference(key = "user_token", defaultValue = "")

    private val aliInfoPref =
        PreferenceDelegates.createPreference(key = "ali_info", defaultValue = "")

    var userJson by userJsonPref
    private var token by tokenPref
    var aliInfoJson by aliInfoPref

    private fun parseAlipayUserInfo(): AlipayUserInfo? {
        if (aliInfoJson.isBlank()) return null

        // Only a blank string returns early; malformed JSON makes Gson throw here, because nothing
        // catches it.
        return (Gson()).fromJson(aliInfoJson, AlipayUserInfo::class.java)
    }

    private fun saveAlipayUserInfo(aliInfo: AlipayUserInfo) {
        this.aliInfoJson = (Gson().toJson(aliInfo))
    }

    /**
     * 解析用户
     */
    private fun parseUserInfo(): UserInfoBean {
        // Starting from a default bean means an empty string or any deserialization error yields
        // an empty profile rather than null.
        var userInfo = UserInfoBean()
        try {
            if (!StringUtils.isEmpty(userJson)) {
                userInfo = serializer.deserializeUser(userJson)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return userInfo
    }

    /**
     * 保存用户信息
     */
    private fun saveUserInfo(userInfo: UserInfoBean) {
        // Throws NullPointerException if the serializer returns null, before anything is stored.
        val json = serializer.serializeUser(userInfo)!!
        userJson = json // 通过 SharedPreferences Delegate 存储
    }

    /**
     * 清除用户信息
     */
    fun clear() {
        userJson = ("")
        token = ("")
        aliInfoJson = ""
    }

    companion object {

        private var alipayUserInfo: AlipayUserInfo? = null
        private var userInfo: UserInfoBean? = null
        private var cachedToken: String = ""

        val instance: UserControl by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            UserControl()
        }

        /**
         * A null parse result is cached as null too, so while the stored JSON is blank every call
         * reads preferences again.
         */
        fun getAlipayUserInfo(): AlipayUserInfo? = alipayUserInfo ?: instance.parseAlipayUserInfo()
            .apply { alipayUserInfo = this }


        /**
         * Passing null drops only the cache; the stored JSON stays, so the next getAlipayUserInfo
         * reloads it.
         */
        fun saveAlipayUserInfo(alipayUserInfo: AlipayUserInfo?) {
            this.alipayUserInfo = alipayUserInfo
            alipayUserInfo?.let {
                instance.saveAlipayUserInfo(it)
            }
        }

        /**
         * parseUserInfo never returns null, so after clearUser this rebuilds an empty UserInfoBean
         * from the blanked JSON.
         */
        fun getUserInfo(): UserInfoBean? = userInfo ?: instance.parseUserInfo().apply { userInfo = this }

        fun saveUserInfo(info: UserInfoBean?) {
            this.userInfo = info
            info?.let {
                instance.saveUserInfo(it)
            }
        }

        fun isLoggedIn() = getCachedToken().isNotEmpty()

        /**
         * 清除用户信息
         */
        fun clearUser() {
            // Null clears only the profile cache; instance.clear() then blanks the stored strings
            // so the old profile cannot be reloaded.
            saveUserInfo(null)
            cachedToken = ""
            instance.clear()
        }

        /**
         * 保存 Token
         */
        fun saveToken(token: String) {
            cachedToken = token
            instance.token = token
        }

        /**
         * 获取 Token
         */
        fun getCachedToken(): String {
            // An empty cache is refilled from storage, so with no saved token each call reads
            // preferences again and returns "".
            if (cachedToken.isEmpty()) {
                cachedToken = instance.token
            }
            return cachedToken
        }

        /**
         * 获取用户昵称
         */
        fun getNickname(): String {
            return getUserInfo()?.nickname ?: ""  // 直接通过 getter 获取用户昵称
        }

        /** The WeChat id that withdrawals go to: the mini program's app_openid, else the app login's openid. */
        fun getBoundWechatId(): String? =
            getUserInfo()?.run { app_openid?.takeIf { it.isNotBlank() } ?: openid }

        /**
         * 获取用户 ID
         */
        fun getId(): String {
            return getUserInfo()?.id ?: ""  // 直接通过 getter 获取用户 ID
        }

        /**
         * 获取头像
         */
        fun getAvatars(): String {
            return getUserInfo()?.avatars ?: ""
        }


        /**
         * 获取金币数量
         */
        fun getCoins(): Int {
            return getUserInfo()?.coins ?: 0  // 使用直接访问字段的方式获取金币
        }

        fun getRiskUserStatus(): Int {
            return getUserInfo()?.risk_user_status ?: 0
        }

    }
}
