package com.galraro.app.market.view

import android.text.style.URLSpan
import android.view.View

class FaqLinkSpan(url: String) : URLSpan(url) {
    override fun onClick(widget: View) {
        // Only links starting with "http" are passed on to URLSpan's click handling.
        if (url.startsWith("http")) {
            super.onClick(widget)
        } else {
            // Non-web links are only stripped of slashes; nothing is opened for them.
            val uri = url.replace("/", "").replace("\\", "")
        }
    }
}
