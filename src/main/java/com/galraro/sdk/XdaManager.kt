package com.galraro.sdk

import com.galraro.sdk.data.network.login.WebSocialLogin

class XdaManager : WebSocialLogin() {
	
	/**
	 * Flow starts at this provider endpoint; the triggers below mark login and completion paths.
	 */
	override fun getUrl(): String {
		return URL
	}
	
	override fun getFirstPathTrigger(): String {
		return "login"
	}
	
	override fun getSuccessPathTrigger(): String {
		return "complete"
	}
	
	companion object {
		private const val URL = "https://marketplace.example/api/app/v1/login/openid/xda/"
	}
}
