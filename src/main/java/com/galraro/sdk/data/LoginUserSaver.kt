/*
 * A callback that saves a UserWrapper through the repository by launching a coroutine in the given
 * scope, so invoke returns before the save completes.
 */
package com.galraro.sdk.data

import com.galraro.sdk.model.UserWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class LoginUserSaver(private val coroutineScope: CoroutineScope, private val repository: DataRepository) :
        (UserWrapper) -> Unit {

    override fun invoke(wrapper: UserWrapper) {
        coroutineScope.launch { repository.saveUser(wrapper) }
    }
}
