/*
 * Lists comments vertically through CommentAdapter and turns a tap on an item into a request to
 * open the commenter's user page. The view stores the listener and the commentsEnabled flag, and
 * setComments passes both to each new adapter. Their setters also forward changes to an adapter
 * that is already attached, so the setters and setComments may be called in either order. Item
 * taps reach onAdapterItemClicked because the view passes itself to the adapter.
 */
package com.galraro.app.market.listing;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.app.market.FragmentHoldingActivity;
import com.galraro.app.market.adapter.CommentAdapter;
import com.galraro.app.market.view.DividerItemDecoration;
import com.galraro.sdk.model.Comment;
import com.galraro.sdk.ui.list.OnAdapterItemClickedListener;
import com.galraro.sdk.ui.listener.PassThroughListener;

import java.util.List;

public class CommentRecyclerView extends RecyclerView implements OnAdapterItemClickedListener {

    private PassThroughListener listener;
    private boolean commentsEnabled = true;

    public CommentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public CommentRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    private void init() {
        setLayoutManager(new LinearLayoutManager(getContext()));
        setHasFixedSize(false);

        // Converts a 72dp divider inset to pixels for this screen's density. For example, at
        // density 3.0 this gives 216 px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72, getResources().getDisplayMetrics());
        addItemDecoration(new DividerItemDecoration(getContext(), padding));
    }

    public void setComments(List<Comment> comments) {
        // Each call replaces the whole adapter with a new one built from the current listener and
        // flag.
        setAdapter(new CommentAdapter(comments, listener, this, commentsEnabled));
    }

    public void setListener(PassThroughListener listener) {
        this.listener = listener;

        if (getAdapter() != null) {
            ((CommentAdapter) getAdapter()).setAddCommentListener(listener);
        }
    }

    public void setCommentsEnabled(boolean commentsEnabled) {
        this.commentsEnabled = commentsEnabled;

        if (getAdapter() != null) {
            ((CommentAdapter) getAdapter()).setCommentsEnabled(commentsEnabled);
        }
    }

    @Override
    public void onAdapterItemClicked(int position) {
        // Nothing happens without a listener. The cast reads the adapter set by setComments, and
        // the context must be an Activity for the user-page intent.
        if (listener != null) {
            Comment comment = ((CommentAdapter) getAdapter()).getItemAt(position);

            // A null comment for the tapped position is ignored.
            if (comment != null) {
                listener.onStartActivity(FragmentHoldingActivity.Companion.intentUserFragment((Activity) getContext(), comment.getUser().getCode()));
            }
        }
    }
}
