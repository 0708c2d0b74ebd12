/*
 * Resolves each raw (href, host) link at the same time on the IO dispatcher, keeps the input
 * order, and drops links that resolve to null.
 */
package com.velretia.streamflix.providers

import com.velretia.streamflix.models.Video
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun CoroutineScope.resolveServers(
    rawLinks: List<Pair<String, String>>
): List<Video.Server> = rawLinks.map { (href, rawHost) ->
    async(Dispatchers.IO) {
        resolveServerCandidate(href, rawHost)
    }
}.awaitAll().filterNotNull()
