/*
 * Decides which subtitle track the player should show, from a choice stored per audio language. A
 * manual pick is reduced by choiceFor to a store value: OFF for a forced track, or a language code
 * with an optional CC suffix. lookup reads that value back by the key that audioKey gives, and an
 * unknown audio language reads LAST_CHOICE instead. On each new track listing, decide turns the
 * value and the tracks into Disable, Select or Keep. replacementFor finds a same-kind twin when a
 * track fails to load, and every track's language comes from the private language helper.
 */
package com.velretia.streamflix.utils

/**
 * The player's subtitle policy.
 *
 * - **Manual selection** calls [choiceFor] to turn the picked track into the value to store.
 * - **Automatic re-application** (new track listing) calls [decide] to apply a stored choice.
 */
object SubtitlePreference {

    /** Audio key used when the audio language is unknown. */
    const val UNKNOWN_AUDIO = "und"

    /** Store suffix marking the Closed Captions variant of a language (vs the plain variant). */
    const val CC_SUFFIX = "+cc"

    /** The player's "Off" choice: never select full subtitles. */
    const val OFF = "off"

    /** Store key read when the audio language is unknown. */
    const val LAST_CHOICE = "last"

    /** Reads the stored choice for [audioKey]; an unknown audio language reads [LAST_CHOICE]. */
    fun lookup(audioKey: String, stored: (String) -> String?): String? =
        stored(if (audioKey == UNKNOWN_AUDIO) LAST_CHOICE else audioKey)

    /** The store key for an audio language; [UNKNOWN_AUDIO] when it has no recognised code. */
    fun audioKey(audioLanguage: String?): String =
        TrackLanguage.codeOf(audioLanguage) ?: UNKNOWN_AUDIO

    /** A subtitle track reduced to what the policy reads. */
    data class TextTrack(
        val language: String?,
        val label: String?,
        val isForced: Boolean,
        val isSelected: Boolean,
        /** True for Closed Captions / SDH / hearing-impaired tracks. */
        val isCc: Boolean = false,
    )

    /** What to do with the subtitle selection after a track listing is applied. */
    sealed interface Decision {
        /** Turn subtitles off. */
        data object Disable : Decision
        /** Explicitly select the track at this index. */
        data class Select(val index: Int) : Decision
        /** Leave the player's own selection alone. */
        data object Keep : Decision
    }

    /**
     * A track is forced when it is flagged so, or when its label or language mentions "forced".
     */
    fun isForced(hasForcedFlag: Boolean, label: String?, language: String?): Boolean =
        hasForcedFlag ||
                label?.contains("forced", ignoreCase = true) == true ||
                language?.contains("forced", ignoreCase = true) == true

    /**
     * A Closed Captions / SDH / hearing-impaired track. "cc" and "sdh" must appear as whole words,
     * so a "cc" inside another word does not count.
     */
    fun isCc(hasCcFlag: Boolean, label: String?): Boolean {
        if (hasCcFlag) return true
        if (label == null) return false
        // Tokenise on non-letters, Unicode-aware.
        val lower = label.lowercase()
        // Splitting on runs of non-letters makes "cc" a whole word. For example, "English (CC)"
        // gives ["english", "cc", ""] and matches, while "Accent" gives ["accent"] and does not.
        val words = lower.split(Regex("[^\\p{L}]+"))
        return "cc" in words || "sdh" in words ||
            lower.contains("hearing impaired") || lower.contains("closed caption")
    }

    /** The store value for a deliberate manual pick of [track]. */
    fun choiceFor(track: TextTrack): String? = when {
        // Picking a forced track stores OFF: full subtitles stay off.
        track.isForced -> OFF
        // Name the slot by the language code, plus the CC suffix for captions.
        language(track) != null -> language(track)!! + (if (track.isCc) CC_SUFFIX else "")

        // Language unknowable from the metadata — don't pin anything.
        else -> null
    }

