/*
 * Declares the view handles and variables for the listing screen layout view_listing. It holds a
 * long set of public view references, five protected variables (listing, menu click listener,
 * click listener, expand listener and logged-in state), and static inflate methods. Every view
 * reference is final and assigned once by the constructor, so a subclass must supply all of them
 * at construction. The variable setters are abstract and no variable field is written here, so the
 * getters return whatever a subclass has stored, or the Java default (null, false) before that.
 */
package com.galraro.app.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Extends ViewDataBinding, so rebinding, pending state and the root view come from that base; this
 * class adds only fields, accessors and inflation.
 */
public abstract class ViewListingBinding extends ViewDataBinding {

    /**
     * Fields run in alphabetical order, not screen order, and match the constructor parameters one
     * to one; when a view is added or renamed, the field, the parameter and the assignment must
     * all change together.
     */
    public final com.google.android.material.appbar.AppBarLayout appbar;
    public final android.widget.Button buy;
    public final androidx.constraintlayout.widget.ConstraintLayout buyBar;
    public final android.widget.Space buySpace;
    public final android.widget.TextView buyerPrice;
    public final android.widget.TextView code;
    public final android.widget.ImageView codeInfo;
    /**
     * Barriers, guidelines and spaces carry no data but are public like the rest, so constraint
     * helpers can be reached without a lookup.
     */
    public final androidx.constraintlayout.widget.Barrier commentBarrier;
    public final android.widget.TextView commentCount;
    /**
     * commentGroupClick, productClickTarget and sellerGroupClick are typed as plain View, so only
     * View methods such as setOnClickListener are reachable on them without a cast.
     */
    public final android.view.View commentGroupClick;
    public final android.widget.Space commentSpace;
    public final android.widget.TextView conditionName;
    /**
     * Four handles keep the ExpandableDetailView type (damage, description, returnDetails,
     * shippingDetailText), so that class's own methods can be called without a cast.
     */
    public final com.galraro.app.market.listing.ExpandableDetailView damage;
    public final android.widget.TextView damageExpand;
    public final android.widget.TextView date;
    public final com.galraro.app.market.listing.ExpandableDetailView description;
    public final android.widget.TextView detailsExpand;
    public final android.view.View dividerActions;
    public final android.view.View dividerDetails;
    public final android.view.View dividerHeader;
    public final android.widget.Button edit;
    public final android.widget.TextView expiration;
    public final android.view.View headerBackground;
    public final androidx.constraintlayout.widget.Barrier headerMinHeightBarrier;
    public final androidx.constraintlayout.widget.Guideline headerMinHeightGuideline;
    public final android.widget.Space headerMinHeightMarginSpace;
    public final android.widget.ImageView imageComment;
    /**
     * Keeps the ListingThumbnailRecyclerView type; the same type backs the screenshots field of
     * the product specs binding.
     */
    public final com.galraro.app.market.listing.photo.ListingThumbnailRecyclerView imageThumbnails;
    /**
     * The label fields are typed as TextView, so their text and visibility can be changed in code
     * like any other text view.
     */
    public final android.widget.TextView labelApproved;
    public final android.widget.TextView labelCode;
    public final android.widget.TextView labelComment;
    public final android.widget.TextView labelCondition;
    public final android.widget.TextView labelDamage;
    public final android.widget.TextView labelDate;
    public final android.widget.TextView labelDetails;
    public final android.widget.TextView labelExpiration;
    public final android.widget.TextView labelFeatured;
    public final android.widget.TextView labelLocalHeader;
    public final android.widget.TextView labelLocation;
    public final android.widget.TextView labelMorePictures;
    public final android.widget.TextView labelReturns;
    public final android.widget.TextView labelSoldBy;
    public final android.widget.TextView labelTrusted;
    public final android.widget.TextView labelUploadPictures;
    public final android.widget.TextView localAddress;
    public final android.widget.ImageView localInfo;
    public final android.widget.TextView localInstructions;
    public final androidx.constraintlayout.widget.Barrier pictureBarrier;
    public final android.widget.TextView price;
    public final android.view.View productClickTarget;
    public final android.widget.ImageView productImage;
    public final android.widget.TextView productName;
    /**
     * Same ProfileImageView type the feedback row binding uses for its userImage.
     */
    public final com.galraro.app.market.user.ProfileImageView profileImage;
    /**
     * Only a reference is held here; refresh listeners and the refreshing state are handled
     * wherever the binding is used.
     */
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    public final android.widget.TextView report;
    public final com.galraro.app.market.listing.ExpandableDetailView returnDetails;
    public final android.widget.ImageView returnInfo;
    public final android.widget.TextView returnsExpand;
    /**
     * Kept as ScrollAwareScrollView rather than a plain ScrollView, so that class's own methods
     * stay reachable.
     */
    public final com.galraro.app.market.view.ScrollAwareScrollView scrollView;
    public final android.view.View sellerGroupClick;
    public final android.widget.TextView sellerLocation;
    public final android.widget.TextView sellerName;
    public final com.galraro.app.market.user.RatingsView sellerRating;
    public final android.view.View shadow;
    public final android.widget.TextView share;
    public final android.widget.TextView shipLocation;
    /**
     * Five numbered shipping text views; the index is part of each field name, so code that picks
     * one by position must map the number to the field itself.
     */
    public final android.widget.TextView shippingDetail0;
    public final android.widget.TextView shippingDetail1;
    public final android.widget.TextView shippingDetail2;
    public final android.widget.TextView shippingDetail3;
    public final android.widget.TextView shippingDetail4;
    public final com.galraro.app.market.listing.ExpandableDetailView shippingDetailText;
    public final android.widget.TextView shippingExpand;
    public final android.widget.TextView status;
    public final android.widget.LinearLayout stub;
    public final android.widget.TextView subscribe;
    public final androidx.constraintlayout.widget.Barrier titleBarrier;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.Space userBottomSpace;
    /**
     * Variable fields are protected and never assigned in this class; they stay null, or false for
     * mLoggedIn, until a subclass writes them.
     */
    protected com.galraro.sdk.model.Listing mListing;
    protected androidx.appcompat.widget.Toolbar.OnMenuItemClickListener mMenuClickListener;
    protected android.view.View.OnClickListener mClickListener;
    protected android.view.View.OnClickListener mExpandListener;
    protected boolean mLoggedIn;

