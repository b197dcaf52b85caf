/*
 * Base binding for the photo page. It holds the page's single zoomable PhotoView and the image URL
 * variable, leaves the setter to the generated subclass, and inflates the layout through the data
 * binding library.
 */
package com.galraro.app.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.R;

public abstract class PagePhotoBinding extends ViewDataBinding {
    public final com.github.chrisbanes.photoview.PhotoView image;
    protected String mImageUrl;

    protected PagePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.github.chrisbanes.photoview.PhotoView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }
    public abstract void setImageUrl(java.lang.String imageUrl);

    public static PagePhotoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component is fetched and discarded; the call below passes null as the
        // component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    public static PagePhotoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates R.layout.page_photo and returns its binding, typed here as
        // PagePhotoBinding.
        return ViewDataBinding.<PagePhotoBinding>inflateInternal(inflater, R.layout.page_photo, root, attachToRoot, component);
    }
}
