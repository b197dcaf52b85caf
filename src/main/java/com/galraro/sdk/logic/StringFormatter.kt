/*
 * Builds error text for users from a NetworkError. It prefers displayString, then the per-field
 * error map, then message.
 */
package com.galraro.sdk.logic

import com.galraro.sdk.network.error.NetworkError

fun concatErrors(errors: Map<String, List<String>>): String {
    var result = ""
    for (key in errors.keys) {
        // Each key starts a new line, and "non_field_errors" is shown as "General error". For
        // example, {email: [bad, taken]} gives "email: bad taken".
        result += "\n" + (if (key == "non_field_errors") {
            "General error"
        } else {
            key
        }) + ":"
        for (message in errors[key]!!) {
            result += " " + message
        }
    }
    // trim drops the leading newline. An empty map yields "", which sends extractFullDisplayString
    // on to message.
    return result.trim()
}

fun NetworkError.extractFullDisplayString(): String {
    if (displayString != null) return displayString!!
    var result = ""
    if (errors != null) {
        result += concatErrors(errors!!)
    }
    if (result.isEmpty()) {
        return message ?: ""
    }
    return result
}
