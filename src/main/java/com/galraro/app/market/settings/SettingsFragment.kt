/*
 * Builds the settings screen from the pref_general XML and wires up four entries: login or logout,
 * a dark-mode choice, a feedback link and licenses. It also puts a toolbar, inside an app bar,
 * above the preference list. Dependencies are injected first because the login and feedback
 * handlers use the injected managers. Both the login entry's title and its click action follow
 * NavActivity's shared view model flag. That title is refreshed after logout and after a
 * successful return from the login activity.
 */
package com.galraro.app.market.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.os.Build
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

import com.google.android.material.appbar.AppBarLayout
import com.galraro.app.market.MarketApplication
import com.galraro.app.market.R
import com.galraro.app.market.login.BaseLoginActivity
import com.galraro.app.market.login.InitialLoginActivity
import com.galraro.app.market.NavActivity
import com.galraro.app.market.analytics.AnalyticsManager
import com.galraro.app.market.sdk.util.showErrorDialog
import com.galraro.app.market.util.IntentUtils
import com.galraro.sdk.logic.login.AuthManager
import com.galraro.sdk.network.KeyValueManager

import javax.inject.Inject

import kotlinx.coroutines.launch

class SettingsFragment : PreferenceFragmentCompat() {
    @Inject
    lateinit var authManager: AuthManager
    @Inject
    lateinit var analyticsManager: AnalyticsManager
    @Inject
    lateinit var keyValueManager: KeyValueManager

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Injection must run before anything else, because the listeners below read the lateinit
        // managers and would throw if these were uninitialized.
        requireActivity().application.let {
            (it as MarketApplication).marketComponent.inject(this)
        }
        // Load the preferences from an XML resource
        addPreferencesFromResource(R.xml.pref_general)
        // The XML must contain the login preference; if it is missing, the !! throws here.
        val loginPref: Preference =
            findPreference(getString(R.string.login))!!
        setUpPreference(loginPref)

        findPreference<Preference>(requireActivity().getString(R.string.pref_key_dark))?.setOnPreferenceChangeListener { _, newValue ->
            setDarkMode(newValue as String, activity)
            // Returning true lets the preference store the new value after night mode has been
            // applied.
            true
        }

        findPreference<Preference>(requireActivity().getString(R.string.pref_name_feedback))?.apply {
            setOnPreferenceClickListener {
                // The support intent needs a context, so a click while detached does nothing but
                // is still reported as handled.
                activity?.let {
                    IntentUtils.contactSupport(
                        it,
                        analyticsManager,
                        R.string.feedback_email,
                        R.string.feedback_subject,
                        authManager.getCurrentUser()
                    )
                }
                true
            }
        }

        findPreference<Preference>("licenses")?.apply {
            setOnPreferenceClickListener {
                true
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The themed wrapper gives the toolbar light-on-dark styling, and the up arrow drawable is
        // resolved from this same context below.
        val toolbar = Toolbar(ContextThemeWrapper(container?.context, R.style.ThemeOverlay_MaterialComponents_Dark_ActionBar))
        toolbar.setTitle(R.string.title_activity_settings)
        val typedArray: TypedArray = toolbar.context.obtainStyledAttributes(intArrayOf(R.attr.homeAsUpIndicator))
        val upArrow = typedArray.getDrawable(0)
        // The typed array has to be recycled once the drawable has been read from it.
        typedArray.recycle()
        toolbar.navigationIcon = upArrow
        // Up navigation goes through the navigation controller that owns this fragment, found from
        // the toolbar view.
        toolbar.setNavigationOnClickListener { toolbar.findNavController().navigateUp() }

        val appBarLayout = AppBarLayout(ContextThemeWrapper(container?.context, R.style.MarketTheme))
        appBarLayout.addView(toolbar)

        // Index 0 puts the app bar above the preference list inside the view returned by the
        // superclass.
        val rootView = view as ViewGroup?
        rootView!!.addView(appBarLayout, 0)
        return view
    }

    /**
     * Sets the login entry's click behaviour and its initial title. NavActivity's shared
     * lastAuthStatusLoggedIn flag chooses between logout and login, so the hosting activity must
     * be a NavActivity.
     */
    fun setUpPreference(loginPref: Preference) {
        loginPref.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            val nav = activity as NavActivity
            if(nav.sharedViewModel.lastAuthStatusLoggedIn) {
                // Logout suspends, so it runs in the fragment's lifecycle scope. The toast and
                // title change happen only after it returns; any exception shows an error dialog
                // instead, provided the fragment is still attached.
                lifecycleScope.launch {
                    try {
                        authManager.logout()
                        Toast.makeText(activity, R.string.toast_log_out, Toast.LENGTH_SHORT).show()
                        setLoginTitle(loginPref)
                    } catch (exception: Exception) {
                        activity?.let { activity ->
                            showErrorDialog(activity, exception)
                        }
                    }
                }
            } else {
                // Login happens in a separate activity, and its result comes back through
                // onActivityResult, which refreshes the title.
                InitialLoginActivity.startActivityForResult(this)
            }
            true
        }

        setLoginTitle(loginPref)
    }

    private fun setLoginTitle(loginPref: Preference) {
        val nav = activity as NavActivity
        // For example, while the flag is true the entry reads action_log_out; otherwise it reads
        // login.
        loginPref.title = getString(if(nav.sharedViewModel.lastAuthStatusLoggedIn) R.string.action_log_out else R.string.login)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The title is refreshed only for the login request code with RESULT_OK while attached,
        // because setLoginTitle casts the activity.
        if(requestCode == BaseLoginActivity.CODE_REQUEST && resultCode == Activity.RESULT_OK && activity != null) {
            val loginPref: Preference =
                findPreference(getString(R.string.login))!!
            setLoginTitle(loginPref)
        }
    }

    companion object {
        /**
         * Maps the stored theme value to a night mode. The pref_key_dark string gives
         * MODE_NIGHT_YES and pref_key_light gives MODE_NIGHT_NO. Anything else follows the system
         * on API 28 and above, or battery saver below that. With a null context both compared
         * strings are null, so a null value selects MODE_NIGHT_YES.
         */
        fun setDarkMode(value: String?, context: Context?) {
            AppCompatDelegate.setDefaultNightMode(
                when(value) {
                    context?.resources?.getString(R.string.pref_key_dark) -> AppCompatDelegate.MODE_NIGHT_YES
                    context?.resources?.getString(R.string.pref_key_light) -> AppCompatDelegate.MODE_NIGHT_NO
                    else -> {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                        } else {
                            AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
                        }
                    }
                }
            )
        }
    }
}