    /**
     * Decides what to do with the subtitle selection after applying [tracks].
     *
     * Precedence:
     * 1. No saved choice -> [Decision.Keep].
     * 2. Saved choice [OFF]:
     *    - without [forcedAllowed] -> [Decision.Disable];
     *    - if a selected track is not a forced track for [audioKey], select the first forced
     *      track for [audioKey], or [Decision.Disable] when there is none;
     *    - otherwise [Decision.Keep].
     * 3. Saved choice names a language: among that language's tracks, the selected ones first,
     *    pick the first non-forced track of the saved variant (plain or CC), else the first
     *    non-forced one, else the first one; [Decision.Keep] when the language has no track.
     */
    fun decide(
        choice: String?,
        tracks: List<TextTrack>,
        audioKey: String,
        forcedAllowed: Boolean,
    ): Decision {
        // With no stored choice, the player's own default selection stands.
        if (choice == null) return Decision.Keep

        // A forced track meant for this audio; any forced track when the audio language is unknown.
        fun isForcedForAudio(track: TextTrack) =
            track.isForced && (audioKey == UNKNOWN_AUDIO || language(track) == audioKey)

        if (choice == OFF) {
            // Forced tracks are not wanted, so OFF means no subtitles at all.
            if (!forcedAllowed) return Decision.Disable
            // If nothing is selected, or only forced tracks for this audio are selected, the
            // current state already fits OFF. For example, with audioKey "en", a selected English
            // forced track leads to Keep. A selected French plain track leads to selecting the
            // first English forced track, or to Disable when there is none.
            val showsOther = tracks.filter { it.isSelected }.any { !isForcedForAudio(it) }
            if (!showsOther) return Decision.Keep
            val ours = tracks.indexOfFirst { isForcedForAudio(it) }
            return if (ours >= 0) Decision.Select(ours) else Decision.Disable
        }
        // A stored "en+cc" gives wantCc true and wantLang "en", and "en" gives false and "en".
        val wantCc = choice.endsWith(CC_SUFFIX)
        val wantLang = choice.removeSuffix(CC_SUFFIX)

        // The saved language's tracks, the currently selected ones first.
        val candidates = tracks.withIndex()
            .filter { language(it.value) == wantLang }
            .sortedByDescending { it.value.isSelected }
        // sortedByDescending is stable, so selected tracks come first and the original order is
        // kept within each group. For example, with choice "en" and tracks [0 en forced, 1 en
        // plain, 2 en CC selected], the order is 2, 0, 1. The first non-forced plain track is then
        // 1, and a forced track is picked only when nothing else exists.
        val pick = candidates.firstOrNull { !it.value.isForced && it.value.isCc == wantCc }
            ?: candidates.firstOrNull { !it.value.isForced }
            ?: candidates.firstOrNull()
        // pick.index is the track's position in the original list, not in the sorted candidates,
        // so it can be passed straight to the player.
        return if (pick != null) Decision.Select(pick.index) else Decision.Keep
    }

    /**
     * The track to switch to when the subtitle in [tracks] at index [failed] could not be loaded:
     * the first other track of the same language, variant and forced flag that is not in
     * [excluded]. Null when the failed track has no language or no such twin exists.
     */
    fun replacementFor(tracks: List<TextTrack>, failed: Int, excluded: Set<Int> = emptySet()): Int? {
        // An out-of-range index yields null rather than throwing.
        val f = tracks.getOrNull(failed) ?: return null
        val lang = language(f) ?: return null
        for ((i, t) in tracks.withIndex()) {
            // Returns the first match in list order, not the one nearest the failed track. Callers
            // add tried indices to excluded so that repeated failures move on.
            if (
                i != failed && i !in excluded &&
                language(t) == lang && t.isCc == f.isCc && t.isForced == f.isForced
            ) return i
        }
        return null
    }

    /**
     * The language field takes precedence, and the label is consulted only when it yields no
     * recognised code.
     */
    private fun language(t: TextTrack): String? = TrackLanguage.codeOf(t.language)
        ?: TrackLanguage.codeOf(t.label)
}
