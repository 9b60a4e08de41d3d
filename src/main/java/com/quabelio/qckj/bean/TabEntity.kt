/*
 * Supplies a tab title and its selected and unselected icon ids to the tab layout library, with
 * icons defaulting to -1.
 */
package com.quabelio.qckj.bean

import com.flyco.tablayout.listener.CustomTabEntity

data class TabEntity(
    var title: String,
    var selectedIcon: Int = -1,
    var unSelectedIcon: Int = -1
) : CustomTabEntity
{
    override fun getTabTitle(): String = title

    override fun getTabSelectedIcon(): Int = selectedIcon

    override fun getTabUnselectedIcon(): Int = unSelectedIcon

}
