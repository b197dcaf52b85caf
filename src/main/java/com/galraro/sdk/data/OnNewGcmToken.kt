/*
 * Stores a non-empty token as the GCM id, marks it unsent, then asks the repository to update it;
 * empty tokens are ignored.
 */
package com.galraro.sdk.data

import android.text.TextUtils

private suspend fun handleNewGcmToken(repository: DataRepository, token: String) {
    if (!TextUtils.isEmpty(token)) {
        repository.preferencesManager.gcmId = token
        repository.preferencesManager.gcmSent = false
        repository.updateGcmId()
    }
}
