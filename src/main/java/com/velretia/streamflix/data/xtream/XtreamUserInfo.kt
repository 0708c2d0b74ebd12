/*
 * Holds Gson-parsed Xtream login user info. A missing auth stays 0, which counts as rejected.
 */
package com.velretia.streamflix.data.xtream

import com.google.gson.annotations.SerializedName

data class XtreamUserInfo(
    val auth: Int = 0,
    val status: String? = null,
    @SerializedName("exp_date") val expDate: String? = null,
    val username: String? = null,
    val message: String? = null
)
