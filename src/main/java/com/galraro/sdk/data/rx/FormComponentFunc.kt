package com.galraro.sdk.data.rx

import com.galraro.sdk.model.Form
import com.galraro.sdk.model.FormGroup

import io.reactivex.functions.Function

/**
 * This class extracts the form groups from a form.
 */
internal class FormComponentFunc : Function<Form, List<FormGroup>> {

    /**
     * Returns the form's groups as they stand, with no filtering or copying in this class.
     */
    override fun apply(form: Form): List<FormGroup> = form.groups
}
