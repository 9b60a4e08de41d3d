package com.quabelio.qckj.tobid

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.common.bean.RewardEcpmInfo
import com.common.utils.user.UserControl
import com.quabelio.qckj.api.ServiceRepository

/**
 * Building the info also reports it. For a logged-in user, cate 1 goes to jlspGrant and any other
 * cate to rewardGrant; otherwise nothing is sent.
 */
fun MediationAdEcpmInfo.toRewardEcpmInfo(cate: Int,transId: String? = ""): RewardEcpmInfo {
    return RewardEcpmInfo(
        sdkName,
        customSdkName,
        slotId, ecpm, reqBiddingType, errorMsg, requestId,
        ritType = ritType,
        abTestId = abTestId,
        scenarioId = scenarioId,
        segmentId = segmentId,
        channel = channel,
        subChannel = subChannel,
        transId = transId,
        customData = customData,
        cate = cate
    ).apply {
        if (UserControl.isLoggedIn()) {
            if (cate == 1) {
                ServiceRepository.jlspGrant(this)
            } else {
                ServiceRepository.rewardGrant(this)
            }
        }
    }
}
