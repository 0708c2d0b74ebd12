/*
 * Drives PromoGateActivity through Robolectric against the services that standIns() starts before
 * each test. Views are found by resource name at run time through getIdentifier. activate() types
 * a code, taps the activate button and waits until the status text leaves "Verificando...", so
 * each assertion sees the final answer. Saved licence state is seeded in the "license" shared
 * preferences before the activity is built, which is how the recheck and offline cases are set up.
 */
package com.velretia.streamflix

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.syvenex.licensegatetv.PromoGateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import standins.StandIns

@RunWith(RobolectricTestRunner::class)
class PromoGateTest {

    @Before
    fun setUp() = standIns()

    /**
     * Resolves the id by name through the activity's own package, so the test needs no
     * compile-time reference to the library's R class.
     */
    private fun PromoGateActivity.view(name: String): View =
        findViewById(resources.getIdentifier(name, "id", packageName))

    private fun PromoGateActivity.text(name: String) = (view(name) as TextView).text.toString()

    private fun activate(gate: PromoGateActivity, code: String): String {
        (gate.view("license_input") as EditText).setText(code)
        gate.view("promo_activate").performClick()
        // Waits only for the text to leave the in-progress value, so it returns on any outcome,
        // success or refusal.
        idleUntil { gate.text("license_status") != "Verificando..." }
        return gate.text("license_status")
    }

    @Test
    fun cardShowsPanelTextsAndTheLicenceServerRefusesACode() {
        val gate = Robolectric.buildActivity(PromoGateActivity::class.java).setup().get()
        idleUntil { gate.text("promo_badge") == "Panel activation" }
        assertEquals("Activar", gate.text("promo_activate"))

        // The code is refused with an English message, and no activity is started.
        assertEquals("Invalid or expired code", activate(gate, "NEW-CODE"))
        assertNull(shadowOf(gate).nextStartedActivity)

        gate.view("promo_close").performClick()
        assertTrue(gate.isFinishing)
    }

    @Test
    fun refusalReasonsAndEmptyCode() {
        val gate = Robolectric.buildActivity(PromoGateActivity::class.java).setup().get()
        // Each code yields its own Spanish refusal text. An empty code ends in the
        // connection-failure message rather than a validation message, and none of them opens
        // another screen.
        assertEquals("La licencia está pausada", activate(gate, "PAUSED-0001"))
        assertEquals("La licencia está vencida", activate(gate, "EXPIRED-0001"))
        assertEquals("Límite de dispositivos alcanzado", activate(gate, "FULL-0001"))
        assertEquals("La licencia no corresponde a esta aplicación", activate(gate, "OTHERAPP-0001"))
        assertEquals("No se pudo conectar con el servidor. Intenta nuevamente.", activate(gate, ""))
        assertNull(shadowOf(gate).nextStartedActivity)
    }

    @Test
    fun savedCodeIsRecheckedRefusedAndRenewalShows() {
        // commit() writes synchronously, so the saved code is on disk before the activity's
        // onCreate runs.
        licence().edit().putString("license_code", "OLD-CODE").commit()
        val gate = Robolectric.buildActivity(PromoGateActivity::class.java).setup().get()
        // Rechecking a refused saved code shows a dialog, keeps the card visible and hides the
        // input field, since there is nothing to type.
        idleUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals(View.VISIBLE, gate.view("promo_card").visibility)
        assertEquals(View.GONE, gate.view("license_input").visibility)
        assertNull(shadowOf(gate).nextStartedActivity)
    }

    @Test
    fun offlineGraceOpensMainOnlyWhenThePanelIsUnreachable() {
        val now = System.currentTimeMillis()
        // Expiry is one day ahead (86,400,000 ms) and the last successful verification was one
        // hour ago (3,600,000 ms).
        licence().edit().putString("license_code", "OLD-CODE").putLong("license_exp", now + 86_400_000)
            .putLong("last_verify_ok_ts", now - 3_600_000).commit()
        // Stopping HTTPS makes the panel unreachable. The finally block restarts it so that later
        // tests in the same JVM find it running.
        StandIns.stopHttps()
        try {
            val gate = Robolectric.buildActivity(PromoGateActivity::class.java).setup().get()
            // The gate falls back to a WebView, which is offline too.
            val card = gate.view("promo_card") as ViewGroup
            idleUntil { card.getChildAt(card.childCount - 1) is WebView }
            val webView = card.getChildAt(card.childCount - 1) as WebView
            // Reporting a load error on the fallback WebView is what makes the gate open the main
            // screen; before that, no activity is started.
            shadowOf(webView).webViewClient.onReceivedError(webView, -2, "offline", "")
            idleUntil { shadowOf(gate).peekNextStartedActivity() != null }
            assertEquals("com.velretia.streamflix.activities.main.MainTvActivity",
                shadowOf(gate).nextStartedActivity.component!!.className)
        } finally {
            StandIns.start()
        }
    }

    /**
     * The same preferences file and keys that the activity reads its saved licence from.
     */
    private fun licence() = RuntimeEnvironment.getApplication()
        .getSharedPreferences("license", Context.MODE_PRIVATE)
}
