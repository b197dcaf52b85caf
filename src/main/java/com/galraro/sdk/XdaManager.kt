/*
 * Sets up web social login against the XDA OpenID endpoint on the host from the galraro.host
 * property, keyed on "login" and "complete" paths.
 */
package com.galraro.sdk

import com.galraro.sdk.data.network.login.WebSocialLogin

class XdaManager : WebSocialLogin() {
	
	override val url: String
		get() = URL
	
	override val firstPathTrigger: String
		get() = "login"
	
	override val successPathTrigger: String
		get() = "complete"
	
	companion object {
		private val URL = System.getProperty("galraro.host", "https://marketplace.example") + "/api/app/v1/login/openid/xda/"
	}
}
