/*
 * Checks or rebuilds a parsed body against a reflected Type. convert returns the body unchanged
 * when it is already an instance of the type's raw class. It resolves type variables and wildcards
 * through their single bound. For a parameterized Collection or Map type it hands off to
 * convertParameterized, which creates an empty container of that class and fills it by running
 * convert on each element recursively. Elements that convert to null are dropped, and null comes
 * back when nothing matches.
 */
package app.net.adapter

import com.blankj.utilcode.util.LogUtils
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType

/**
 * 类型转换
 */
object TypeConverter {

    fun convert(type: Type, body: Any): Any? {
        val typeToken = TypeToken.get(type)
        // The raw class is checked first: for List<User> with any List body, the body is returned
        // as-is and its elements are never examined.
        if (typeToken.rawType.isInstance(body)) {
            return body
        }
        var bind: Any? = null
        if (type is Class<*>) {
            bind = if (type.isInstance(body)) type.cast(body) else null
        } else if (type is ParameterizedType) {
            bind = convertParameterized(type, typeToken.rawType, body)
        } else if (type is TypeVariable<*>) {
            val bounds = type.bounds
            // A type variable or wildcard with more than one bound is not resolved and yields
            // null.
            if (bounds.size == 1) {
                return convert(bounds[0], body)
            }
        } else if (type is WildcardType) {
            val bounds = type.upperBounds
            if (bounds.size == 1) {
                return convert(bounds[0], body)
            }
        } else {
            // Any other Type, such as a generic array type, is logged and yields null.
            LogUtils.e("未匹配成功，请检查类型 ${typeToken.rawType.name} $body")
        }
        return bind
    }

    /**
     * pType is cast to ParameterizedType and shadowed; rawType is used only in the log messages.
     */
    fun convertParameterized(pType: Type, rawType: Class<*>, body: Any): Any? {
        var bind: Any? = null
        val pType = pType as ParameterizedType
        val containerType = pType.rawType
        val typeArguments = pType.actualTypeArguments

        if (containerType is Class<*>) {
            if (Collection::class.java.isAssignableFrom(containerType)) {
                val itemType = typeArguments[0]
                // newInstance needs a public no-argument constructor, so containerType must be a
                // concrete class such as ArrayList; an interface such as List throws here.
                val containerInstance =
                    containerType.newInstance() as MutableCollection<Any?>
                bind = containerInstance
                when {
                    body is Collection<*> -> {
                        for (itemData in body) {
                            // Null items and items that fail to convert are left out, so the
                            // result can be shorter than body.
                            val item = if (itemData == null) null else convert(itemType, itemData)
                            if (item != null) {
                                containerInstance.add(item)
                            }
                        }
                    }
                    body.javaClass.isArray -> {
                        // The cast expects an object array; a primitive array such as IntArray
                        // throws ClassCastException.
                        for (itemData in body as Array<Any>) {
                            val item = convert(itemType, itemData)
                            if (item != null) {
                                containerInstance.add(item)
                            }
                        }
                    }
                    else -> {
                        LogUtils.e("body 既不是 Array, 也不是 Collection 请检查类型 ${rawType.name} $body")
                    }
                }
            } else if (Map::class.java.isAssignableFrom(containerType)) {
                val keyType = typeArguments[0]
                val valueType = typeArguments[1]
                val containerInstance =
                    containerType.newInstance() as MutableMap<Any?, Any?>
                bind = containerInstance
                if (body is Map<*, *>) {
                    for ((mapKey, mapValue) in body as MutableMap<*, *>) {
                        // Entries whose key is null or fails to convert are dropped, while a value
                        // that fails to convert is stored as null.
                        val key = if (mapKey == null) null else convert(keyType, mapKey)
                        val value = if (mapValue == null) null else convert(valueType, mapValue)
                        if (key != null) {
                            containerInstance[key] = value
                        }
                    }
                } else {
                    LogUtils.e("body 不是 Map 请检查类型 ${rawType.name} $body")
                }
            } else {
                LogUtils.e("请检查 body 类型 ${rawType.name} $body")
            }
        }
        return bind
    }
}
