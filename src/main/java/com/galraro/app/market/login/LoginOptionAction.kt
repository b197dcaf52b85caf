/*
 * Passes one fixed choice to onSelect when invoked: the string "google-oauth2" for classId 0,
 * Login for 1, and Register(null) otherwise.
 */
package com.galraro.app.market.login

class LoginOptionAction(
    private val onSelect: (Any) -> Unit,
    private val classId: Int,
) : () -> Unit {
    override fun invoke() {
        when (classId) {
            0 -> {
                onSelect("google-oauth2")
            }
            1 -> {
                onSelect(LoginComposer.Login)
            }
            else -> {
                onSelect(LoginComposer.Register(null))
            }
        }
    }
}
