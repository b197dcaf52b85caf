/*
 * A callback that accepts a nullable FormGroup list and does nothing with it.
 */
package com.galraro.sdk.data

import com.galraro.sdk.model.FormGroup

private object FormGroupsCallback : (List<FormGroup>?) -> Unit {
    override fun invoke(formGroups: List<FormGroup>?) {
    }
}
