package com.velretia.streamflix.adapters.viewholders

import android.view.View

import com.velretia.streamflix.models.Movie

import kotlinx.coroutines.flow.FlowCollector

/** Shows/hides the ribbon views for each emitted movie
 * while the holder is still bound to [boundMovieId]. */
private class RibbonCollector(
    private val holder: MovieViewHolder,
    private val boundMovieId: String,
    private val favoriteRibbon: View,
    private val watchedRibbon: View,
) : FlowCollector<Movie?> {
    override suspend fun emit(value: Movie?) {
        // Skip emissions once the holder is rebound to another movie, so stale data never touches
        // its ribbons.
        if (holder.movie.id != boundMovieId) return
        // Null leaves both ribbons unchanged.
        if (value != null) {
            favoriteRibbon.visibility = if (value.isFavorite) View.VISIBLE else View.GONE
            watchedRibbon.visibility = if (value.isWatched) View.VISIBLE else View.GONE
        }
    }
}
