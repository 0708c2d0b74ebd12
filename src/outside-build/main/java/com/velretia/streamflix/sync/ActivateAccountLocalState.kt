/*
 * Delegates local state collection for a profile and user to CloudSyncManager.collectLocalState.
 */
package com.velretia.streamflix.sync

import android.content.Context

private fun activateAccountLocalState2(
        context: Context,
        profileId: String,
        userId: String
) = CloudSyncManager.collectLocalState(context, profileId, userId)
