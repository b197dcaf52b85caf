/*
 * Abstract binding for a simple photo gallery layout. It exposes a photo pager and an up button,
 * plus a bindable current index and a list of images, whose setters the generated subclass
 * implements. inflate creates the concrete binding from R.layout.fragment_simple_gallery.
 */
package com.galraro.app.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.R;
import com.galraro.app.market.listing.photo.PhotoPager;

import java.util.List;

public abstract class FragmentSimpleGalleryBinding extends ViewDataBinding {
    @NonNull
    public final PhotoPager pager;
    @NonNull
    public final ImageView up;
    /**
     * A primitive int, so it reads 0 until setCurrentIndex is called.
     */
    @Bindable
    protected int mCurrentIndex;
    /**
     * A raw List written only by the subclass's setImages.
     */
    @Bindable
    protected List mImages;
    protected FragmentSimpleGalleryBinding(Object _bindingComponent, View _root,
            int _localFieldCount, PhotoPager pager, ImageView up) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
        this.up = up;
    }
    /**
     * Only setters are declared for these two values. Callers cannot read them back through this
     * class.
     */
    public abstract void setCurrentIndex(int CurrentIndex);
    public abstract void setImages(@Nullable List Images);
    @NonNull
    public static FragmentSimpleGalleryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with no binding component.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static FragmentSimpleGalleryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSimpleGalleryBinding>inflateInternal(inflater, R.layout.fragment_simple_gallery, root, attachToRoot, component);
    }
}
