/*
 * Header view that shows a title and a count badge for a group of checkboxes. Construction reads
 * the android text attribute into the title and inflates the header layout into this view.
 * setCheckboxes then registers this view as the listener on each box. From then on, every check
 * change recounts the checked boxes and refreshes the badge, which is hidden when the count is
 * zero.
 */
package com.galraro.app.market.listing.filter;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galraro.app.market.R;

import java.util.List;

public class FilterHeaderView extends ConstraintLayout implements CompoundButton.OnCheckedChangeListener {
    private TextView badge;
    private List<CheckBox> checkBoxes;

    public FilterHeaderView(Context context) {
        super(context);
        init(context, null);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Requests only android:text, so index 0 below refers to that single entry; with null
        // attrs the text may come back null and the title then starts empty.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.text });
        CharSequence text = a.getText(0);
        // Recycled before inflation because only the extracted text is kept; the TypedArray must
        // not be used after this.
        a.recycle();

        inflate(context, R.layout.view_filter_header, this);

        TextView title = findViewById(R.id.title);
        title.setText(text);

        // Cached because setBadgeNumber runs on every check change; setText looks the title up
        // again instead.
        badge = findViewById(R.id.badge);
    }

    public void setText(@NonNull String text) {
        TextView title = findViewById(R.id.title);
        title.setText(text);
    }

    public void setCheckboxes(@NonNull List<CheckBox> checkBoxes) {
        // Kept so onCheckedChanged can recount; until this is called the list is null and no box
        // has this view as its listener.
        this.checkBoxes = checkBoxes;

        int n=0;
        for (CheckBox c : checkBoxes) {
            c.setOnCheckedChangeListener(this);
            if (c.isChecked()) {
                n++;
            }
        }
        // Sets the badge from the boxes' current state, so three boxes with two already checked
        // show 2 without any click.
        setBadgeNumber(n);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Recounts the whole list rather than adjusting by the changed box, so the badge always
        // matches the real state; if one of two checked boxes is cleared it shows 1.
        int n=0;
        for (CheckBox c : checkBoxes) {
            if (c.isChecked()) {
                n++;
            }
        }
        setBadgeNumber(n);
    }

    public void setBadgeNumber(int n) {
        // A count of zero hides the badge; any other value is shown as its decimal text.
        if (n == 0) {
            badge.setVisibility(GONE);
        }
        else {
            badge.setText(String.valueOf(n));
            badge.setVisibility(VISIBLE);
        }
    }
}
