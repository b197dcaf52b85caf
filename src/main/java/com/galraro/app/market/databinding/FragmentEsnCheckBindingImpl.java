/*
 * Binds the ESN check screen from four inputs (credits, the check result, the loading state and
 * the logged-in flag) plus edits to the ESN text field. These drive the credit text, the result,
 * product and deal lists and their labels, the loading and content visibility, the hint and login
 * prompt, and whether the field and check button are enabled. Each setter stores its value, sets
 * one dirty bit and requests a rebind. executeBindings later takes and clears all the bits at once
 * and updates only the views whose inputs changed. Bit 0x20 means a full refresh, and it is the
 * only bit that attaches the text watcher.
 */
package com.galraro.app.market.databinding;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.R;
import com.galraro.sdk.model.Deal;
import com.galraro.sdk.model.EsnCheck;
import com.galraro.sdk.model.EsnCredit;
import com.galraro.sdk.model.EsnResult;
import com.galraro.sdk.model.Product;
import com.galraro.sdk.network.error.LoadingState;

import java.util.List;

public class FragmentEsnCheckBindingImpl extends FragmentEsnCheckBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 14 to 18 of the 19-slot
        // array that mapBindings fills, and the private constructor reads them back from those
        // same slots, for example the toolbar from slot 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.help, 15);
        sViewsWithIds.put(R.id.buttonSettings, 16);
        sViewsWithIds.put(R.id.buttonImage, 17);
        sViewsWithIds.put(R.id.buttonBarcode, 18);
    }
    /**
     * The root coordinator comes from slot 0, and the content container comes from slot 5; the
     * container is visible only while the loading state is Loaded.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    // Typing in the ESN field only marks the bindings dirty so the check button state is re-evaluated
    private InverseBindingListener esnandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            synchronized (FragmentEsnCheckBindingImpl.this) {
                FragmentEsnCheckBindingImpl.this.mDirtyFlags |= 0x10L;
            }
            FragmentEsnCheckBindingImpl.this.requestRebind();
        }
    };

    /**
     * mapBindings walks the root view and collects 19 views into an array, and the private
     * constructor then casts that array slot by slot.
     */
    public FragmentEsnCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Hands the typed views to the superclass in its parameter order, clears the tags of the bound
     * views, tags the root and calls invalidateAll so that the first executeBindings applies every
     * value.
     */
    private FragmentEsnCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (com.galraro.app.market.esn.DealsRecyclerView) bindings[11]
            , (com.galraro.app.market.view.EmptyStateTextView) bindings[13]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[3]
            , (com.galraro.app.market.esn.GridProductRecyclerView) bindings[9]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (com.galraro.app.market.esn.EsnResultsRecyclerView) bindings[7]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[14]
            );
        this.buttonCheckEsn.setTag(null);
        this.creditDisplay.setTag(null);
        this.deals.setTag(null);
        this.empty.setTag(null);
        this.esn.setTag(null);
        this.labelDeals.setTag(null);
        this.labelProducts.setTag(null);
        this.loginPrompt.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.products.setTag(null);
        this.progress.setTag(null);
        this.resultSummary.setTag(null);
        this.results.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (29 == variableId) {
            setCredits((com.galraro.sdk.model.EsnCredit) variable);
        }
        else if (44 == variableId) {
            setEsnCheck((com.galraro.sdk.model.EsnCheck) variable);
        }
        else if (68 == variableId) {
            setLoadingState((com.galraro.sdk.network.error.LoadingState) variable);
        }
        else if (69 == variableId) {
            setLoggedIn((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCredits(@Nullable com.galraro.sdk.model.EsnCredit Credits) {
        this.mCredits = Credits;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setEsnCheck(@Nullable com.galraro.sdk.model.EsnCheck EsnCheck) {
        this.mEsnCheck = EsnCheck;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setLoadingState(@Nullable com.galraro.sdk.network.error.LoadingState LoadingState) {
        this.mLoadingState = LoadingState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setLoggedIn(boolean loggedIn) {
        this.mLoggedIn = loggedIn;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the dirty bits under the lock, so a setter that runs during this pass
        // sets a fresh bit and its own rebind. The inputs are then read into locals.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EsnCredit credits = mCredits;
        EsnCheck esnCheck = mEsnCheck;
        LoadingState loadingState = mLoadingState;
        boolean loggedIn = mLoggedIn;

        int creditsPaid;
        int creditsFree;
        String creditsText;
        // The credit text shows free plus paid credits, so free 2 and paid 3 give Remaining
        // credits: 5. A null credits object counts as zero of each.
        if ((dirtyFlags & 0x21L) != 0) {
            if (credits != null) {
                creditsPaid = credits.getPaid();
                creditsFree = credits.getFree();
            } else {
                creditsPaid = 0;
                creditsFree = 0;
            }
            creditsText = "Remaining credits: " + (creditsFree + creditsPaid);
        } else {
            creditsText = null;
            creditsPaid = 0;
            creditsFree = 0;
        }

        List<Product> esnCheckProducts;
        List<EsnResult> esnCheckResults;
        List<Deal> esnCheckDeals;
        boolean esnCheckProductsIsEmpty;
        boolean esnCheckDealsIsEmpty;
        // Bits 0x8000 and 0x800000 mark empty product and deal lists, and 0x4000 and 0x400000 mark
        // lists that are non-empty or null. A null check object leaves all three lists null and
        // both empty flags false.
        if ((dirtyFlags & 0x22L) != 0) {
            if (esnCheck != null) {
                esnCheckProducts = esnCheck.getProducts();
                esnCheckDeals = esnCheck.getDeals();
                esnCheckResults = esnCheck.getResults();
            } else {
                esnCheckResults = null;
                esnCheckProducts = null;
                esnCheckDeals = null;
            }
            esnCheckProductsIsEmpty = esnCheckProducts != null ? esnCheckProducts.isEmpty() : false;
            if ((dirtyFlags & 0x22L) != 0) {
                if (esnCheckProductsIsEmpty) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            esnCheckDealsIsEmpty = esnCheckDeals != null ? esnCheckDeals.isEmpty() : false;
            if ((dirtyFlags & 0x22L) != 0) {
                if (esnCheckDealsIsEmpty) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
        } else {
            esnCheckDealsIsEmpty = false;
            esnCheckResults = null;
            esnCheckDeals = null;
            esnCheckProductsIsEmpty = false;
            esnCheckProducts = null;
        }

        int loadedVisibility;
        int loadingVisibility;
        // Only the Loaded state shows the content container, and only Loading shows the progress
        // bar; any other state, including null, hides both.
        if ((dirtyFlags & 0x24L) != 0) {
            boolean isLoaded = loadingState instanceof LoadingState.Loaded;
            boolean isLoading = loadingState instanceof LoadingState.Loading;
            if ((dirtyFlags & 0x24L) != 0) {
                dirtyFlags |= isLoaded ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x24L) != 0) {
                dirtyFlags |= isLoading ? 0x2000L : 0x1000L;
            }
            loadedVisibility = isLoaded ? View.VISIBLE : View.GONE;
            loadingVisibility = isLoading ? View.VISIBLE : View.GONE;
        } else {
            loadingVisibility = 0;
            loadedVisibility = 0;
        }

        String esnHint;
        int loginPromptVisibility;
        // Mask 0x3d covers credits, loading state, login, ESN text and full refresh. Within it,
        // bit 0x80000 is set only when logged in, and the enable logic below depends on that bit.
        if ((dirtyFlags & 0x3dL) != 0) {
            if ((dirtyFlags & 0x3dL) != 0) {
                dirtyFlags |= loggedIn ? 0x80000L : 0x40000L;
            }
            if ((dirtyFlags & 0x28L) != 0) {
                dirtyFlags |= loggedIn ? 0x22000000L : 0x11000000L;
            }
            // The hint and login prompt depend on login alone. Logged in shows the check hint and
            // hides the prompt; logged out shows the login string and the prompt.
            if ((dirtyFlags & 0x28L) != 0) {
                loginPromptVisibility = loggedIn ? View.GONE : View.VISIBLE;
                Resources resources = esn.getResources();
                esnHint = resources.getString(loggedIn ? R.string.esn_check_hint : R.string.esn_login);
            } else {
                esnHint = null;
                loginPromptVisibility = 0;
            }
        } else {
            esnHint = null;
            loginPromptVisibility = 0;
        }

        // For a deal list that is not empty, the label hides only when the list is null; the empty
        // case is added below. The label therefore hides for a null or empty list and shows
        // otherwise.
        boolean hideDealsLabel = (dirtyFlags & 0x400000L) != 0 && esnCheckDeals == null;

        boolean hasFreeCredits;
        // Free credits are read only when logged in (bit 0x80000). The result picks bit 0x200 or
        // 0x100, and 0x100 lets paid credits decide below.
        if ((dirtyFlags & 0x80000L) != 0) {
            hasFreeCredits = (credits != null ? credits.getFree() : creditsFree) > 0;
            if ((dirtyFlags & 0x80000L) != 0) {
                dirtyFlags |= hasFreeCredits ? 0x200L : 0x100L;
            }
        } else {
            hasFreeCredits = false;
        }

        // Products follow the same rule: the label hides for a null list here and for an empty one
        // below.
        boolean hideProductsLabel = (dirtyFlags & 0x4000L) != 0 && esnCheckProducts == null;

        int productsLabelVisibility;
        int dealsLabelVisibility;
        if ((dirtyFlags & 0x22L) != 0) {
            // For example, an empty products list with three deals hides the products label and
            // shows the deals label.
            if (esnCheckProductsIsEmpty) {
                hideProductsLabel = true;
            }
            if (esnCheckDealsIsEmpty) {
                hideDealsLabel = true;
            }
            if ((dirtyFlags & 0x22L) != 0) {
                dirtyFlags |= hideProductsLabel ? 0x8000000L : 0x4000000L;
            }
            if ((dirtyFlags & 0x22L) != 0) {
                dirtyFlags |= hideDealsLabel ? 0x80L : 0x40L;
            }
            productsLabelVisibility = hideProductsLabel ? View.GONE : View.VISIBLE;
            dealsLabelVisibility = hideDealsLabel ? View.GONE : View.VISIBLE;
        } else {
            dealsLabelVisibility = 0;
            productsLabelVisibility = 0;
        }

        // ESN entry requires a logged-in user with free or paid credits left
        boolean esnEnabled = (dirtyFlags & 0x100L) != 0
                && (credits != null ? credits.getPaid() : creditsPaid) > 0;
        // Traced: logged in with free 0 and paid 4 takes the paid branch and enables the field.
        // Free 1 enables it whatever the paid count. Logged out always disables it, because bit
        // 0x80000 stays unset and the login check below also forces false.
        if ((dirtyFlags & 0x80000L) != 0) {
            if (hasFreeCredits) {
                esnEnabled = true;
            }
        } else {
            esnEnabled = false;
        }
        if ((dirtyFlags & 0x3dL) != 0) {
            if (!loggedIn) {
                esnEnabled = false;
            }
            if ((dirtyFlags & 0x3dL) != 0) {
                dirtyFlags |= esnEnabled ? 0x200000L : 0x100000L;
            }
        } else {
            esnEnabled = false;
        }

        // An ESN counts as entered once it has at least 14 characters
        boolean esnComplete;
        // The text length is read straight from the field, which is why the watcher's bit 0x10 is
        // part of mask 0x3d. The text is not read while the field is disabled. For example, 13
        // characters keep the button off and 14 turn it on.
        if ((dirtyFlags & 0x200000L) != 0) {
            CharSequence esnText = esn.getText();
            esnComplete = (esnText != null ? esnText.length() : 0) >= 14;
        } else {
            esnComplete = false;
        }
        if ((dirtyFlags & 0x3dL) != 0) {
            if (!esnEnabled) {
                esnComplete = false;
            }
            if ((dirtyFlags & 0x3dL) != 0) {
                dirtyFlags |= esnComplete ? 0x20000L : 0x10000L;
            }
        } else {
            esnComplete = false;
        }

        boolean notLoading;
        // The loading state is checked only once an ESN is complete. The button ends up enabled
        // only when the user is logged in, has credits, has a complete ESN and no request is
        // loading.
        if ((dirtyFlags & 0x20000L) != 0) {
            boolean isLoading = loadingState instanceof LoadingState.Loading;
            if ((dirtyFlags & 0x24L) != 0) {
                dirtyFlags |= isLoading ? 0x2000L : 0x1000L;
            }
            notLoading = !isLoading;
        } else {
            notLoading = false;
        }

        boolean buttonCheckEsnIsEnabled = (dirtyFlags & 0x3dL) != 0 && esnComplete && notLoading;

        // Each view update below runs only when one of its inputs is dirty, so a text change alone
        // (0x10) touches only the check button.
        if ((dirtyFlags & 0x3dL) != 0) {
            this.buttonCheckEsn.setEnabled(buttonCheckEsnIsEnabled);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.creditDisplay, creditsText);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.deals.setDeals(esnCheckDeals);
            this.labelDeals.setVisibility(dealsLabelVisibility);
            this.labelProducts.setVisibility(productsLabelVisibility);
            this.products.setProducts(esnCheckProducts);
            // The summary and the results list receive the same results list, which is null when
            // there is no check.
            com.galraro.app.market.util.BindingUtils.createSummaryForList(this.resultSummary, esnCheckResults);
            this.results.setResults(esnCheckResults);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.empty.setLoadingState(loadingState);
            this.mboundView5.setVisibility(loadedVisibility);
            this.progress.setVisibility(loadingVisibility);
        }
        // Runs only on a full refresh: sets the fixed error text on the empty-state view and
        // attaches the watcher, passing only the change listener and no other callbacks.
        if ((dirtyFlags & 0x20L) != 0) {
            this.empty.setErrorMessage("Error retrieving data");
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.esn, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, esnandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.esn.setHint(esnHint);
            this.loginPrompt.setVisibility(loginPromptVisibility);
        }
        // The field's enabled state is written only on credit, login or full-refresh changes; the
        // loading state and the text never alter it.
        if ((dirtyFlags & 0x29L) != 0) {
            this.esn.setEnabled(esnEnabled);
        }
    }
    /**
     * All bits start set, and the constructor's invalidateAll then replaces them with 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
