/*
 * Orders symbols by deprecation level in compareTo, with stability as the tie-breaker, while
 * subclasses supply both values.
 */
package app.deprecation

import kotlin.reflect.jvm.internal.impl.resolve.deprecation.DeprecationLevelValue

// 按弃用等级排序的抽象类
abstract class DeprecatableSymbol : Comparable<DeprecatableSymbol> {

    /**
     * 获取弃用等级
     */
    abstract fun getDeprecationLevel(): DeprecationLevelValue

    abstract fun isStable(): Boolean

    override fun compareTo(other: DeprecatableSymbol): Int {
        val deprecationLevelCompare = getDeprecationLevel().compareTo(other.getDeprecationLevel())
        // 等级相同时，不稳定的排在稳定的之后
        if (deprecationLevelCompare == 0 && !isStable() && other.isStable()) return 1
        if (deprecationLevelCompare == 0 && isStable() && !other.isStable()) return -1
        // Reached when the levels differ or both symbols have the same stability, so such ties
        // return 0.
        return deprecationLevelCompare
    }
}
