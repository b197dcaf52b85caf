/*
 * Shows a dialog asking the user to take verification photos for a listing, and returns the answer
 * as an Observable<Boolean>. showNewDialog builds the dialog, shows it and then returns the stream
 * from createObservable. The positive button emits true and completes the stream. Cancelling emits
 * false and completes it. The listing code is highlighted inside the message in green, bold and at
 * a slightly larger size.
 */
package com.galraro.app.market.listing;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.galraro.app.market.R;
import com.galraro.sdk.view.ObservableDialog;

import io.reactivex.Observable;

public class AddVerificationPhotoDialog extends ObservableDialog<Boolean> {

    /**
     * The dialog is already visible when the caller subscribes. Values reach the caller through
     * getSubscriber, and the button handler checks that for null before emitting.
     */
    public static Observable<Boolean> showNewDialog(Context context, String listingCode) {

        AddVerificationPhotoDialog dialog = new AddVerificationPhotoDialog(context, listingCode);
        dialog.show();

        return dialog.createObservable();
    }

    private DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {

            // Only the positive button emits a value. Any other button just dismisses the dialog,
            // with no emission.
            if (which == DialogInterface.BUTTON_POSITIVE) {
                if (getSubscriber() != null) {
                    getSubscriber().onNext(true);
                    getSubscriber().onComplete();
                }
            }

            dismiss();
        }
    };

    private AddVerificationPhotoDialog(Context context, String listingCode) {
        super(context, 0);
        init(listingCode);
    }

    private void init(String listingCode) {
        setTitle(getContext().getString(R.string.dialog_title_verification_photo));

        String message = getContext().getResources().getString(R.string.dialog_message_verification_photo, listingCode);
        // indexOf finds the first place the code appears in the formatted message, and all three
        // spans cover start to start + length. For example, with the message "Listing AB12 needs
        // photos" and the code "AB12", the spans run from 8 to 12.
        int start = message.indexOf(listingCode);
        SpannableString s = new SpannableString(message);
        s.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.galraro_green)), start, start + listingCode.length(), 0);
        s.setSpan(new StyleSpan(Typeface.BOLD), start, start + listingCode.length(), 0);
        s.setSpan(new RelativeSizeSpan(1.1f), start, start + listingCode.length(), 0);
        setMessage(s);
        // Only the positive button is added, so apart from that button the dialog can only be left
        // by cancelling.
        setButton(DialogInterface.BUTTON_POSITIVE, getContext().getString(R.string.dialog_button_positive_verification_photo), listener);

        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                getSubscriber().onNext(false);
                getSubscriber().onComplete();
            }
        });


    }
}
