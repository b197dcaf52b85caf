/*
 * Base for a user info item binding whose title and info are both ints, with the title used as a
 * string resource id.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemInfoUserBinding extends ViewDataBinding {

    protected int mTitle;
    protected int mInfo;

    protected ItemInfoUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
