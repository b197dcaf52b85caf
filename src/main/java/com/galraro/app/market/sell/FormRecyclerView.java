/*
 * Shows form groups in a vertical list through a FormAdapter and passes the listener, lifecycle
 * and errors on to that adapter. setFormGroups must run before setFormErrors and setEsn, because
 * both cast and use the adapter without a null check. setFormErrors also scrolls the list to a
 * group that has an error message for one of its fields.
 */
package com.galraro.app.market.sell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.app.market.R;
import com.galraro.sdk.model.FormComponent;
import com.galraro.sdk.model.FormErrors;
import com.galraro.sdk.model.FormGroup;
import com.galraro.sdk.ui.list.divider.SpacingDividerItemDecoration;

import java.util.List;

/**
 * Vertical list of form groups. The listener and lifecycle may arrive before or after the groups,
 * and are kept here for every adapter that the groups make.
 */
public class FormRecyclerView extends RecyclerView {

    private Lifecycle lifecycle;
    private View.OnClickListener listener;

    public FormRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setLayoutManager(new LinearLayoutManager(context, VERTICAL, false));
        // Rows are spaced by the form_component_spacing dimension.
        addItemDecoration(new SpacingDividerItemDecoration(getContext(), R.dimen.form_component_spacing, 1));
    }

    public void setListener(View.OnClickListener listener) {
        // A null listener is ignored, so a stored listener can't be cleared through this method.
        if (listener == null) {
            return;
        }
        // Kept for the adapters that later form groups make, and given to the current one.
        this.listener = listener;
        if (getAdapter() != null) {
            ((FormAdapter) getAdapter()).setListener(listener);
        }
    }

    public void setLifecycle(Lifecycle lifecycle) {
        // A null lifecycle is ignored in the same way as a null listener.
        if (lifecycle == null) {
            return;
        }
        this.lifecycle = lifecycle;
        if (getAdapter() != null) {
            ((FormAdapter) getAdapter()).setLifecycle(lifecycle);
            // FormAdapter.setLifecycle only stores the value, so the rows are rebound to get the
            // lifecycle to rows already shown.
            getAdapter().notifyDataSetChanged();
        }
    }

    public void setFormGroups(List<FormGroup> formGroups) {
        // Each call replaces the adapter, so errors set earlier are dropped, while the stored
        // listener and lifecycle are passed to the new adapter.
        setAdapter(new FormAdapter(formGroups));
        if (listener != null) {
            ((FormAdapter) getAdapter()).setListener(listener);
        }
        if (lifecycle != null) {
            ((FormAdapter) getAdapter()).setLifecycle(lifecycle);
        }
    }

    public List<FormGroup> getFormGroups() {
        // Returns null until setFormGroups has run.
        if (getAdapter() == null) {
            return null;
        }
        return ((FormAdapter) getAdapter()).getFormGroups();
    }

    public void setFormErrors(FormErrors errors) {
        ((FormAdapter) getAdapter()).setFormErrors(errors);
        // The errors reach the adapter before this check, so a null or empty error map still
        // rebinds and clears the rows; only the scroll is skipped.
        if (errors == null || errors.getMap() == null || errors.getMap().isEmpty()) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        List<FormGroup> formGroups = ((FormAdapter) getAdapter()).getFormGroups();

        // Groups and fields are scanned from the end, and the first match returns. The scroll
        // therefore goes to the highest-index group with a message: with errors in groups 1 and 3
        // of four, the list scrolls to position 3.
        for (int i = formGroups.size() - 1; i >= 0; i--) {
            List<FormComponent> formComponents = formGroups.get(i).getFields();

            for (int k = formComponents.size() - 1; k >= 0; k--) {
                List<String> messages = errors.getMessages(formComponents.get(k).getName());
                // A field counts only if its message list is non-null and holds at least one
                // entry.
                if (messages != null && messages.size() > 0) {
                    layoutManager.scrollToPosition(i);
                    return;
                }
            }
        }
    }

    public void setEsn(String esn) {
        List<FormGroup> formGroups = ((FormAdapter) getAdapter()).getFormGroups();
        // A null group list or a null esn leaves the form unchanged.
        if (formGroups == null || esn == null) {
            return;
        }

        for (FormGroup fg : formGroups) {
            for (FormComponent fc : fg.getFields()) {
                // Only the first field in list order that is marked isEsn gets the value. The
                // method returns right after it and asks for no rebind.
                if (fc.isEsn()) {
                    fc.setValue(esn);
                    return;
                }
            }
        }
    }

}
