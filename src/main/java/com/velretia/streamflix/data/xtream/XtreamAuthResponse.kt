package com.velretia.streamflix.data.xtream

import com.google.gson.annotations.SerializedName

/** The player_api.php answer; only user_info is read. */
data class XtreamAuthResponse(
    @SerializedName("user_info") val userInfo: XtreamUserInfo? = null,
)
