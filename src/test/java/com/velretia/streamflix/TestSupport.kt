package com.velretia.streamflix

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import standins.StandIns

/** Starts the stand-ins of stubs/ (once per JVM). */
fun standIns() = StandIns.start()

/** Runs the main looper until [done] holds, while background threads work; fails after [timeoutMs]. */
fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}
