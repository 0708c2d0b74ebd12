/*
 * An IllegalStateException for local data owned by another cloud account; its default message says
 * the data was preserved.
 */
package com.velretia.streamflix.sync

class CloudAccountDataConflictException(
    message: String =
        "This device contains local data owned by another cloud account. The local data was preserved; " +
            "resolve the account conflict before syncing."
) : IllegalStateException(message)
