/*
 * Flips a movie's favorite flag and saves it in three places, in this order: the database, then
 * the per-provider user cache, then the bound holder and the mobile heart icon. The current state
 * is read from the stored row, not from holder.movie. Cache work is skipped when no provider is
 * found, but the database write still happens. Only the holder and view updates are moved to the
 * main dispatcher.
 */
package com.velretia.streamflix.adapters.viewholders

import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.velretia.streamflix.providers.Provider
import com.velretia.streamflix.utils.ArtworkRepair
import com.velretia.streamflix.utils.UserDataCache
import com.velretia.streamflix.utils.UserPreferences

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class MobileFavoriteToggle(
    private val holder: MovieViewHolder,
    private val imageView: ImageView,
) {
    suspend fun invoke() {
        val movieDao = holder.database.movieDao()
        val currentMovie = movieDao.getById(holder.movie.id)
        // A movie with no stored row counts as not favorite, so the first tap makes it a favorite.
        val isFav = currentMovie?.isFavorite ?: false
        val newStatus = !isFav
        val context = imageView.context
        val movieForFavoriteSync = ArtworkRepair.resolveMovieForFavorite(context, holder.movie, newStatus)
        movieDao.upsertFavorite(movieForFavoriteSync, newStatus)

        // Falls back to the provider the movie came from
        val provider = UserPreferences.currentProvider ?: run {
            val providerName = holder.movie.providerName
            if (providerName != null) {
                Provider.providers.keys.find { it.name == providerName }
            } else null
        }

        if (provider != null) {
            if (newStatus) {
                UserDataCache.syncMovieToCache(context, provider, movieForFavoriteSync.copy().apply {
                    isFavorite = true
                    favoritedAtMillis = System.currentTimeMillis()
                })
            } else {
                // Removal from the cache uses only the holder's movie id.
                UserDataCache.removeMovieFromFavorites(context, provider, holder.movie.id)
            }
        }

        // The holder takes its poster and banner from the resolved movie, so it matches the movie
        // that was just saved.
        withContext(Dispatchers.Main) {
            holder.movie.poster = movieForFavoriteSync.poster
            holder.movie.banner = movieForFavoriteSync.banner
            holder.movie.isFavorite = newStatus
            imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    imageView.context,
                    MovieViewHolder.mobileFavoriteDrawable(newStatus),
                ),
            )
        }
    }
}
