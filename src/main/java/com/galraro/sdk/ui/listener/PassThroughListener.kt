/*
 * Implementers receive a ready Intent and a raw view id; this interface starts nothing itself.
 */
package com.galraro.sdk.ui.listener

import android.content.Intent

/**
 * Lets the host launch activities and handle clicks, identified by view id.
 */
interface PassThroughListener {

    fun onStartActivity(intent: Intent)

    fun onViewClicked(viewId: Int)

}
