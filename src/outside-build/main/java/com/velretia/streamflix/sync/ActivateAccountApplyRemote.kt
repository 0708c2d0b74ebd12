/*
 * Passes a profile's remote media states unchanged to CloudSyncManager.applyRemoteInternal,
 * returning its result.
 */
package com.velretia.streamflix.sync

import android.content.Context

private fun activateAccountApplyRemote2(
        context: Context,
        profileId: String,
        remote: List<RemoteMediaState>
) = CloudSyncManager.applyRemoteInternal(context, profileId, remote)
