/*
 * Starts the Compose navigation activity for a result, which is how the fragment-based screens
 * reach sign-in. The fragment overload always uses REQUEST_CODE_LOGIN. The activity overload takes
 * a request code and defaults to the same constant.
 */
package com.galraro.app.market.login

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.galraro.app.market.navigation.NavActivity

/**
 * The fragment generation's way into sign-in. Signing in is the Compose shell's log-in
 * (navigation/NavActivity), so this starts that activity for a result; the caller re-reads the
 * signed-in state when it returns. The older activities start it with their own request codes.
 */
class InitialLoginActivity {
    companion object {
        /**
         * BaseLoginActivity.CODE_REQUEST is defined as this constant, so both names always compare
         * equal.
         */
        const val REQUEST_CODE_LOGIN = 77

        fun startActivityForResult(fragment: Fragment) {
            // The result comes back to the fragment's onActivityResult with this request code.
            fragment.startActivityForResult(Intent(fragment.requireContext(), NavActivity::class.java), REQUEST_CODE_LOGIN)
        }

        fun startActivityForResult(activity: Activity, requestCode: Int = REQUEST_CODE_LOGIN) {
            activity.startActivityForResult(Intent(activity, NavActivity::class.java), requestCode)
        }
    }
}
