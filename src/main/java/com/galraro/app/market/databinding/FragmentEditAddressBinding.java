/*
 * Abstract binding that holds a form and a click listener as bindable variables and exposes four
 * views: form fields, save button, scroll view and toolbar. The constructor only stores the views
 * a subclass passes in; the subclass also supplies the variable setters.
 */
package com.galraro.app.market.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.galraro.app.market.view.ScrollAwareScrollView;
import com.galraro.sdk.model.Form;

public abstract class FragmentEditAddressBinding extends ViewDataBinding {

    /**
     * Both variables are protected and have no accessors here. The subclass setters store them and
     * notify their property ids.
     */
    @Bindable
    protected Form mForm;

    @Bindable
    protected View.OnClickListener mListener;

    @NonNull
    public final ComposeView formFields;

    @NonNull
    public final Button save;

    @NonNull
    public final ScrollAwareScrollView scrollView;

    @NonNull
    public final MaterialToolbar toolbar;

    protected FragmentEditAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, ComposeView formFields, Button save, ScrollAwareScrollView scrollView, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.formFields = formFields;
        this.save = save;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }
}
