package com.velretia.streamflix.activities.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.lifecycle.lifecycleScope

import com.velretia.streamflix.R
import com.velretia.streamflix.activities.main.MainTvActivity
import com.velretia.streamflix.data.admin.AdminConfig
import com.velretia.streamflix.data.admin.AdminConfigApi
import com.velretia.streamflix.data.admin.AdminConfigCache
import com.velretia.streamflix.data.admin.XtreamServer
import com.velretia.streamflix.data.xtream.XtreamAuthenticator
import com.velretia.streamflix.providers.TmdbProvider
import com.velretia.streamflix.utils.AppLanguageManager
import com.velretia.streamflix.utils.UserPreferences

import kotlinx.coroutines.launch

/**
 * Autenticação TV: busca a config do admin, tenta reautenticar a sessão
 * salva e, se não der, mostra o formulário de login.
 */
class AuthTvActivity : FragmentActivity() {

    private companion object {
        private const val TAG = "AuthTvActivity"
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(AppLanguageManager.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth_tv)
        // Bootstrap runs unless the fragment manager restored the login fragment on recreation, where
        // running again would add a second root. A fetch cut off by the recreation runs again here.
        if (supportFragmentManager.findFragmentById(R.id.auth_container) == null) bootstrap()
    }

    private fun bootstrap() {
        lifecycleScope.launch {
            val cfg = try {
                AdminConfigApi.fetchConfig()
            } catch (e: Exception) {
                Log.e(TAG, "config fetch failed", e)
                showError("Cannot reach admin server.\n${e.message ?: e.javaClass.simpleName}")
                return@launch
            }
            AdminConfigCache.set(cfg)
            // && short-circuits, so verifyExistingSession and its !! reads only run once
            // canSilentReAuth has confirmed domain, username and password are non-blank.
            if (canSilentReAuth() && verifyExistingSession()) {
                proceedToMain(cfg, findServerForCurrentSession(cfg))
            } else {
                // Sem credenciais salvas ou sessão inválida → form.
                UserPreferences.clearXtreamAuth()
                showLoginForm(cfg)
            }
        }
    }

    /**
     * Só dá para reautenticar em silêncio se a sessão está marcada como
     * autenticada e domínio, usuário e senha estão salvos em UserPreferences.
     */
    private fun canSilentReAuth(): Boolean {
        if (!UserPreferences.xtreamAuthed) return false
        if (UserPreferences.xtreamServerDomain.isNullOrBlank()) return false
        if (UserPreferences.xtreamUsername.isNullOrBlank()) return false
        if (UserPreferences.xtreamPassword.isNullOrBlank()) return false
        return true
    }

    private fun findServerForCurrentSession(cfg: AdminConfig): XtreamServer? {
        val domain = UserPreferences.xtreamServerDomain ?: return null
        // The domain must match exactly. If the admin config no longer lists it, this returns null
        // and proceedToMain still continues with a null server.
        return cfg.servers.firstOrNull { it.domain == domain }
    }

    private fun proceedToMain(cfg: AdminConfig, server: XtreamServer?) {
        // A blank key from the config keeps the key already stored.
        if (cfg.tmdbApiKey.isNotBlank()) UserPreferences.tmdbApiKey = cfg.tmdbApiKey
        // For example, with an empty list and language "pt" the list becomes ["pt"]. A stored "es"
        // is not in it, so "pt" is picked. If cfg.language is missing from a non-empty list, the
        // first entry wins. first() cannot throw because the list is never empty here.
        val availableLanguages = cfg.availableLanguages.takeIf { it.isNotEmpty() } ?: listOf(cfg.language)
        val tmdbLanguage = availableLanguages.firstOrNull { it == UserPreferences.tmdbLanguage }
            ?: availableLanguages.firstOrNull { it == cfg.language }
            ?: availableLanguages.first()
        UserPreferences.tmdbLanguage = tmdbLanguage
        AppLanguageManager.setSelectedLanguage(tmdbLanguage)

        // Sem provider, ou provider TMDb em outro idioma → TMDb no idioma escolhido.
        UserPreferences.currentProvider.let { current ->
            if (current == null || (current is TmdbProvider && current.language != tmdbLanguage)) {
                UserPreferences.currentProvider = TmdbProvider(tmdbLanguage)
            }
        }
        // finish() removes this screen so Back from the main screen does not return to auth.
        startActivity(Intent(this, MainTvActivity::class.java))
        finish()
    }

    private fun showError(message: String) {
        findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
        findViewById<TextView>(R.id.error_text).apply {
            text = message
            visibility = View.VISIBLE
        }
    }

    private fun showLoginForm(cfg: AdminConfig) {
        findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
        findViewById<TextView>(R.id.error_text).visibility = View.GONE
        GuidedStepSupportFragment.addAsRoot(this, LoginGuidedStepFragment(), R.id.auth_container)
    }

    /**
     * Chamado após login bem-sucedido; segue para a tela principal usando a
     * config em cache.
     */
    fun onAuthSuccess() {
        // The login form is only shown after bootstrap stores the config. With no cached config
        // this returns without navigating.
        val cfg = AdminConfigCache.get() ?: return
        proceedToMain(cfg, findServerForCurrentSession(cfg))
    }

    /**
     * Precondition: canSilentReAuth() returned true, otherwise the !! reads throw.
     */
    private suspend fun verifyExistingSession(): Boolean {
        return XtreamAuthenticator.verify(
            UserPreferences.xtreamServerDomain!!,
            UserPreferences.xtreamUsername!!,
            UserPreferences.xtreamPassword!!,
        )
    }
}
