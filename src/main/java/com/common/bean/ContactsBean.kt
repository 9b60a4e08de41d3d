/*
 * Holds contact and team details; every field, including withdraw_qq_switch, is declared as a
 * non-null String.
 */
package com.common.bean

data class ContactsBean(
    val qq:String,
    val qq_group:String,
    val qq_group_url:String,
    val wx_url:String,
    val withdraw_qq_switch:String,
    val team_url:String,
    val team_text:String,
    val exchange:String
)
