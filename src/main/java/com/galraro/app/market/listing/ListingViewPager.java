/*
 * Shows a listing in a two-page swipeable pager, a details page and a discussion page, each
 * inflated from a data-binding layout. The pager creates its own adapter and passes the listing,
 * purchased listing and listener on to it. The adapter keeps these as shared state and binds them
 * into each page as the page is created. Setting either listing marks every page stale, so both
 * pages are rebuilt with the new data and a new layout is requested. The pager's height comes from
 * the view two levels up rather than from its pages.
 */
package com.galraro.app.market.listing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galraro.app.market.BR;
import com.galraro.app.market.databinding.PageListingCommentsBinding;
import com.galraro.app.market.databinding.PageListingInfoBinding;
import com.galraro.sdk.model.ListingDeprecated;
import com.galraro.sdk.model.PurchasedListing;
import com.galraro.sdk.ui.listener.PassThroughListener;

public class ListingViewPager extends ViewPager {

    public ListingViewPager(Context context) {
        super(context);
        init();
    }

    public ListingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Both constructors run this, so the public setters can cast getAdapter() to the private
     * adapter type; an adapter set from outside would break those casts.
     */
    private void init() {
        setAdapter(new ListingPagerAdapter());
    }

    public void setListingDeprecated(ListingDeprecated listingDeprecated) {
        ((ListingPagerAdapter) getAdapter()).setListing(listingDeprecated);
        requestLayout();
    }

    public void setPurchasedListing(PurchasedListing purchasedListing) {
        ((ListingPagerAdapter) getAdapter()).setPurchasedListing(purchasedListing);
        requestLayout();
    }

    /**
     * Unlike the listing setters, this does not notify the adapter, so the listener reaches only
     * pages created afterwards. Setting it before the listings lets the rebuild those setters
     * trigger pick it up.
     */
    public void setListener(PassThroughListener listener) {
        ((ListingPagerAdapter) getAdapter()).setListener(listener);
    }

    /**
     * getHeight() is 0 until the grandparent has been laid out, so an early pass can measure to
     * zero height; the requestLayout calls in the setters allow later passes to use the real
     * height. The pager needs at least two ancestors.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Force the ViewPager to take exactly the height of its grandparent
        super.onMeasure(widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(((View) getParent().getParent()).getHeight(),
                MeasureSpec.EXACTLY));
    }

    private static class ListingPagerAdapter extends PagerAdapter {

        private ListingDeprecated listingDeprecated;

        private PurchasedListing purchasedListing;

        private PassThroughListener listener;

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the binding's root view itself as the page key, so an
            // identity check is enough.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final LayoutInflater inflater =
                (LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Inflating with attachToParent true adds the root to the container here, and
            // destroyItem removes that same view.
            final ViewDataBinding binding = getBinding(container, position, inflater);
            // Prefer the purchased listing's listing, falling back to the deprecated listing
            binding.setVariable(BR.listingDeprecated,
                purchasedListing == null ? listingDeprecated : purchasedListing.getListing());
            if (purchasedListing != null) binding.setVariable(BR.purchasedListing, purchasedListing);
            binding.setVariable(22, listener);

            return binding.getRoot();
        }

        @Nullable
        private ViewDataBinding getBinding(ViewGroup container, int position,
            LayoutInflater inflater) {
            // getCount fixes the pager at two pages, so only positions 0 and 1 reach this switch.
            switch (position) {
                case 0:
                    return PageListingInfoBinding.inflate(inflater, container, true);
                case 1:
                    return PageListingCommentsBinding.inflate(inflater, container, true);
            }

            return null;
        }

        @Override
        public int getItemPosition(Object object) {
            // Recreate every page whenever the data set changes
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "Listing Details";
                case 1:
                    return "Discussion";
            }

            return super.getPageTitle(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        public void setListing(ListingDeprecated listingDeprecated) {
            this.listingDeprecated = listingDeprecated;
            notifyDataSetChanged();
        }

        public void setListener(PassThroughListener listener) {
            this.listener = listener;
        }

        public void setPurchasedListing(PurchasedListing purchasedListing) {
            this.purchasedListing = purchasedListing;
            notifyDataSetChanged();
        }
    }
}
