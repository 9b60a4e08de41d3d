/*
 * Models an update response for Gson: the top-level object nests per-platform download details, an
 * invite link and update text, each read from the JSON key named in its annotation.
 */
package com.common.bean

import com.google.gson.annotations.SerializedName

data class UpdateBean(
    @SerializedName("andior")
    var andior: Andior?,
    @SerializedName("invite_url")
    var inviteUrl: String?,
    @SerializedName("ios")
    var ios: Ios?,
    @SerializedName("update")
    var update: Update?
) {
    /**
     * isForceUpdate is held as raw String text, not as a Boolean, so callers must compare the text
     * themselves.
     */
    data class Andior(
        @SerializedName("down_url")
        var downUrl: String?,
        @SerializedName("is_force_update")
        var isForceUpdate: String?,
        @SerializedName("key")
        var key: String?
    )

    data class Ios(
        @SerializedName("down_url")
        var downUrl: String?,
        @SerializedName("key")
        var key: String?
    )

    data class Update(
        @SerializedName("updatetext")
        var updatetext: String?
    )
}
