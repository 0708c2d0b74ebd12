/*
 * Turns local media changes for the active profile into queued cloud mutations. Each id-based
 * overload loads the stored movie, show or episode from the provider's per-profile database and
 * passes it to the matching object overload. That overload builds a RemoteMediaState through
 * enqueue, which stores the mutation and then schedules a sync for that profile and user. Nothing
 * is queued while remote changes are being applied, when no profile is active, or when no user can
 * be resolved.
 */
package com.velretia.streamflix.sync

import android.content.Context
import com.velretia.streamflix.database.AppDatabase
import com.velretia.streamflix.models.Episode
import com.velretia.streamflix.models.Movie
import com.velretia.streamflix.models.TvShow
import com.velretia.streamflix.providers.Provider
import com.velretia.streamflix.utils.ProfileManager

/** Queues cloud-sync mutations for media changes of the active profile and schedules a sync. */
object CloudSyncHooks {
    fun movie(context: Context, provider: Provider, movie: Movie) {
        enqueue(context) { user, now -> RemoteMediaState.fromMovie(user, provider.name, movie, now) }
    }
    fun movie(context: Context, provider: Provider, id: String) {
        // Skips the database read when enqueue would discard the result anyway, since enqueue
        // makes the same check.
        if (CloudSyncManager.isApplyingRemote) return
        val profileId = ProfileManager.getActiveProfileId() ?: return
        // A failing lookup counts as a missing row, so either way a bare Movie carrying only the
        // id is sent and the mutation still has its key.
        val stored = runCatching { AppDatabase.getInstanceForProvider(provider.name, context, profileId).movieDao().getById(id) }
            .getOrNull()
        movie(context, provider, stored ?: Movie(id = id))
    }
    fun tvShow(context: Context, provider: Provider, show: TvShow) {
        enqueue(context) { user, now -> RemoteMediaState.fromTvShow(user, provider.name, show, now) }
    }
    fun tvShow(context: Context, provider: Provider, id: String) {
        if (CloudSyncManager.isApplyingRemote) return
        val profileId = ProfileManager.getActiveProfileId() ?: return
        val stored = runCatching { AppDatabase.getInstanceForProvider(provider.name, context, profileId).tvShowDao().getById(id) }
            .getOrNull()
        tvShow(context, provider, stored ?: TvShow(id = id))
    }
    fun episode(context: Context, provider: Provider, episode: Episode) {
        enqueue(context) { user, now -> RemoteMediaState.fromEpisode(user, provider.name, episode, now) }
    }
    fun episode(context: Context, provider: Provider, id: String) {
        if (CloudSyncManager.isApplyingRemote) return
        val profileId = ProfileManager.getActiveProfileId() ?: return
        val stored = runCatching { AppDatabase.getInstanceForProvider(provider.name, context, profileId).episodeDao().getById(id) }
            .getOrNull()
        episode(context, provider, stored ?: Episode(id = id))
    }

    /**
     * state receives the resolved user id and the current time in milliseconds, so the record is
     * built only after every guard passes.
     */
    private fun enqueue(context: Context, state: (String, Long) -> RemoteMediaState) {
        if (CloudSyncManager.isApplyingRemote) return
        val profileId = ProfileManager.getActiveProfileId() ?: return
        // The manager's current user wins and the profile's stored account is the fallback; with
        // neither, the change is dropped.
        val user = CloudSyncManager.currentUserId(profileId) ?: CloudAccountStore.activeUserId(context, profileId) ?: return
        CloudMutationStore.enqueue(
            context.applicationContext,
            profileId,
            state(user, System.currentTimeMillis()),
        )
        // Scheduling follows the store write, for the same profile and user.
        CloudSyncScheduler.enqueue(context, profileId, user)
    }
}
