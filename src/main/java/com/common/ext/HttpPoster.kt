package com.common.ext

import android.content.Context

/**
 * Opens the policy pages: type 2 is the user agreement, 3 the privacy policy (the codes of
 * [AgreementLauncher.openAgreement]).
 */
object HttpPoster {
    fun postPolicy(context: Context, type: Int) {
        AgreementLauncher.openAgreement(context, type)
    }
}
