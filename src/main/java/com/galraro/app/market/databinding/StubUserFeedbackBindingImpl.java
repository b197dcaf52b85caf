/*
 * Binds a feedback wrapper's ratings list to a layout of five FeedbackView rows and an all-reviews
 * button. setData and setListener store their variable, set a dirty bit and request a rebind.
 * executeBindings later takes and clears the bits under a lock, shows row i only when the list
 * holds more than i entries, and gives that row entry i. The button shows only when there are more
 * than five entries. Its click goes through mCallback57 to _internalCallbackOnClick, which reads
 * the listener when the click happens. mDirtyFlags is shared by the setters and the binding pass
 * and is only touched while synchronized on this binding.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StubUserFeedbackBindingImpl extends StubUserFeedbackBinding implements com.galraro.app.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bits mark pending changes: 0x1 listener, 0x2 data, 0x4 full invalidate. The all-ones start
     * value is replaced by the invalidateAll call at the end of the constructor, before any
     * binding pass can read it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.galraro.app.market.view.FeedbackView mboundView1;
    @NonNull
    private final com.galraro.app.market.view.FeedbackView mboundView2;
    @NonNull
    private final com.galraro.app.market.view.FeedbackView mboundView3;
    @NonNull
    private final com.galraro.app.market.view.FeedbackView mboundView4;
    @NonNull
    private final com.galraro.app.market.view.FeedbackView mboundView5;
    /**
     * Click listener for the all-reviews button. It is created with this binding as its Listener
     * and source id 1, and executeBindings attaches it only on a full invalidate.
     */
    private final android.view.View.OnClickListener mCallback57;

    public StubUserFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills seven slots from the root. The casts below place the LinearLayout in
        // slot 0, the five feedback rows in slots 1 to 5, and the Button in slot 6, which is
        // handed to the parent constructor and then used as allReviews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private StubUserFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            );
        this.allReviews.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.galraro.app.market.view.FeedbackView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.galraro.app.market.view.FeedbackView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.galraro.app.market.view.FeedbackView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.galraro.app.market.view.FeedbackView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.galraro.app.market.view.FeedbackView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback57 = new com.galraro.app.market.generated.callback.OnClickListener(this, 1);
        // Invalidating last, after every view field and mCallback57 exist, makes the first binding
        // pass set every row and attach the button's click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a full invalidate is the 0x4 bit alone.
                // executeBindings tests that bit both in the ratings blocks (mask 0x6) and when
                // attaching the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the listener-only bit 0x1, counts as a pending pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 22 selects the listener and id 79 the data. Any other id returns false so the caller
        // knows the value was not taken. A value of the wrong type fails the cast with
        // ClassCastException.
        if (22 == variableId) {
            setListener((com.galraro.sdk.ui.listener.PassThroughListener) variable);
        }
        else if (79 == variableId) {
            setData((com.galraro.sdk.model.FeedbackWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener and sets bit 0x1. executeBindings never tests that bit, because
     * _internalCallbackOnClick reads mListener at click time, so a new listener takes effect
     * without any view update.
     */
    public void setListener(@Nullable com.galraro.sdk.ui.listener.PassThroughListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    /**
     * Bit 0x2 falls inside the 0x6 mask, so new data reruns the whole ratings block, including row
     * visibility and contents.
     */
    public void setData(@Nullable com.galraro.sdk.model.FeedbackWrapper Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step. A setter that runs during this pass
        // then sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galraro.sdk.model.FeedbackWrapper data = mData;
        java.util.List<com.galraro.sdk.model.Rating> dataRatings = null;
        int dataRatingsSize = 0;
        boolean dataRatingsSizeInt0 = false;
        boolean dataRatingsSizeInt1 = false;
        boolean dataRatingsSizeInt2 = false;
        boolean dataRatingsSizeInt3 = false;
        boolean dataRatingsSizeInt4 = false;
        boolean dataRatingsSizeInt5 = false;
        int dataRatingsSizeInt0ViewVISIBLEViewGONE = 0;
        int dataRatingsSizeInt1ViewVISIBLEViewGONE = 0;
        int dataRatingsSizeInt2ViewVISIBLEViewGONE = 0;
        int dataRatingsSizeInt3ViewVISIBLEViewGONE = 0;
        int dataRatingsSizeInt4ViewVISIBLEViewGONE = 0;
        int dataRatingsSizeInt5ViewVISIBLEViewGONE = 0;
        com.galraro.sdk.model.Rating dataRatingsGetInt0 = null;
        com.galraro.sdk.model.Rating dataRatingsGetInt1 = null;
        com.galraro.sdk.model.Rating dataRatingsGetInt2 = null;
        com.galraro.sdk.model.Rating dataRatingsGetInt3 = null;
        com.galraro.sdk.model.Rating dataRatingsGetInt4 = null;
        com.galraro.sdk.model.Rating ratingItem0 = null;
        com.galraro.sdk.model.Rating ratingItem1 = null;
        com.galraro.sdk.model.Rating ratingItem2 = null;
        com.galraro.sdk.model.Rating ratingItem3 = null;
        com.galraro.sdk.model.Rating ratingItem4 = null;

        // Runs on new data or a full invalidate. A null wrapper or a null ratings list leaves the
        // size at 0, so every threshold is false, and all five rows and the button end up GONE
        // with null feedback.
        if ((dirtyFlags & 0x6L) != 0) {

                if (data != null) {
                    // read data.ratings
                    dataRatings = data.getRatings();
                }
                if (dataRatings != null) {
                    // read data.ratings.size()
                    dataRatingsSize = dataRatings.size();
                }
                dataRatingsSizeInt4 = dataRatingsSize > 4;
                dataRatingsSizeInt2 = dataRatingsSize > 2;
                dataRatingsSizeInt0 = dataRatingsSize > 0;
                dataRatingsSizeInt5 = dataRatingsSize > 5;
                dataRatingsSizeInt3 = dataRatingsSize > 3;
                dataRatingsSizeInt1 = dataRatingsSize > 1;
            // the flags set here decide which list entries get read below
            if((dirtyFlags & 0x6L) != 0) {
                // The bits from 0x8 upward exist only in the local dirtyFlags and are never
                // written back to mDirtyFlags. Each threshold sets a bit for its true branch or
                // its false branch, and only the true-branch bits gate the get calls below.
                if(dataRatingsSizeInt4) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(dataRatingsSizeInt2) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(dataRatingsSizeInt0) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(dataRatingsSizeInt5) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(dataRatingsSizeInt3) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(dataRatingsSizeInt1) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x800000L;
                }
            }
                // read data.ratings.size() > 1 ? View.VISIBLE : View.GONE
                dataRatingsSizeInt1ViewVISIBLEViewGONE = ((dataRatingsSizeInt1) ? android.view.View.VISIBLE : android.view.View.GONE);
                // read data.ratings.size() > 5 ? View.VISIBLE : View.GONE
                dataRatingsSizeInt5ViewVISIBLEViewGONE = ((dataRatingsSizeInt5) ? android.view.View.VISIBLE : android.view.View.GONE);
                // read data.ratings.size() > 4 ? View.VISIBLE : View.GONE
                dataRatingsSizeInt4ViewVISIBLEViewGONE = ((dataRatingsSizeInt4) ? android.view.View.VISIBLE : android.view.View.GONE);
                // read data.ratings.size() > 2 ? View.VISIBLE : View.GONE
                dataRatingsSizeInt2ViewVISIBLEViewGONE = ((dataRatingsSizeInt2) ? android.view.View.VISIBLE : android.view.View.GONE);
                // read data.ratings.size() > 0 ? View.VISIBLE : View.GONE
                dataRatingsSizeInt0ViewVISIBLEViewGONE = ((dataRatingsSizeInt0) ? android.view.View.VISIBLE : android.view.View.GONE);
                // read data.ratings.size() > 3 ? View.VISIBLE : View.GONE
                dataRatingsSizeInt3ViewVISIBLEViewGONE = ((dataRatingsSizeInt3) ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        // Each get(i) runs only when its bit shows that size > i, so no index past the end is
        // read. For a list of 3, indices 0, 1 and 2 are read and indices 3 and 4 are not.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (dataRatings != null) {
                    // read data.ratings.get(1)
                    dataRatingsGetInt1 = dataRatings.get(1);
                }
        }
        if ((dirtyFlags & 0x100L) != 0) {

                if (dataRatings != null) {
                    // read data.ratings.get(4)
                    dataRatingsGetInt4 = dataRatings.get(4);
                }
        }
        if ((dirtyFlags & 0x100000L) != 0) {

                if (dataRatings != null) {
                    // read data.ratings.get(0)
                    dataRatingsGetInt0 = dataRatings.get(0);
                }
        }
        if ((dirtyFlags & 0x4000L) != 0) {

                if (dataRatings != null) {
                    // read data.ratings.get(3)
                    dataRatingsGetInt3 = dataRatings.get(3);
                }
        }
        if ((dirtyFlags & 0x400L) != 0) {

                if (dataRatings != null) {
                    // read data.ratings.get(2)
                    dataRatingsGetInt2 = dataRatings.get(2);
                }
        }

        // Row i receives entry i, or null when the list is too short. A row that becomes GONE
        // therefore also has its feedback cleared rather than keeping an old rating.
        if ((dirtyFlags & 0x6L) != 0) {

                // read data.ratings.size() > 4 ? data.ratings.get(4) : null
                ratingItem4 = ((dataRatingsSizeInt4) ? (dataRatingsGetInt4) : (null));
                // read data.ratings.size() > 2 ? data.ratings.get(2) : null
                ratingItem2 = ((dataRatingsSizeInt2) ? (dataRatingsGetInt2) : (null));
                // read data.ratings.size() > 1 ? data.ratings.get(1) : null
                ratingItem1 = ((dataRatingsSizeInt1) ? (dataRatingsGetInt1) : (null));
                // read data.ratings.size() > 3 ? data.ratings.get(3) : null
                ratingItem3 = ((dataRatingsSizeInt3) ? (dataRatingsGetInt3) : (null));
                // read data.ratings.size() > 0 ? data.ratings.get(0) : null
                ratingItem0 = ((dataRatingsSizeInt0) ? (dataRatingsGetInt0) : (null));
        }
        // With 6 ratings, rows 1 to 5 are VISIBLE with entries 0 to 4 and the button is VISIBLE.
        // With 5 ratings the button is GONE. Entries from index 5 onward are never placed in a
        // row.
        if ((dirtyFlags & 0x6L) != 0) {

            this.allReviews.setVisibility(dataRatingsSizeInt5ViewVISIBLEViewGONE);
            this.mboundView1.setVisibility(dataRatingsSizeInt0ViewVISIBLEViewGONE);
            this.mboundView1.setFeedback(ratingItem0);
            this.mboundView2.setVisibility(dataRatingsSizeInt1ViewVISIBLEViewGONE);
            this.mboundView2.setFeedback(ratingItem1);
            this.mboundView3.setVisibility(dataRatingsSizeInt2ViewVISIBLEViewGONE);
            this.mboundView3.setFeedback(ratingItem2);
            this.mboundView4.setVisibility(dataRatingsSizeInt3ViewVISIBLEViewGONE);
            this.mboundView4.setFeedback(ratingItem3);
            this.mboundView5.setVisibility(dataRatingsSizeInt4ViewVISIBLEViewGONE);
            this.mboundView5.setFeedback(ratingItem4);
        }
        // Only a full invalidate attaches the click listener, which happens in the pass triggered
        // by the constructor. Later data or listener changes leave the attachment in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.allReviews.setOnClickListener(mCallback57);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.galraro.sdk.ui.listener.PassThroughListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // The listener gets the clicked view's id, not sourceId. Nothing is called when either the
        // listener or the clicked view is null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull && callbackArg_0 != null) {





            listener.onViewClicked(callbackArg_0.getId());
        }
    }
}
