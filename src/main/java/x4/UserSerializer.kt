package x4

/**
 * 用户信息与 JSON 的互转
 */
interface UserSerializer<T> {
    fun serializeUser(user: T): String?

    fun deserializeUser(json: String): T
}
