/*
 * Shows one of four fragments (photo gallery, PayPal marketplace, user, or user listings) in
 * R.id.container, picking it by a string extra. The companion's start and intent methods write
 * that name plus the fragment's arguments as extras, and the lazy properties read them back when
 * addFragment runs. The fragment is added under the tag "holder" only on first creation, and a
 * missing or unknown name throws.
 */
package com.galraro.app.market

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.galraro.app.market.listing.photo.PhotoGalleryFragment
import com.galraro.app.market.user.PaypalMarketplaceFragment
import com.galraro.app.market.user.UserFragment
import com.galraro.app.market.user.UserListingFragment
import com.galraro.app.market.user.UserListingPreviewView

/**
 * Hosts a single fragment chosen by the intent extras.
 */

class FragmentHoldingActivity : AppCompatActivity() {

    /**
     * Each property reads its extra on first use, which happens in addFragment once the intent is
     * available, so only the extras the chosen fragment needs are ever read.
     */
    private val url by lazy {intent.getStringExtra(EXTRA_URL)}
    private val code by lazy {intent.getStringExtra(EXTRA_USER_CODE)}
    /**
     * Defaults to 0 when absent; startUserListingsFragment stores it with
     * UserListingFragment.getIntFromType.
     */
    private val userListingType by lazy {intent.getIntExtra(EXTRA_USER_LISTINGS_TYPE, 0)}
    private val whichFragment by lazy {intent.getStringExtra(EXTRA_FRAGMENT)}
    private val listingCode by lazy {intent.getStringExtra(EXTRA_LISTING_CODE)}
    /**
     * index and sale default to 0 and false when the starter omitted them.
     */
    private val index by lazy {intent.getIntExtra(EXTRA_INDEX, 0)}
    private val sale by lazy {intent.getBooleanExtra(EXTRA_SALE, false)}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_holding)
        // On recreation after rotation the system restores the fragment under the "holder" tag,
        // so a new one is added only on first create.
        if (savedInstanceState == null) {
            addFragment()
        }
    }

    private fun addFragment(){
        // Each branch name must match the string written by the corresponding companion method.
        if( "photo_gallery" == whichFragment){
            val photoGalleryFragment = PhotoGalleryFragment.newInstance(listingCode, index, sale)
            // Uses replace rather than add, so any fragment already in the container is removed.
            supportFragmentManager.beginTransaction().replace(R.id.container, photoGalleryFragment, "holder").commit()
        }
        else if ( "paypal_marketplace" == whichFragment) {
            val paypalMarketplaceFragment = PaypalMarketplaceFragment.newInstance(url)
            supportFragmentManager.beginTransaction().replace(R.id.container, paypalMarketplaceFragment, "holder").commit()

        }
        else if( "user" == whichFragment){
            val userFragment = UserFragment.newInstance(code)
            supportFragmentManager.beginTransaction().replace(R.id.container, userFragment, "holder").commit()
        }
        else if( "user_listings" == whichFragment) {
            val userListingFragment = UserListingFragment.newInstance(userListingType, code)
            supportFragmentManager.beginTransaction().replace(R.id.container, userListingFragment, "holder").commit()
        }
        else {
            // Reached when the extra is missing or names no known fragment, so the activity fails
            // on create instead of showing an empty container.
            throw IllegalArgumentException("Fragment type must be defined. Fragment choice is $whichFragment")
        }
    }

    companion object {

        private val EXTRA_FRAGMENT = "extra_fragment"
        private val EXTRA_LISTING_CODE = "extra_listing_code"
        private val EXTRA_INDEX = "extra_index"
        private val EXTRA_SALE = "extra_sale"
        private val EXTRA_URL = "extra_url"
        private val EXTRA_USER_CODE = "extra_user_code"
        private val EXTRA_USER_LISTINGS_TYPE = "extra_user_listings_type"


        /**
         * Started for a result, so the calling activity gets onActivityResult when this one
         * finishes.
         */
        fun startPaypalMarketplaceFragment(activity: Activity, url: String) {
            val intent = Intent(activity, FragmentHoldingActivity::class.java)
            intent.putExtra(EXTRA_FRAGMENT, "paypal_marketplace")
            intent.putExtra(EXTRA_URL, url)
            activity.startActivityForResult(intent, 944)
        }

        /**
         * Start a users fragment that shows their own listings or the profile of another user.
         */
        fun startUserFragment(activity: Activity, userCode: String? = null) {
            // Delegates to intentUserFragment so both paths build the same extras.
            activity.startActivity(
                    intentUserFragment(
                            activity,
                            userCode
                    )
            )
        }

        /**
         * Generate an intent to start a users fragment that shows their own listings
         * or the profile of another user.
         */
        fun intentUserFragment(activity: Activity, userCode: String?): Intent {
            val intent = Intent(activity, FragmentHoldingActivity::class.java)
            intent.putExtra(EXTRA_FRAGMENT, "user")
            // A null code is stored as-is, and UserFragment.newInstance then receives null.
            intent.putExtra(EXTRA_USER_CODE, userCode)

            return intent

        }

        /**
         * Start a user fragment that shows purchase and sale listings
         */
        fun startUserListingsFragment(activity: Activity, type: UserListingPreviewView.UserListingType, userCode: String?) {
            val intent = Intent(activity, FragmentHoldingActivity::class.java)
            intent.putExtra(EXTRA_FRAGMENT, "user_listings")
            intent.putExtra(EXTRA_USER_CODE, userCode)
            // The enum travels as an int and is passed unchanged to
            // UserListingFragment.newInstance along with the code.
            intent.putExtra(EXTRA_USER_LISTINGS_TYPE, UserListingFragment.getIntFromType(type))
            activity.startActivity(intent)
        }

        /**
         * Generate an intent to start the photo gallery fragment (as startPhotoGalleryFragment
         * starts it), for views that hand the start to their listener.
         */
        fun intentPhotoGalleryFragment(activity: Activity, listingCode: String, index: Int, sale: Boolean): Intent {
            // These extras must stay in step with startPhotoGalleryFragment and addFragment, which
            // repeat or read the same four keys.
            val intent = Intent(activity, FragmentHoldingActivity::class.java)
            intent.putExtra(EXTRA_FRAGMENT, "photo_gallery")
            intent.putExtra(EXTRA_LISTING_CODE, listingCode)
            intent.putExtra(EXTRA_INDEX, index)
            intent.putExtra(EXTRA_SALE, sale)
            return intent
        }

        /**
         * Start the photo gallery fragment
         */
        fun startPhotoGalleryFragment(
            activity: Activity,
            listingCode: String,
            index: Int,
            sale: Boolean
        ) {
            // Builds the same extras as intentPhotoGalleryFragment, so listingCode, index and sale
            // reach PhotoGalleryFragment.newInstance.
            val intent = Intent(activity, FragmentHoldingActivity::class.java)
            intent.putExtra(EXTRA_FRAGMENT, "photo_gallery")
            intent.putExtra(EXTRA_LISTING_CODE, listingCode)
            intent.putExtra(EXTRA_INDEX, index)
            intent.putExtra(EXTRA_SALE, sale)

            // A plain start with no result expected, unlike the PayPal marketplace path.
            activity.startActivity(intent)
        }
    }
}
