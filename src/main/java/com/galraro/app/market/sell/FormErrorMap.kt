/*
 * The errors are copied into a fresh HashMap, so the returned map never shares storage with the
 * form, and an empty result becomes null.
 */
package com.galraro.app.market.sell

import com.galraro.sdk.model.Form

/**
 * Every error of a form the server sent back: the field errors ("errors") with the form-wide ones
 * ("form_errors") over them; null when there are none, which is how a form passes.
 */
fun Form.errorMap(): Map<String, List<String>>? {
    val all = HashMap<String, List<String>>()
    errors?.map?.let { all.putAll(it) }
    error?.let { all.putAll(it) }
    return all.ifEmpty { null }
}
