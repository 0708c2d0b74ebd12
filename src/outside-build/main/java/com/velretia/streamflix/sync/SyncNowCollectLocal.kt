/*
 * Returns CloudSyncManager.collectLocalState for appContext, profileId and userId, passing each
 * argument through directly.
 */
package com.velretia.streamflix.sync

import android.content.Context

private fun syncNowCollectLocal2(
        appContext: Context,
        profileId: String,
        userId: String
) = CloudSyncManager.collectLocalState(appContext, profileId, userId)
