/*
 * Reuses ItemCommentBindingImpl unchanged: the constructor only passes the component and root on,
 * so every mapping and binding rule of the row comes from that class.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for the item_comments layout, the comment row of the comments sheet
 * (CommentsRecyclerView): the item_comment row's views under their binding tags, bound to the
 * comment variable the same way.
 */
public class ItemCommentsBindingImpl extends ItemCommentBindingImpl {
    public ItemCommentsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
