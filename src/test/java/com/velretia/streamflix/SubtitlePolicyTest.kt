/*
 * Plain JUnit tests, without a Robolectric runner, for the subtitle rules. TrackLanguage.codeOf
 * maps tags, names and labels to two-letter codes. SubtitlePreference detects forced and CC tracks
 * and derives stored-choice keys. decide() turns a stored choice plus the track list into Keep,
 * Select or Disable, and replacementFor picks a fallback for a failing track. track() fills
 * defaults so each case names only the flags it needs.
 */
package com.velretia.streamflix

import com.velretia.streamflix.utils.SubtitlePreference
import com.velretia.streamflix.utils.SubtitlePreference.Decision
import com.velretia.streamflix.utils.SubtitlePreference.TextTrack
import com.velretia.streamflix.utils.TrackLanguage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SubtitlePolicyTest {

    /**
     * The argument order differs from TextTrack's: the label goes second, then forced, selected
     * and cc.
     */
    private fun track(lang: String?, forced: Boolean = false, selected: Boolean = false, cc: Boolean = false, label: String? = null) =
        TextTrack(lang, label, forced, selected, cc)

    @Test
    fun trackLanguageCodes() {
        // Region suffixes are dropped, three-letter codes map to two-letter ones, and language
        // words are found inside free text. Undetermined, unrecognised and blank input give null.
        assertEquals("es", TrackLanguage.codeOf("spa-ES"))
        assertEquals("de", TrackLanguage.codeOf("ger"))
        assertEquals("es", TrackLanguage.codeOf("Audio Latino 5.1"))
        assertEquals("en", TrackLanguage.codeOf("audio in english"))
        assertEquals("fr", TrackLanguage.codeOf("Français"))
        assertNull(TrackLanguage.codeOf("und"))
        assertNull(TrackLanguage.codeOf("xx-YY"))
        assertNull(TrackLanguage.codeOf("  "))
        // "mul" has no single language, so audioKey maps it to UNKNOWN_AUDIO.
        assertEquals(SubtitlePreference.UNKNOWN_AUDIO, SubtitlePreference.audioKey("mul"))
    }

    @Test
    fun flagsAndStoredChoice() {
        // Forced and CC status are also read from the label: "[Forced]", "(CC)" and "SDH" count,
        // while a word merely containing "cc" does not.
        assertTrue(SubtitlePreference.isForced(false, "English [Forced]", "en"))
        assertFalse(SubtitlePreference.isForced(false, "English", "en"))
        assertTrue(SubtitlePreference.isCc(false, "English (CC)"))
        assertTrue(SubtitlePreference.isCc(false, "English SDH"))
        assertFalse(SubtitlePreference.isCc(false, "Accent"))
        // A forced track is stored as OFF, and a CC track as its code plus "+cc". A track without
        // a language falls back to its label, and with neither there is no choice.
        assertEquals(SubtitlePreference.OFF, SubtitlePreference.choiceFor(track("en", forced = true)))
        assertEquals("en+cc", SubtitlePreference.choiceFor(track("eng", cc = true)))
        assertEquals("es", SubtitlePreference.choiceFor(track(null, label = "Castellano")))
        assertNull(SubtitlePreference.choiceFor(track(null)))
        // For "und" the lookup reads the "last" key; for a known code it reads that code.
        assertEquals("last", SubtitlePreference.lookup("und") { it })
        assertEquals("en", SubtitlePreference.lookup("en") { it })
    }

    @Test
    fun decideAppliesTheStoredChoice() {
        val tracks = listOf(track("en", forced = true), track("en"), track("en", cc = true, selected = true), track("fr"))
        // Tracks: 0 forced en, 1 plain en, 2 en CC (selected), 3 fr. No stored choice keeps the
        // current track. "en" picks the plain track over the forced one, "en+cc" picks the CC one,
        // and an absent language keeps.
        assertEquals(Decision.Keep, SubtitlePreference.decide(null, tracks, "en", true))
        assertEquals(Decision.Select(1), SubtitlePreference.decide("en", tracks, "en", true))
        assertEquals(Decision.Select(2), SubtitlePreference.decide("en+cc", tracks, "en", true))
        assertEquals(Decision.Keep, SubtitlePreference.decide("de", tracks, "en", true))
        // With only a forced track available, "en" still selects it.
        assertEquals(Decision.Select(0), SubtitlePreference.decide("en", listOf(track("en", forced = true)), "en", true))
        // For "off", the last argument decides. With false the text track type is disabled.
        assertEquals(Decision.Disable, SubtitlePreference.decide("off", tracks, "en", false))
        // With true and "en" audio, the forced track is chosen. With "de" audio the text track
        // type is disabled. An already selected forced track is kept, and a list with only fr
        // keeps.
        assertEquals(Decision.Select(0), SubtitlePreference.decide("off", tracks, "en", true))
        assertEquals(Decision.Disable, SubtitlePreference.decide("off", tracks, "de", true))
        assertEquals(Decision.Keep, SubtitlePreference.decide("off", listOf(track("en", forced = true, selected = true)), "en", true))
        assertEquals(Decision.Keep, SubtitlePreference.decide("off", listOf(track("fr")), "en", true))
    }

    @Test
    fun replacementIsASameKindTwin() {
        // Indices 0, 2 and 3 are plain en, 1 is en CC, and 4 is fr.
        val tracks = listOf(track("en"), track("en", cc = true), track("en"), track("en"), track("fr"))
        // The twin of 0 is the next plain en track, 2; with 0 and 2 excluded it is 3. The lone CC
        // track, the lone fr track and an out-of-range index give null.
        assertEquals(2, SubtitlePreference.replacementFor(tracks, 0))
        assertEquals(3, SubtitlePreference.replacementFor(tracks, 0, setOf(0, 2)))
        assertNull(SubtitlePreference.replacementFor(tracks, 1))
        assertNull(SubtitlePreference.replacementFor(tracks, 4))
        assertNull(SubtitlePreference.replacementFor(tracks, 9))
    }
}
