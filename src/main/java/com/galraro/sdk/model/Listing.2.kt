package com.galraro.sdk.model

inline fun Listing.editable(): Boolean {
    // Only the current seller may edit; anyone else gets false regardless of status.
    if(!currentSeller)
        return false
    return when(status) {
        "draft", "pending", "pending_user", "active" -> true
        else -> actions?.reactivate == true || actions?.extend == true || actions?.edit == true
    }
}
