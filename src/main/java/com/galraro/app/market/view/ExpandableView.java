/*
 * Builds a collapsible section as a vertical LinearLayout: a data-bound header shows the title,
 * subtitle and icon from XML attributes, and a ViewStub below it holds the section body. Any click
 * reported through the binding's listener reaches onViewClicked, which toggles the state; expand
 * and collapse swap the arrow icon and show or hide the stub. The first time the stub is shown it
 * inflates and gets its own binding, which receives the current data, listener and user name.
 * Setters called after that update both bindings.
 */
package com.galraro.app.market.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.BR;
import com.galraro.app.market.R;
import com.galraro.app.market.databinding.ViewExpandableBinding;
import com.galraro.sdk.ui.listener.PassThroughListener;

/**
 * Expandable view that can be toggled
 */
public class ExpandableView extends LinearLayout implements PassThroughListener {

    private ViewStub stub;
    private ViewExpandableBinding binding;
    /**
     * Stays null until the stub first inflates, so every setter checks it before forwarding a
     * value.
     */
    private ViewDataBinding stubBinding;
    private ImageView arrow;
    private boolean expanded;
    /**
     * Read from the expanded attribute (default false) and acted on only in setData.
     */
    private boolean initiallyExpanded;

    /**
     * Instantiates a new Expandable view.
     *
     * @param context the context
     */
    public ExpandableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * Instantiates a new Expandable view.
     *
     * @param context  the context
     * @param attrs    the attrs
     * @param defStyle the def style
     */
    public ExpandableView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        String title;
        String subtitle;
        int icon;

        // The TypedArray is recycled in the finally block, so it goes back to the pool even if
        // reading an attribute throws.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableView);
        int layout;

        try {
            title = a.getString(R.styleable.ExpandableView_title);
            subtitle = a.getString(R.styleable.ExpandableView_subtitle);
            icon = a.getResourceId(R.styleable.ExpandableView_android_src, 0);
            initiallyExpanded = a.getBoolean(R.styleable.ExpandableView_expanded, false);
            layout = a.getResourceId(R.styleable.ExpandableView_android_layout, 0);
        } finally {
            a.recycle();
        }

        // In the layout editor only the plain layout is inflated, so binding stays null and the
        // setters, which dereference it, need a real runtime.
        if (this.isInEditMode()) {
            inflate(getContext(), R.layout.view_expandable, this);
        } else {
            binding = ViewExpandableBinding.inflate(
                    (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), this, true);
            binding.setIcon(icon);
            binding.setLayout(layout);
            binding.setTitle(title);
            binding.setSubtitle(subtitle);
            // This view is the header's listener, so header clicks reach onViewClicked.
            binding.setListener(this);
            // Values set before inflation went only to the header binding, so they are copied into
            // the new stub binding here, once, when the stub inflates.
            binding.stub.setOnInflateListener(new ViewStub.OnInflateListener() {
                @Override
                public void onInflate(ViewStub stub, View inflated) {
                    stubBinding = DataBindingUtil.bind(inflated);
                    if (binding != null) {
                        // Binding variable ids for data, throughListener and userName
                        stubBinding.setVariable(BR.data, binding.getData());
                        // Uses the same raw variable id as setThroughListener, so the listener
                        // lands in the same stub variable on both paths.
                        stubBinding.setVariable(22, binding.getThroughListener());
                        stubBinding.setVariable(BR.userName, binding.getUserName());
                    }
                }
            });
        }

        setOrientation(VERTICAL);

        // Looked up after inflation, which works in both edit mode and normal mode.
        final ImageView arrow =  findViewById(R.id.arrow);
        final ViewStub stub = findViewById(R.id.stub);

        this.arrow = arrow;
        this.stub = stub;
    }

    /**
     * Removes its own listener so it runs only once, flushes pending bindings so the stub sees
     * current values, then expands; returning false cancels that frame so it is drawn again with
     * the new layout.
     */
    private void expandAfterMeasure() {
        getViewTreeObserver()
                .addOnPreDrawListener(
                        new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                getViewTreeObserver().removeOnPreDrawListener(this);
                                binding.executePendingBindings();
                                expand();
                                return false;
                            }
                        });
    }

    public void setSubtitle(String subtitle) {
        binding.setSubtitle(subtitle);
    }

    public void setTitle(String title) {
        binding.setTitle(title);
    }

    public void setExpanded(boolean expanded) {
        if (expanded) {
            expand();
        } else {
            collapse();
        }
    }

    /**
     * Each call expands again while initiallyExpanded is set, even after the user has collapsed
     * the section.
     */
    public void setData(Object data) {
        binding.setData(data);
        if (stubBinding != null)
            stubBinding.setVariable(BR.data, data);
        if (initiallyExpanded) {
            expand();
        }
    }

    public void setThroughListener(PassThroughListener listener) {
        binding.setThroughListener(listener);
        if (stubBinding != null)
            stubBinding.setVariable(22, listener);
    }

    public void setUserName(String userName) {
        binding.setUserName(userName);
        if (stubBinding != null)
            stubBinding.setVariable(BR.userName, userName);
    }

    public void setSrc(int src) {
        binding.setIcon(src);
    }

    /**
     * Making the stub visible the first time inflates it and triggers onInflate; later calls on
     * the stub reach the inflated view.
     */
    private void expand() {
        expanded = true;
        arrow.setImageResource(R.drawable.ic_arrow_up);
        stub.setVisibility(View.VISIBLE);
    }

    /**
     * Setting GONE on a stub that has never inflated does not inflate it.
     */
    private void collapse() {
        expanded = false;
        arrow.setImageResource(R.drawable.ic_arrow_down);
        stub.setVisibility(View.GONE);
    }

    private void toggle() {
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }

    /**
     * The view id is ignored, so any click forwarded by the header toggles the section.
     */
    @Override
    public void onViewClicked(int viewId) {
        toggle();
    }

    @Override
    public void onStartActivity(Intent intent) {
        // Intentionally left empty.
    }

}
