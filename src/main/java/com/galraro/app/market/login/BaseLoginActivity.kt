/*
 * A base class for log-in activities that holds three managers as dagger Lazy fields set from
 * outside. Each manager is made only on its first get(). CODE_REQUEST is the same constant that
 * InitialLoginActivity starts sign-in with, so callers can compare result codes against a single
 * value.
 */
package com.galraro.app.market.login

import androidx.appcompat.app.AppCompatActivity
import com.galraro.app.market.sdk.data.network.login.GoogleManager
import com.galraro.app.market.util.MarketPreferencesHelper
import com.galraro.sdk.logic.login.AuthManager
import dagger.Lazy

/**
 * The fragment generation's base of its log-in activities: the managers its injector fills, and the
 * request code its callers (settings, the sell forms) check on return from sign-in, which is the code
 * [InitialLoginActivity] starts sign-in with.
 */
abstract class BaseLoginActivity : AppCompatActivity() {

    /**
     * These are lateinit, so reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var authManager: Lazy<AuthManager>
    lateinit var googleManager: Lazy<GoogleManager>
    lateinit var preferencesManager: Lazy<MarketPreferencesHelper>

    companion object {
        const val CODE_REQUEST = InitialLoginActivity.REQUEST_CODE_LOGIN
    }
}
