/*
 * A leanback guided-step login: the username and password live in the editable descriptions of two
 * actions and are read only when the third action, Login, is clicked. The servers come from
 * AdminConfigCache, so the config must be cached before a click for any server to be tried.
 * XtreamAuthenticator.tryAll then runs in the view's lifecycle scope. On Ok the session goes into
 * UserPreferences and the hosting AuthTvActivity is told; on Fail its message is toasted.
 */
package com.velretia.streamflix.activities.auth

import android.os.Bundle
import android.text.InputType
import android.widget.Toast
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import androidx.lifecycle.lifecycleScope
import com.velretia.streamflix.data.admin.AdminConfigCache
import com.velretia.streamflix.data.xtream.XtreamAuthenticator
import com.velretia.streamflix.utils.UserPreferences
import kotlinx.coroutines.launch

/** The TV login form: username, password and a login action, tried on the config's servers. */
class LoginGuidedStepFragment : GuidedStepSupportFragment() {

    companion object {
        const val ACTION_USERNAME = 1L
        const val ACTION_PASSWORD = 2L
        const val ACTION_LOGIN = 3L
    }

    override fun onCreateGuidance(savedInstanceState: Bundle?) =
        GuidanceStylist.Guidance("Login", "Enter your username and password", "", null)

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        actions.add(
            GuidedAction.Builder(requireContext()).id(ACTION_USERNAME).title("Username")
                .description("").descriptionEditable(true).build()
        )
        actions.add(
            GuidedAction.Builder(requireContext()).id(ACTION_PASSWORD).title("Password")
                .description("").descriptionEditable(true)
                .descriptionEditInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .build()
        )
        actions.add(GuidedAction.Builder(requireContext()).id(ACTION_LOGIN).title("Login").build())
    }

    override fun onGuidedActionClicked(action: GuidedAction) {
        // Clicks on the two input actions only edit them, so nothing else is handled here.
        if (action.id != ACTION_LOGIN) return
        // The text is trimmed, and an empty or missing field becomes "", which is still sent to
        // tryAll.
        val username = findActionById(ACTION_USERNAME)?.description?.toString()?.trim().orEmpty()
        val password = findActionById(ACTION_PASSWORD)?.description?.toString()?.trim().orEmpty()
        // With no cached config the list is empty, and tryAll answers Fail("No servers
        // configured").
        val servers = AdminConfigCache.get()?.servers.orEmpty()
        // The coroutine is cancelled when the fragment's view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            when (val result = XtreamAuthenticator.tryAll(servers, username, password)) {
                is XtreamAuthenticator.Result.Ok -> {
                    // The session is saved before onAuthSuccess, so whatever that opens already
                    // reads the new server and credentials.
                    UserPreferences.xtreamServerDomain = result.server.domain
                    UserPreferences.xtreamUsername = username
                    UserPreferences.xtreamPassword = password
                    UserPreferences.xtreamAuthed = true
                    (activity as? AuthTvActivity)?.onAuthSuccess()
                }
                is XtreamAuthenticator.Result.Fail ->
                    Toast.makeText(requireContext(), result.message, Toast.LENGTH_LONG).show()
            }
        }
    }
}
