/*
 * Declares the login screen's view references and the four bound variables that
 * ActivityLoginBindingImpl reads in its executeBindings. The constructor only stores the views it
 * is handed; all rebinding logic lives in the subclass.
 */
package com.galraro.app.market.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galraro.app.market.view.ScrollAwareScrollView;
import com.galraro.app.market.view.listener.ScrollableViewScrolledListener;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final TextInputLayout emailEdittext;
    @NonNull
    public final TextInputEditText emailText;
    @NonNull
    public final Button googleButton;
    @NonNull
    public final TextInputLayout passwordEdittext;
    @NonNull
    public final TextInputEditText passwordText;
    @NonNull
    public final Button resetPassword;
    @NonNull
    public final ScrollAwareScrollView scrollView;
    @NonNull
    public final Button galraroButton;
    @NonNull
    public final TextView title;
    @NonNull
    public final MaterialToolbar toolbar;
    /**
     * These variables are protected so the subclass setters and executeBindings can read and write
     * them. mProgress drives the state of the buttons and the progress bar.
     */
    protected boolean mProgress;
    protected TextView.OnEditorActionListener mEditorListener;
    protected ScrollableViewScrolledListener mScrollListener;
    /**
     * A single click listener serves the Google, Galraro and reset-password buttons.
     */
    protected View.OnClickListener mListener;
    /**
     * The local field count tells the base class how many observable fields the subclass tracks.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextInputLayout emailEdittext, TextInputEditText emailText, Button googleButton
            , TextInputLayout passwordEdittext, TextInputEditText passwordText, Button resetPassword
            , ScrollAwareScrollView scrollView, Button galraroButton, TextView title, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailEdittext = emailEdittext;
        this.emailText = emailText;
        this.googleButton = googleButton;
        this.passwordEdittext = passwordEdittext;
        this.passwordText = passwordText;
        this.resetPassword = resetPassword;
        this.scrollView = scrollView;
        this.galraroButton = galraroButton;
        this.title = title;
        this.toolbar = toolbar;
    }
}
