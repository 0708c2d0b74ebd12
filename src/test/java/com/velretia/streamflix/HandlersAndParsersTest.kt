/*
 * Robolectric checks of small helpers against real dialogs, views and files. It covers captcha
 * listeners that end a suspended wait with null, an editor action that presses the dialog's OK, a
 * cancel handler and an error-hiding watcher. It also covers sort orders for keys and backup
 * files, a cookie store, a source parser and a ViewModel factory choice. JUnit makes a new
 * instance, and so a new activity, for each test.
 */
package com.velretia.streamflix

import android.app.AlertDialog
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.velretia.streamflix.extractors.VidzySourceParser
import com.velretia.streamflix.fragments.providers.ProvidersMobileFragmentViewModelFactory
import com.velretia.streamflix.fragments.settings.LocalBackupNewestFirst
import com.velretia.streamflix.fragments.settings.LocalDatabaseBackupNewestFirst
import com.velretia.streamflix.providers.AnimeOnlineNinjaClearanceStore
import com.velretia.streamflix.sync.CloudAccountDataConflictException
import com.velretia.streamflix.utils.CaptchaCancelListener
import com.velretia.streamflix.utils.CaptchaDialogCancelHandler
import com.velretia.streamflix.utils.CaptchaDismissListener
import com.velretia.streamflix.utils.CaptchaEditorActionListener
import com.velretia.streamflix.utils.ErrorClearTextWatcher
import com.velretia.streamflix.utils.UprotCaptchaDismissNullFirst
import com.velretia.streamflix.utils.UprotCaptchaDismissNullSecond
import com.velretia.streamflix.utils.UprotCaptchaKeyComparator
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.nio.file.Files
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class HandlersAndParsersTest {

    /**
     * Built through setup() so the activity is resumed and dialogs can be shown on it.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Returns a dialog that is already showing, whose OK button runs onOk.
     */
    private fun dialog(onOk: () -> Unit = {}) = AlertDialog.Builder(activity)
        .setPositiveButton("OK") { _, _ -> onOk() }.create().apply { show() }

    /** Runs [block] twice with one continuation: it must resume it with null, and only once. */
    private fun resumesWithNull(block: (CancellableContinuation<String?>) -> Unit) = runBlocking {
        // Resuming a continuation twice throws, so a pass needs the second call to do nothing;
        // withTimeout fails if neither call resumes, and assertNull requires the value to be null.
        assertNull(withTimeout(1000) { suspendCancellableCoroutine<String?> { block(it); block(it) } })
    }

    @Test
    fun captchaListenersEndTheWaitWithNoUrl() {
        // Cancel, the negative button and dismiss each end the wait the same way.
        resumesWithNull { CaptchaCancelListener(it).onCancel(dialog()) }
        resumesWithNull { CaptchaDismissListener(it).onClick(dialog(), AlertDialog.BUTTON_NEGATIVE) }
        resumesWithNull { CaptchaDismissListener(it).onDismiss(dialog()) }
        val first = dialog()
        resumesWithNull { UprotCaptchaDismissNullFirst(first, it).run() }
        // The Uprot runnables also dismiss their dialog, besides resuming.
        assertFalse(first.isShowing)
        val second = dialog()
        resumesWithNull { UprotCaptchaDismissNullSecond(second, it).run() }
        assertFalse(second.isShowing)
    }

    @Test
    fun captchaDialogHelpers() {
        var clicks = 0
        val ref = Ref.ObjectRef<AlertDialog?>()
        val editor = CaptchaEditorActionListener(ref)
        val field = TextView(activity)
        // With ref still empty, DONE is handled (true) even though there is no dialog to press.
        assertTrue(editor.onEditorAction(field, EditorInfo.IME_ACTION_DONE, null))
        ref.element = dialog { clicks++ }
        assertTrue(editor.onEditorAction(field, EditorInfo.IME_ACTION_DONE, null))
        // Other actions return false, leaving them to the field's default handling.
        assertFalse(editor.onEditorAction(field, EditorInfo.IME_ACTION_NEXT, null))
        // The button's click listener is delivered through a posted message, hence the wait.
        idleUntil { clicks == 1 }

        // Unconfined runs the handler's work inside the call, so the dismissal can be asserted
        // right after it.
        val cancel = CaptchaDialogCancelHandler(CoroutineScope(Dispatchers.Unconfined), ref)
        cancel(RuntimeException("cancelled"))
        assertFalse(ref.element!!.isShowing)
        ref.element = null
        // A null ref must not throw.
        cancel(RuntimeException("cancelled"))

        val error = TextView(activity).apply { visibility = View.VISIBLE }
        ErrorClearTextWatcher(error).onTextChanged("", 0, 1, 0)
        // GONE, not INVISIBLE, so the hidden error frees its space.
        assertEquals(View.GONE, error.visibility)
    }

    @Test
    fun comparatorsAndSmallStores() {
        // "x" comes first and "2" comes before "10", so digits compare as numbers, not as text.
        assertEquals(listOf("x", "2", "10"), listOf("10", "x", "2").sortedWith(UprotCaptchaKeyComparator()))
        val dir = Files.createTempDirectory("backups").toFile()
        // The timestamps are set by hand, at 1,000,000 and 2,000,000 ms, so the order does not
        // depend on write timing.
        val old = File(dir, "old").apply { writeText("a"); setLastModified(1_000_000) }
        val new = File(dir, "new").apply { writeText("b"); setLastModified(2_000_000) }
        // Never created, so its lastModified is 0; both comparators put it last in both input
        // orders tried.
        val missing = File(dir, "missing")
        assertEquals(listOf(new, old, missing), listOf(old, missing, new).sortedWith(LocalBackupNewestFirst()))
        assertEquals(listOf(new, old, missing), listOf(missing, old, new).sortedWith(LocalDatabaseBackupNewestFirst()))
        dir.deleteRecursively()

        // Values are trimmed before storing; a blank value leaves no header, so cookieHeader
        // returns null.
        AnimeOnlineNinjaClearanceStore.update("  cf_clearance=abc  ")
        assertEquals("cf_clearance=abc", AnimeOnlineNinjaClearanceStore.cookieHeader())
        AnimeOnlineNinjaClearanceStore.update("   ")
        assertNull(AnimeOnlineNinjaClearanceStore.cookieHeader())

        assertTrue(CloudAccountDataConflictException().message!!.contains("local data was preserved"))
        // The styleable entry at NavigationSlideView_menu must be the menu attribute.
        assertEquals(com.norreno.navigation.R.attr.menu,
            com.norreno.navigation.R.styleable.NavigationSlideView[com.norreno.navigation.R.styleable.NavigationSlideView_menu])
    }

    @Test
    fun vidzyFindsTheFirstSafeDirectSource() {
        val html = """
            player.setup({ sources: [{ src: "javascript:alert(1)" }] });
            player.setup({ sources : [ { type: 'hls', src: 'https:\/\/user@cdn.example\/a.m3u8' } ] });
            player.setup({sources:[{src:"https:\/\/cdn.example\/video.m3u8", type:"hls"}]});
        """
        // The first source has a javascript: URL, the second has single quotes and a user@ part;
        // neither is returned, and the third comes back with \/ unescaped to /.
        assertEquals("https://cdn.example/video.m3u8", VidzySourceParser.findDirectSource(html))
        // A source under file: instead of src: is not found.
        assertNull(VidzySourceParser.findDirectSource("""sources: [{ file: "https://cdn.example/x.mp4" }]"""))
    }

    @Test
    fun viewModelFactoryPrefersTheOwnersDefault() {
        val fragment = Fragment()
        // commitNow attaches the fragment at once, before its default factory is read.
        activity.supportFragmentManager.beginTransaction().add(fragment, "f").commitNow()
        // An owner that has a default factory, like the activity, supplies that factory.
        assertSame(activity.defaultViewModelProviderFactory,
            ProvidersMobileFragmentViewModelFactory(fragment, lazy { activity }).invoke())
        val store = ViewModelStore()
        val plainOwner = ViewModelStoreOwner { store }
        // A bare ViewModelStoreOwner has no default factory, so the fragment's default is used.
        assertSame(fragment.defaultViewModelProviderFactory,
            ProvidersMobileFragmentViewModelFactory(fragment, lazy { plainOwner }).invoke())
    }
}
