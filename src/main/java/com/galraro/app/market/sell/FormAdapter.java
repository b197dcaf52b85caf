/*
 * Binds a list of FormGroup items into rows that all use the item_form_group layout, one row per
 * group. Each row gets its own group plus the same FormErrors, click listener and Lifecycle that
 * every other row gets. setFormErrors rebinds every row at once. setListener and setLifecycle only
 * store their value, so rows already bound see it only after their next bind.
 */
package com.galraro.app.market.sell;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.galraro.app.market.BR;
import com.galraro.app.market.R;
import com.galraro.app.market.util.BindAdapterHelperKt;
import com.galraro.sdk.model.FormErrors;
import com.galraro.sdk.model.FormGroup;
import com.galraro.sdk.ui.list.AdapterViewHolder;
import com.galraro.sdk.ui.list.BoundAdapter;
import com.galraro.sdk.ui.list.OnAdapterItemClickedListener;

import java.util.List;

public class FormAdapter extends BoundAdapter {

    private final List<FormGroup> formGroups;
    private FormErrors formErrors;
    private View.OnClickListener listener;
    private Lifecycle lifecycle;

    protected FormAdapter(List<FormGroup> formGroups) {
        // The base adapter gets a null item-click listener; the click handling this adapter
        // supplies is the View.OnClickListener bound to each row.
        super((OnAdapterItemClickedListener) null);
        this.formGroups = formGroups;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_form_group;
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        // The group, the errors and the listener are bound in separate calls, so a row can show
        // the errors of any field in its group.
        BindAdapterHelperKt.bindData(holder, getItemAt(position));
        BindAdapterHelperKt.bindData(holder, formErrors);
        BindAdapterHelperKt.bindListener(holder, listener);
        // data binding variable id of the lifecycle
        holder.bindData(BR.lifecycle, lifecycle);
    }

    @Override
    public int getItemCount() {
        // A null group list counts as empty, so getItemAt is never reached with a null list.
        return formGroups == null ? 0 : formGroups.size();
    }

    private FormGroup getItemAt(int position) {
        return formGroups.get(position);
    }

    public void setFormErrors(FormErrors errors) {
        formErrors = errors;
        // The errors are shared by all rows, so the whole list is rebound rather than single
        // items.
        notifyDataSetChanged();
    }

    public List<FormGroup> getFormGroups() {
        return formGroups;
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public void setLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }
}
