/*
 * Tests SubtitleAutoSelector on an ExoPlayer wrapped in a ForwardingPlayer. The wrapper's current
 * tracks are fixed to one English audio group and one text group holding English, French and
 * English VTT tracks, with the first text track selected. The selector is driven by calling its
 * listener methods directly. The outcome is read back from the player's track selection
 * parameters.
 */
package com.velretia.streamflix

import androidx.media3.common.C
import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.TrackGroup
import androidx.media3.common.Timeline
import androidx.media3.common.Tracks
import androidx.media3.datasource.DataSpec
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import com.velretia.streamflix.fragments.player.SubtitleAutoSelector
import com.velretia.streamflix.utils.UserPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class SubtitleAutoSelectorTest {

    /**
     * Text tracks differ only in id and language; all are WebVTT.
     */
    private fun text(id: String, lang: String) = Format.Builder().setId(id).setLanguage(lang)
        .setSampleMimeType(MimeTypes.TEXT_VTT).build()

    private val audio = Tracks.Group(
        TrackGroup(Format.Builder().setLanguage("en").setSampleMimeType(MimeTypes.AUDIO_AAC).build()),
        false, intArrayOf(C.FORMAT_HANDLED), booleanArrayOf(true)
    )
    /**
     * Indices 0 to 2 carry ids "1", "2" and "3". Only index 0 starts selected, so a move to index
     * 1 or 2 is visible.
     */
    private val subtitles = Tracks.Group(
        TrackGroup(text("1", "en"), text("2", "fr"), text("3", "en")),
        false, intArrayOf(C.FORMAT_HANDLED, C.FORMAT_HANDLED, C.FORMAT_HANDLED), booleanArrayOf(true, false, false)
    )
    private val tracks = Tracks(listOf(audio, subtitles))

    private fun player(): ForwardingPlayer {
        val exo = ExoPlayer.Builder(RuntimeEnvironment.getApplication()).build()
        exo.setMediaItem(MediaItem.fromUri("https://example.invalid/movie.mp4"))
        // Overriding getCurrentTracks lets the selector see these groups without the media ever
        // being prepared or loaded.
        return object : ForwardingPlayer(exo) {
            override fun getCurrentTracks() = tracks
        }
    }

    /**
     * single() fails if there is no text override, or more than one.
     */
    private fun ForwardingPlayer.textOverride() =
        trackSelectionParameters.overrides.values.single { it.type == C.TRACK_TYPE_TEXT }

    @Test
    fun appliesTheStoredChoiceForTheAudioOnce() {
        // Stores "fr" for English audio, so the override picks index 1, the French track.
        UserPreferences.setSubtitleChoice("en", "fr")
        val player = player()
        val selector = SubtitleAutoSelector(player, { true }, { true })
        selector.onTracksChanged(tracks)
        assertEquals(listOf(1), player.textOverride().trackIndices)

        // Changing the stored choice has no effect on the same selector until reset(). After the
        // reset, "off" disables the text track type.
        UserPreferences.setSubtitleChoice("en", "off")
        selector.onTracksChanged(tracks)
        assertEquals(listOf(1), player.textOverride().trackIndices)
        selector.reset()
        selector.onTracksChanged(tracks)
        assertTrue(player.trackSelectionParameters.disabledTrackTypes.contains(C.TRACK_TYPE_TEXT))
    }

    @Test
    fun replacesAFailingTrackWithItsTwinOnlyOnce() {
        val player = player()
        val selector = SubtitleAutoSelector(player, { true }, { true })
        // The load data names format id "1" (index 0) as the failing track. Its same-language twin
        // is id "3", index 2.
        val load = MediaLoadData(C.DATA_TYPE_MEDIA, C.TRACK_TYPE_TEXT, text("1", "en"), C.SELECTION_REASON_UNKNOWN, null, 0, 0)
        val eventTime = AnalyticsListener.EventTime(0, Timeline.EMPTY, 0, null, 0, Timeline.EMPTY, 0, null, 0, 0)
        val info = LoadEventInfo(1, DataSpec(android.net.Uri.parse("https://example.invalid/en.vtt")), 0)
        selector.onLoadError(eventTime, info, load, IOException("404"), false)
        assertEquals(listOf(2), player.textOverride().trackIndices)

        // Overrides are cleared first, so an empty result shows that a second error for the same
        // track is not replaced again.
        player.trackSelectionParameters = player.trackSelectionParameters.buildUpon().clearOverrides().build()
        selector.onLoadError(eventTime, info, load, IOException("404"), false)
        assertTrue(player.trackSelectionParameters.overrides.isEmpty())
    }
}
