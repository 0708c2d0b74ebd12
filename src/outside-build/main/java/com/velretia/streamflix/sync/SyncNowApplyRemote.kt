/*
 * Hands the finalRemote states for a profile to CloudSyncManager.applyRemote with appContext.
 */
package com.velretia.streamflix.sync

import android.content.Context

private fun syncNowApplyRemote2(
        appContext: Context,
        profileId: String,
        finalRemote: List<RemoteMediaState>
) = CloudSyncManager.applyRemote(appContext, profileId, finalRemote)