    /**
     * _localFieldCount is forwarded unchanged to ViewDataBinding, which uses it to size its table
     * of observed fields. The view arguments must come in the same order as the fields; many
     * neighbours share a type, as in the long runs of TextView, so a swapped argument still
     * compiles and binds the wrong view.
     */
    protected ViewListingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appbar
        , android.widget.Button buy
        , androidx.constraintlayout.widget.ConstraintLayout buyBar
        , android.widget.Space buySpace
        , android.widget.TextView buyerPrice
        , android.widget.TextView code
        , android.widget.ImageView codeInfo
        , androidx.constraintlayout.widget.Barrier commentBarrier
        , android.widget.TextView commentCount
        , android.view.View commentGroupClick
        , android.widget.Space commentSpace
        , android.widget.TextView conditionName
        , com.galraro.app.market.listing.ExpandableDetailView damage
        , android.widget.TextView damageExpand
        , android.widget.TextView date
        , com.galraro.app.market.listing.ExpandableDetailView description
        , android.widget.TextView detailsExpand
        , android.view.View dividerActions
        , android.view.View dividerDetails
        , android.view.View dividerHeader
        , android.widget.Button edit
        , android.widget.TextView expiration
        , android.view.View headerBackground
        , androidx.constraintlayout.widget.Barrier headerMinHeightBarrier
        , androidx.constraintlayout.widget.Guideline headerMinHeightGuideline
        , android.widget.Space headerMinHeightMarginSpace
        , android.widget.ImageView imageComment
        , com.galraro.app.market.listing.photo.ListingThumbnailRecyclerView imageThumbnails
        , android.widget.TextView labelApproved
        , android.widget.TextView labelCode
        , android.widget.TextView labelComment
        , android.widget.TextView labelCondition
        , android.widget.TextView labelDamage
        , android.widget.TextView labelDate
        , android.widget.TextView labelDetails
        , android.widget.TextView labelExpiration
        , android.widget.TextView labelFeatured
        , android.widget.TextView labelLocalHeader
        , android.widget.TextView labelLocation
        , android.widget.TextView labelMorePictures
        , android.widget.TextView labelReturns
        , android.widget.TextView labelSoldBy
        , android.widget.TextView labelTrusted
        , android.widget.TextView labelUploadPictures
        , android.widget.TextView localAddress
        , android.widget.ImageView localInfo
        , android.widget.TextView localInstructions
        , androidx.constraintlayout.widget.Barrier pictureBarrier
        , android.widget.TextView price
        , android.view.View productClickTarget
        , android.widget.ImageView productImage
        , android.widget.TextView productName
        , com.galraro.app.market.user.ProfileImageView profileImage
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        , android.widget.TextView report
        , com.galraro.app.market.listing.ExpandableDetailView returnDetails
        , android.widget.ImageView returnInfo
        , android.widget.TextView returnsExpand
        , com.galraro.app.market.view.ScrollAwareScrollView scrollView
        , android.view.View sellerGroupClick
        , android.widget.TextView sellerLocation
        , android.widget.TextView sellerName
        , com.galraro.app.market.user.RatingsView sellerRating
        , android.view.View shadow
        , android.widget.TextView share
        , android.widget.TextView shipLocation
        , android.widget.TextView shippingDetail0
        , android.widget.TextView shippingDetail1
        , android.widget.TextView shippingDetail2
        , android.widget.TextView shippingDetail3
        , android.widget.TextView shippingDetail4
        , com.galraro.app.market.listing.ExpandableDetailView shippingDetailText
        , android.widget.TextView shippingExpand
        , android.widget.TextView status
        , android.widget.LinearLayout stub
        , android.widget.TextView subscribe
        , androidx.constraintlayout.widget.Barrier titleBarrier
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.Space userBottomSpace
    ) {
        // The base constructor must run first; each final view field must then be assigned exactly
        // once before the constructor returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.buy = buy;
        this.buyBar = buyBar;
        this.buySpace = buySpace;
        this.buyerPrice = buyerPrice;
        this.code = code;
        this.codeInfo = codeInfo;
        this.commentBarrier = commentBarrier;
        this.commentCount = commentCount;
        this.commentGroupClick = commentGroupClick;
        this.commentSpace = commentSpace;
        this.conditionName = conditionName;
        this.damage = damage;
        this.damageExpand = damageExpand;
        this.date = date;
        this.description = description;
        this.detailsExpand = detailsExpand;
        this.dividerActions = dividerActions;
        this.dividerDetails = dividerDetails;
        this.dividerHeader = dividerHeader;
        this.edit = edit;
        this.expiration = expiration;
        this.headerBackground = headerBackground;
        this.headerMinHeightBarrier = headerMinHeightBarrier;
        this.headerMinHeightGuideline = headerMinHeightGuideline;
        this.headerMinHeightMarginSpace = headerMinHeightMarginSpace;
        this.imageComment = imageComment;
        this.imageThumbnails = imageThumbnails;
        this.labelApproved = labelApproved;
        this.labelCode = labelCode;
        this.labelComment = labelComment;
        this.labelCondition = labelCondition;
        this.labelDamage = labelDamage;
        this.labelDate = labelDate;
        this.labelDetails = labelDetails;
        this.labelExpiration = labelExpiration;
        this.labelFeatured = labelFeatured;
        this.labelLocalHeader = labelLocalHeader;
        this.labelLocation = labelLocation;
        this.labelMorePictures = labelMorePictures;
        this.labelReturns = labelReturns;
        this.labelSoldBy = labelSoldBy;
        this.labelTrusted = labelTrusted;
        this.labelUploadPictures = labelUploadPictures;
        this.localAddress = localAddress;
        this.localInfo = localInfo;
        this.localInstructions = localInstructions;
        this.pictureBarrier = pictureBarrier;
        this.price = price;
        this.productClickTarget = productClickTarget;
        this.productImage = productImage;
        this.productName = productName;
        this.profileImage = profileImage;
        this.refreshLayout = refreshLayout;
        this.report = report;
        this.returnDetails = returnDetails;
        this.returnInfo = returnInfo;
        this.returnsExpand = returnsExpand;
        this.scrollView = scrollView;
        this.sellerGroupClick = sellerGroupClick;
        this.sellerLocation = sellerLocation;
        this.sellerName = sellerName;
        this.sellerRating = sellerRating;
        this.shadow = shadow;
        this.share = share;
        this.shipLocation = shipLocation;
        this.shippingDetail0 = shippingDetail0;
        this.shippingDetail1 = shippingDetail1;
        this.shippingDetail2 = shippingDetail2;
        this.shippingDetail3 = shippingDetail3;
        this.shippingDetail4 = shippingDetail4;
        this.shippingDetailText = shippingDetailText;
        this.shippingExpand = shippingExpand;
        this.status = status;
        this.stub = stub;
        this.subscribe = subscribe;
        this.titleBarrier = titleBarrier;
        this.toolbar = toolbar;
        this.userBottomSpace = userBottomSpace;
    }

    /**
     * Abstract, so each implementation decides how a new listing reaches the views; this class
     * only offers getListing to read it back.
     */
    public abstract void setListing(com.galraro.sdk.model.Listing listing);

    /**
     * Returns the stored listing, or null if no subclass has set one.
     */
    public com.galraro.sdk.model.Listing getListing() {
        return mListing;
    }

    /**
     * The listener type is Toolbar.OnMenuItemClickListener, matching the toolbar field;
     * getMenuClickListener reads it back from mMenuClickListener.
     */
    public abstract void setMenuClickListener(androidx.appcompat.widget.Toolbar.OnMenuItemClickListener menuClickListener);

    public androidx.appcompat.widget.Toolbar.OnMenuItemClickListener getMenuClickListener() {
        return mMenuClickListener;
    }

    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * The value lands in mExpandListener only through a subclass, since this declaration has no
     * body.
     */
    public abstract void setExpandListener(android.view.View.OnClickListener expandListener);

    /**
     * A primitive boolean, so getLoggedIn returns false rather than null before any call.
     */
    public abstract void setLoggedIn(boolean loggedIn);

    public boolean getLoggedIn() {
        return mLoggedIn;
    }

    /**
     * Delegates to the four-argument overload with a null binding component; attachToRoot has the
     * usual LayoutInflater meaning of adding the inflated tree to root.
     */
    public static ViewListingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ViewListingBinding inflate(LayoutInflater inflater,
                                             ViewGroup root,
                                             boolean attachToRoot,
                                             Object component) {
        // Inflates R.layout.view_listing through the base helper and casts the result; the
        // component argument is passed through unchanged.
        return (ViewListingBinding)ViewDataBinding.<ViewListingBinding>inflateInternal(inflater, com.galraro.app.market.R.layout.view_listing, root, attachToRoot, component);
    }
}
