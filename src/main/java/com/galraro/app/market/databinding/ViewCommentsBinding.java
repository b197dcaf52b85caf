/*
 * Abstract binding for the comments view. It exposes each view in the layout as a final field and
 * declares setters for four variables: a click listener, the listing, a login flag and a sale. The
 * generated subclass turns these into view updates. Only the listing has a getter here, and the
 * static inflate methods build the binding from R.layout.view_comments.
 */
package com.galraro.app.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.R;
import com.galraro.app.market.listing.comment.CommentsRecyclerView;
import com.galraro.sdk.model.Listing;
import com.galraro.sdk.model.Purchase;

public abstract class ViewCommentsBinding extends ViewDataBinding {
    public final TextView code;
    public final TextView commentCount;
    public final EditText commentNew;
    public final View divider;
    public final TextView labelPublic;
    public final View loginPrompt;
    public final ImageView moreStaffHelp;
    public final TextView price;
    public final TextView product;
    public final CommentsRecyclerView recyclerview;
    public final ImageView refresh;
    public final ProgressBar refreshProgress;
    public final ImageView send;
    public final ProgressBar sendProgress;
    public final ImageView subscribe;
    /**
     * Variable values held until the subclass binds them. mLoggedIn is false until set, and the
     * object variables start as null.
     */
    protected View.OnClickListener mClickListener;
    protected Listing mListing;
    protected boolean mLoggedIn;
    protected Purchase mSale;

    /**
     * The subclass must pass views in the same order as these parameters. Swapping two arguments
     * of the same type, such as two TextViews, would still compile but bind the wrong view.
     */
    protected ViewCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView code, TextView commentCount, EditText commentNew, View divider, TextView labelPublic
        , View loginPrompt, ImageView moreStaffHelp, TextView price, TextView product, CommentsRecyclerView recyclerview
        , ImageView refresh, ProgressBar refreshProgress, ImageView send, ProgressBar sendProgress
        , ImageView subscribe) {
        super(_bindingComponent, _root, _localFieldCount);
        this.code = code;
        this.commentCount = commentCount;
        this.commentNew = commentNew;
        this.divider = divider;
        this.labelPublic = labelPublic;
        this.loginPrompt = loginPrompt;
        this.moreStaffHelp = moreStaffHelp;
        this.price = price;
        this.product = product;
        this.recyclerview = recyclerview;
        this.refresh = refresh;
        this.refreshProgress = refreshProgress;
        this.send = send;
        this.sendProgress = sendProgress;
        this.subscribe = subscribe;
    }
    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

    public abstract void setListing(com.galraro.sdk.model.Listing listing);

    /**
     * Returns mListing as it stands, which is null until a listing is stored.
     */
    public com.galraro.sdk.model.Listing getListing() {
        return mListing;
    }
    public abstract void setLoggedIn(boolean loggedIn);

    public abstract void setSale(com.galraro.sdk.model.Purchase sale);

    public static ViewCommentsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component is fetched and discarded, and null is passed on as the component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    public static ViewCommentsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates R.layout.view_comments and returns its binding, typed as ViewCommentsBinding.
        return ViewDataBinding.<ViewCommentsBinding>inflateInternal(inflater, R.layout.view_comments, root, attachToRoot, component);
    }
}
