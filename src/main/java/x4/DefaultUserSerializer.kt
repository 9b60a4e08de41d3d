package x4

import com.common.bean.UserInfoBean
import com.google.gson.Gson

/**
 * Gson 实现，字段名即 JSON key
 */
class DefaultUserSerializer : UserSerializer<UserInfoBean> {
    private val gson = Gson()

    override fun serializeUser(user: UserInfoBean): String? = gson.toJson(user)

    override fun deserializeUser(json: String): UserInfoBean = gson.fromJson(json, UserInfoBean::class.java)
}
