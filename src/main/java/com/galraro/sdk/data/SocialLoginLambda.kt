/*
 * Saves each received user wrapper through the repository in a coroutine launched on the given
 * scope, so invoke returns without waiting.
 */
package com.galraro.sdk.data

import com.galraro.sdk.model.UserWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SocialLoginLambda(
    private val coroutineScope: CoroutineScope,
    private val repository: DataRepository
) : Function1<UserWrapper, Unit> {

    override fun invoke(wrapper: UserWrapper) {
        coroutineScope.launch {
            repository.saveUser(wrapper)
        }
    }

}
