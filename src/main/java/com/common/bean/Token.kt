/*
 * Serializable holder for one token string, read from JSON key token.
 */
package com.common.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Token : Serializable {
    @SerializedName("token")
    var token:String? = ""

}
