/*
 * Handles upload work updates: finished work shows a toast, unfinished work adds progress URIs as
 * thumbnails, and every update stores the work id on the fragment.
 */
package com.galraro.app.market.sell

import android.net.Uri
import android.widget.Toast
import androidx.work.WorkInfo
import com.galraro.app.market.R

internal class AddPhotosUploadObserver(private val fragment: CreateListingFragment) {

    suspend operator fun invoke(value: WorkInfo) {
        if (value.state.isFinished) {
            Toast.makeText(fragment.activity, R.string.toast_photo_upload, Toast.LENGTH_SHORT).show()
        } else {
            // No "uri_array" progress entry means no thumbnails are added.
            val array = value.progress.getStringArray("uri_array")
            val uris = array?.map(Uri::parse)?.toTypedArray()
            uris?.let { fragment.binding.photoRv.addThumbnails(uris) }
        }
        fragment.imageUploadWorkUuid = value.id
    }
}
