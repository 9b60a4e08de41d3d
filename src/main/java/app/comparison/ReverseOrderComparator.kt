/*
 * Singleton comparator that swaps its operands before compareTo; reversed returns
 * NaturalOrderComparator, so reversing twice gives the original order.
 */
package app.comparison

import java.util.Comparator

object ReverseOrderComparator : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = b.compareTo(a)

    override fun reversed(): Comparator<Comparable<Any?>> = NaturalOrderComparator
}
