/*
 * Retrofit GET of player_api.php relative to the base URL, with the credentials as query
 * parameters; a null answer is allowed.
 */
package com.velretia.streamflix.data.xtream

import retrofit2.http.GET
import retrofit2.http.Query

/** A plain Xtream server's player API. */
interface XtreamApi {

    @GET("player_api.php")
    suspend fun authenticate(
        @Query("username") username: String,
        @Query("password") password: String,
    ): XtreamAuthResponse?
}
