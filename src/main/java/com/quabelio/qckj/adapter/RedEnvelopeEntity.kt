/*
 * Wraps a RedEnvelopeBean as an adapter row and holds the row-kind keys matched against its type.
 */
package com.quabelio.qckj.adapter

import com.common.bean.RedEnvelopeBean

data class RedEnvelopeEntity(var bean: RedEnvelopeBean) {

    companion object {

        //红包信息流:1为红包样式，2为广告样式,3为留言消息
        val typeRed = 1
        val typeAd = 2
        val typeChat = 3
    }
}
