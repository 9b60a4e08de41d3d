/*
 * Singleton comparator that defers to compareTo; reversed hands back the shared
 * ReverseOrderComparator rather than wrapping itself.
 */
package app.comparison

import java.util.Comparator

object NaturalOrderComparator : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = a.compareTo(b)

    override fun reversed(): Comparator<Comparable<Any?>> = ReverseOrderComparator
}
