/*
 * Returns CloudSyncManager.collectLocalState for the given context, profile and user id, without
 * changes.
 */
package com.velretia.streamflix.sync

import android.content.Context

private fun activateAccountLocalStateSecond2(
        context: Context,
        profileId: String,
        userId: String
) = CloudSyncManager.collectLocalState(context, profileId, userId)
