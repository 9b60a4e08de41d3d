/*
 * Top-level helpers: naturalOrder casts the shared NaturalOrderComparator to the caller's type,
 * and compareNullable puts null before any non-null value.
 */
@file:JvmName("ComparatorUtils")

package app.comparison

import java.util.Comparator

@Suppress("UNCHECKED_CAST")
fun <T : Comparable<T>> naturalOrder(): Comparator<T> {
    return NaturalOrderComparator as Comparator<T>
}

@Suppress("UNCHECKED_CAST")
fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int {
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1
    return (a as Comparable<Any>).compareTo(b)
}
