package com.galraro.app.market.settings

import androidx.lifecycle.ViewModel
import com.galraro.app.market.MarketApplication
import com.galraro.app.market.analytics.AnalyticsManager
import com.galraro.sdk.logic.login.AuthManager
import com.galraro.sdk.network.KeyValueManager
import kotlinx.coroutines.flow.StateFlowImpl

class SettingsViewModel : ViewModel() {
    /**
     * Every lateinit property below must be assigned before it is first read. Reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var application: MarketApplication
    lateinit var manager: KeyValueManager
    lateinit var analyticsManager: AnalyticsManager
    lateinit var authManager: AuthManager
    
    lateinit var theme: StateFlowImpl<String>
    lateinit var profile: StateFlowImpl<Boolean>
    lateinit var notifications: StateFlowImpl<Boolean>
}
