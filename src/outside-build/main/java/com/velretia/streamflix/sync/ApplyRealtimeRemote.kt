/*
 * Wraps one remote state in a one-element list for CloudSyncManager.applyRemote, using the
 * application context.
 */
package com.velretia.streamflix.sync

import android.content.Context

private fun applyRealtimeRemote2(
        context: Context,
        profileId: String,
        state: RemoteMediaState
) = CloudSyncManager.applyRemote(context.applicationContext, profileId, listOf(state))
