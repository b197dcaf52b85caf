package com.galraro.sdk.data.rx

import com.galraro.sdk.model.UserWrapper
import com.galraro.sdk.util.AnalyticsManager

import io.reactivex.functions.Consumer

/**
 * This class accepts a user object that is emitted and logs a sign up analytics event.
 */
internal class LoginAnalyticsAction(private val method: String,
                                    private val analytics: AnalyticsManager) : Consumer<UserWrapper?> {

    override fun accept(userWrapper: UserWrapper?) {

        // A null wrapper logs nothing; otherwise one sign-up event is logged with the method given
        // at construction.
        if (null != userWrapper) {
            analytics.logSignUpEvent(method)
        }
    }

    companion object
}
