/*
 * Applies a remembered subtitle choice once per media item and audio language, and swaps in
 * another text track when the selected one fails to load. It listens to track changes and load
 * errors. Both paths flatten the supported text tracks into one indexed candidate list, ask
 * SubtitlePreference for a decision by index, and turn that index into a track selection override.
 * State is kept per media item, and reset must be called when a new item starts.
 */
package com.velretia.streamflix.fragments.player

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import com.velretia.streamflix.utils.SubtitlePreference
import com.velretia.streamflix.utils.UserPreferences
import java.io.IOException

/**
 * Subtitle behaviour of the internal (Media3) player: applying the remembered subtitle choice for a
 * media item and audio language, replacing failing subtitle tracks, remembering a user-added subtitle,
 * and showing one just added.
 */
class SubtitleAutoSelector(
    private val player: Player,
    /** Whether auto-selection is allowed for this content. */
    private val isAllowed: () -> Boolean,
    /** Passed on to SubtitlePreference.decide. */
    private val isForcedAllowed: () -> Boolean
) : Player.Listener, AnalyticsListener {

    /**
     * Key of the last media item and audio pair handled, or null after reset so that the next
     * track change is applied again.
     */
    private var appliedKey: String? = null
    /**
     * Formats that failed to load in this item, compared by Format equality. A failed format is
     * never offered again as a replacement.
     */
    private val failedTracks: MutableSet<Format> = mutableSetOf()

    /** Call when loading a new media item, so the next tracks apply fresh. */
    fun reset() {
        appliedKey = null
        failedTracks.clear()
    }

    // ---------- Broken CC tracks ----------

    /**
     * On a load error of the selected text track, registers it as failed (once) and switches to the
     * replacement SubtitlePreference proposes, if there is one.
     */
    override fun onLoadError(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {
        // Either the track type or the sample MIME type may mark a text track, so a load is
        // ignored only when neither one does.
        val failedFormat = mediaLoadData.trackFormat ?: return
        if (mediaLoadData.trackType != C.TRACK_TYPE_TEXT &&
            MimeTypes.getTrackType(failedFormat.sampleMimeType) != C.TRACK_TYPE_TEXT) {
            return
        }

        val candidates = textTracks(player.currentTracks)
        // Only a track that is currently selected can count as the failed one.
        val failedIndex = candidates.indexOfFirst {
            it.track.isSelected && it.format.sameTrackAs(failedFormat)
        }
        // Set.add returns false for a format already recorded, so repeated errors for the same
        // track switch the selection only once.
        if (failedIndex < 0 || !failedTracks.add(candidates[failedIndex].format)) return

        // The failed indices cover the track that just failed and every earlier failure, all
        // expressed as positions in candidates.
        val replacementIndex = SubtitlePreference.replacementFor(
            tracks = candidates.map { it.track },
            failed = failedIndex,
            excluded = candidates.indices.filter { candidates[it].format in failedTracks }.toSet()
        )
        // A null result leaves the current selection as it is.
        replacementIndex?.let { index ->
            val replacement = candidates[index]
            player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
                .setOverrideForType(
                    TrackSelectionOverride(replacement.group.mediaTrackGroup, replacement.trackIndex)
                )
                .build()
        }
    }

    /** Auto-selection/disabling, applied once per media item and audio language, when tracks are known. */
    override fun onTracksChanged(tracks: Tracks) {
        val mediaId = player.currentMediaItem?.localConfiguration?.uri?.toString() ?: return
        if (tracks.groups.isEmpty()) return

        val audioKey = SubtitlePreference.audioKey(selectedAudioLanguage(tracks))
        // The URI hash is paired with its length. For the URI "abc", hashCode 96354 and length 3
        // give "96354:3:" followed by the audio key.
        val key = "${mediaId.hashCode()}:${mediaId.length}:$audioKey"
        if (key == appliedKey) return // already applied for this media item and audio
        // The key is stored before the isAllowed check, so disallowed content also counts as
        // handled until the media item or the audio language changes.
        appliedKey = key
        if (!isAllowed()) return

        val candidates = textTracks(tracks)
        val tracksStates = candidates.map { it.track }
        // tracksStates keeps the order of candidates, so any index in the decision refers to
        // candidates.
        val decision = SubtitlePreference.decide(
            UserPreferences.subtitleChoice(audioKey),
            tracksStates,
            audioKey,
            isForcedAllowed()
        )
        // Keep leaves the current selection untouched.
        if (decision == SubtitlePreference.Decision.Keep) return

        player.trackSelectionParameters = when (decision) {
            // Overrides are cleared so that no leftover text override remains while text tracks
            // are disabled.
            SubtitlePreference.Decision.Disable -> player.trackSelectionParameters.buildUpon()
                .clearOverridesOfType(C.TRACK_TYPE_TEXT)
                .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
                .build()

            is SubtitlePreference.Decision.Select -> {
                // decision.index is a position in the same list that was passed to decide.
                val chosen = candidates[decision.index]
                player.trackSelectionParameters.buildUpon()
                    .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                    .setOverrideForType(
                        TrackSelectionOverride(chosen.group.mediaTrackGroup, chosen.trackIndex)
                    )
                    .build()
            }

            // Keep has already returned above, and this branch makes the when exhaustive so it can
            // be used as an expression.
            SubtitlePreference.Decision.Keep -> return
        }
    }

    /**
     * Tracks are flattened across all text groups in group order, and unsupported tracks are
     * skipped. Positions in the result therefore differ from indices within a group, which is why
     * each Candidate keeps its own group and trackIndex.
     */
    private fun textTracks(tracks: Tracks): List<Candidate> =
        tracks.groups.filter { it.type == C.TRACK_TYPE_TEXT }.flatMap { group ->
            (0 until group.length)
                .filter { group.isTrackSupported(it) }
                .map { index -> Candidate(group, index, textTrack(group, index)) }
        }

    companion object {
        /** A CC supplied by the user: remember the choice for this audio and show it right away. */
        fun onUserAddedSubtitle(player: Player, choice: String?) {
            // The choice is stored under whichever audio track is selected at the moment of the
            // call.
            remember(player, choice)
            showAddedSubtitle(player)
        }

        /** Clears text overrides and re-enables subtitles, so the CC just added by the user is shown. */
        fun showAddedSubtitle(player: Player) {
            // No override is set here, which leaves the pick of a text track to the player's own
            // selection.
            player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
                .clearOverridesOfType(C.TRACK_TYPE_TEXT)
                .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                .build()
        }

        /** Remember, for the currently selected audio, which subtitle choice was just made. */
        fun remember(player: Player, choice: String?) {
            // If no audio track is selected, audioKey receives null.
            UserPreferences.setSubtitleChoice(
                SubtitlePreference.audioKey(selectedAudioLanguage(player.currentTracks)), choice
            )
        }

        /** Maps a text track to SubtitlePreference's compact view. */
        fun textTrack(group: Tracks.Group, index: Int): SubtitlePreference.TextTrack {
            // The forced flag comes from SELECTION_FLAG_FORCED and the CC flag from the caption or
            // describes-music-and-sound role bits. SubtitlePreference combines each flag with the
            // label.
            val format = group.getTrackFormat(index)
            return SubtitlePreference.TextTrack(
                language = format.language,
                label = format.label,
                isForced = SubtitlePreference.isForced(
                    hasForcedFlag = format.selectionFlags and C.SELECTION_FLAG_FORCED != 0,
                    label = format.label,
                    language = format.language
                ),
                isSelected = group.isTrackSelected(index),
                isCc = SubtitlePreference.isCc(
                    hasCcFlag = format.roleFlags and
                        (C.ROLE_FLAG_CAPTION or C.ROLE_FLAG_DESCRIBES_MUSIC_AND_SOUND) != 0,
                    label = format.label
                )
            )
        }

        /**
         * Takes the language of the first selected track in the first selected audio group that
         * yields a non-null language. It is null when there is none.
         */
        private fun selectedAudioLanguage(tracks: Tracks): String? =
            tracks.groups.filter { it.type == C.TRACK_TYPE_AUDIO && it.isSelected }
                .firstNotNullOfOrNull { group ->
                    (0 until group.length)
                        .firstOrNull(group::isTrackSelected)
                        ?.let { group.getTrackFormat(it).language }
                }
    }

    private class Candidate(
        val group: Tracks.Group,
        val trackIndex: Int,
        val track: SubtitlePreference.TextTrack
    ) {
        /**
         * Read from the group on every access rather than stored.
         */
        val format: Format get() = group.getTrackFormat(trackIndex)
    }

    private fun Format.sameTrackAs(other: Format): Boolean {
        val firstId = id
        val secondId = other.id
        return if (firstId != null && secondId != null) {
            // The ids match when they are equal, or when this id's part after its first colon
            // equals the other id. For example, "2:eng" matches "eng". substringAfter returns the
            // whole string when there is no colon.
            firstId == secondId || firstId.substringAfter(':') == secondId
        } else {
            // Without both ids, the label and the language must both be equal.
            label == other.label && language == other.language
        }
    }
}
