package com.galraro.app.market.view

import android.view.View

class FaqLinkSpan(url: String) : LinkSpan(url) {
    override fun onClick(widget: View) {
        // Only links starting with "http" are passed on to LinkSpan's click handling.
        if (url.startsWith("http")) {
            super.onClick(widget)
        } else {
            // Non-web links are only stripped of slashes; nothing is opened for them.
            val uri = url.replace("/", "").replace("\\", "")
        }
    }
}
