/*
 * Writes an incoming value into one LoginViewModel field chosen by classId. 0 and 2 set
 * emailInput, 1 and 3 set showPasswordPlaintext, 4 and 5 set registerSubscribe, 6 sets
 * registerFirstName, and any other id sets registerLastName.
 */
package com.galraro.app.market.login

class LoginViewModelUpdate(
    private val model: LoginViewModel,
    private val classId: Int,
) : (Any?) -> Unit {
    /**
     * The value must match the target field's type, a String or a Boolean. Anything else,
     * including null, makes the cast throw.
     */
    override fun invoke(value: Any?) {
        when (classId) {
            0 -> {
                model.emailInput.value = value as String
            }
            1 -> {
                model.showPasswordPlaintext.value = value as Boolean
            }
            2 -> {
                model.emailInput.value = value as String
            }
            3 -> {
                model.showPasswordPlaintext.value = value as Boolean
            }
            4 -> {
                model.registerSubscribe.value = value as Boolean
            }
            5 -> {
                model.registerSubscribe.value = value as Boolean
            }
            6 -> {
                model.registerFirstName.value = value as String
            }
            else -> {
                model.registerLastName.value = value as String
            }
        }
    }
}
