/*
 * Forwards the finalRemote media states for one profile to CloudSyncManager.applyRemoteInternal.
 */
package com.velretia.streamflix.sync

import android.content.Context

private fun activateAccountApplyFinal2(
        context: Context,
        profileId: String,
        finalRemote: List<RemoteMediaState>
) = CloudSyncManager.applyRemoteInternal(context, profileId, finalRemote)
