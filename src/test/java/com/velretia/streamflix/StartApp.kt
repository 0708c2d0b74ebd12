/*
 * A runner rather than a check. Its single test calls standIns(), builds the launcher activity or
 * the class named by the "activity" system property, and lets the main looper run for three
 * seconds. It then prints the visible view tree, plus any dialog, toast, started activity and
 * finishing state. It asserts nothing, so it passes whenever the activity can be built and
 * printed.
 */
package com.velretia.streamflix

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/**
 * Starts the app under Robolectric, with the stand-ins of stubs/ running, and prints what the screen
 * shows: the launcher activity, or the one named by -Dactivity (see README.md).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        standIns()
        val app = RuntimeEnvironment.getApplication()
        // A missing or blank property falls back to the launch intent, and the !! throws if the
        // package declares none.
        val intent = System.getProperty("activity")?.takeIf { it.isNotBlank() }
            ?.let { Intent().setClassName(app, it) }
            ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        // A fixed 3 s window, since there is no condition to wait for. Each pass drains the main
        // looper, then sleeps 50 ms so background threads can post work.
        val end = System.currentTimeMillis() + 3000
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        println("== ${cls.name}")
        print(activity.window.decorView, "")
        ShadowAlertDialog.getLatestAlertDialog()?.let { dialog ->
            println("dialog: ${shadowOf(dialog).title} / ${shadowOf(dialog).message}")
        }
        ShadowToast.getTextOfLatestToast()?.let { println("toast: $it") }
        shadowOf(activity).nextStartedActivity?.let { println("opened: ${it.component?.className}") }
        if (activity.isFinishing) println("finished")
    }

    private fun print(view: View, indent: String) {
        // Views that are invisible or gone are skipped along with all their children.
        if (view.visibility != View.VISIBLE) return
        // Ids of 0 or below have no entry name. A lookup that throws for an id without a resource
        // name becomes null.
        val name = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        // EditText is matched before TextView because it is a subclass. TextViews with empty text
        // are not printed, and groups print only their children, one level deeper.
        when (view) {
            is EditText -> println("$indent[${view.text}] hint=${view.hint ?: ""} ${name ?: ""}")
            is TextView -> if (view.text.isNotEmpty()) println("$indent${view.javaClass.simpleName} ${name ?: ""}: ${view.text}")
            is ViewGroup -> (0 until view.childCount).forEach { print(view.getChildAt(it), "$indent  ") }
            else -> println("$indent${view.javaClass.simpleName} ${name ?: ""}")
        }
    }
}
