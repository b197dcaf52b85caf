/*
 * Shows one listing's photos in a pager, with a thumbnail row that moves the pager. onCreate sets
 * up the bound layout and connects thumbnail taps to the pager's current item. retrieveData
 * receives the listing key, loads the listing's details and puts their images on the binding. A
 * failed load shows an error dialog. The companion starts the activity with the listing code
 * attached the way ExternalActivity.addData stores it.
 */
package com.galraro.app.market.listing.photo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.galraro.app.market.ExternalActivity
import com.galraro.app.market.R
import com.galraro.app.market.data.MarketDataHelper
import com.galraro.app.market.databinding.ActivityPhotoGalleryBinding
import com.galraro.sdk.data.rx.ErrorDialogAction

/**
 * The older listing page's gallery (ListingDeprecatedActivity): the listing's photos in the pager,
 * its thumbnails below; a tapped thumbnail becomes the current photo.
 */
class PhotoGalleryActivity : ExternalActivity() {

    private lateinit var binding: ActivityPhotoGalleryBinding

    override val keySegmentIndex: Int
        get() = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_photo_gallery)
        // Binding must be assigned before this listener is built, because the listener reads it
        // whenever a thumbnail is tapped.
        binding.setThumbnailClickListener(object : HorizontalThumbnailRecyclerView.OnThumbnailClickedListener {
            override fun onThumbnailClicked(position: Int) {
                binding.setCurrentItem(position)
            }
        })
    }

    override fun retrieveData(dataHelper: MarketDataHelper, key: String) {
        // The subscription goes into the base class's disposable rather than being kept here. Any
        // error goes to ErrorDialogAction, so a failed load shows a dialog and the pager stays
        // empty.
        disposable.add(dataHelper.deprecatedListingDetails(key).subscribe({ listing ->
            binding.setImages(listing.images)
        }, ErrorDialogAction(this)))
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Activity, listingCode: String?) {
            context.startActivity(ExternalActivity.addData(Intent(context, PhotoGalleryActivity::class.java), listingCode))
        }
    }
}
