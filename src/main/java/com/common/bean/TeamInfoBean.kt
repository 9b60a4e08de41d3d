package com.common.bean

/**
 * 查看团队情况
 */
data class TeamInfoBean (
    val is_team:Int,//是否是团队长
    val balance:String?=null,//团队收益余额
    val widrth:String?=null//团队可提现收益
)
