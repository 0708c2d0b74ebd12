/*
 * Reads one slice of user_media_state rows through the profile's Supabase client, sorted by three
 * columns and decoded as RemoteMediaState.
 */
package com.velretia.streamflix.sync

import android.content.Context
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.query.Order

private suspend fun fetchRemoteRange2(
        context: Context,
        profileId: String,
        rangeFrom: Long,
        rangeTo: Long,
): List<RemoteMediaState> {
    return SupabaseProvider.clientFor(context, profileId)
            .from("user_media_state")
            .select {
                order(column = "provider", order = Order.ASCENDING)
                order(column = "media_type", order = Order.ASCENDING)
                order(column = "media_id", order = Order.ASCENDING)
                // Both bounds are inclusive and zero-based, so rangeFrom 0 with rangeTo 999 asks
                // for up to 1000 rows.
                range(rangeFrom, rangeTo)
            }
            .decodeList<RemoteMediaState>()
}
