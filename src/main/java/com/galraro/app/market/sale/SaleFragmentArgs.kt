/*
 * Holds the navigation arguments for the sale screen and rebuilds them from a Bundle, requiring
 * that the listing code is present and non-null while giving the other two arguments defaults.
 */
package com.galraro.app.market.sale

import android.os.Bundle

import androidx.navigation.NavArgs

data class SaleFragmentArgs(
        val code: String,
        val showComments: Boolean,
        val savedComment: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SaleFragmentArgs {
            bundle.classLoader = SaleFragmentArgs::class.java.classLoader
            val __code : String?
            if (bundle.containsKey("code")) {
                __code = bundle.getString("code")
                // A missing key and a key mapped to null both fail with IllegalArgumentException,
                // so callers must always put a non-null code.
                if (__code == null) {
                    throw IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue")
            }
            // An absent showComments defaults to false; savedComment defaults to null, and a
            // present key holding null also yields null.
            val __showComments : Boolean
            if (bundle.containsKey("showComments")) {
                __showComments = bundle.getBoolean("showComments")
            } else {
                __showComments = false
            }
            val __savedComment : String?
            if (bundle.containsKey("savedComment")) {
                __savedComment = bundle.getString("savedComment")
            } else {
                __savedComment = null
            }
            return SaleFragmentArgs(__code, __showComments, __savedComment)
        }
    }
}
