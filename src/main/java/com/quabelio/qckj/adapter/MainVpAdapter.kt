/*
 * Serves the given list of Fragment instances to a ViewPager2, one page per list entry.
 */
package com.quabelio.qckj.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class MainVpAdapter(activity: FragmentActivity, private val fragments: List<Fragment>) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int {
        return fragments.size
    }
    override fun createFragment(position: Int): Fragment {
        // Positions index the list directly, so the pager must never ask for a position outside 0
        // until size-1.
        return fragments[position]
    }
}
