/*
 * Asks the user whether sales tax for a zip code and rate applies, and reports the answer through
 * an Observable of Boolean. The dialog is shown before the observable is returned, and both
 * buttons route to one click handler.
 */
package com.galraro.app.market.listing;

import android.content.Context;
import android.content.DialogInterface;

import com.galraro.app.market.R;
import com.galraro.sdk.view.ObservableDialog;

import io.reactivex.Observable;

public class TaxDialog extends ObservableDialog<Boolean> implements DialogInterface.OnClickListener {

    public static Observable<Boolean> showNewDialog(Context context, String zipCode, float taxRate) {
        final TaxDialog dialog = new TaxDialog(context, zipCode, taxRate);
        dialog.show();

        return dialog.createObservable();
    }

    private TaxDialog(Context context, String zipCode, float taxRate) {
        super(context, 0);

        init(zipCode, taxRate);
    }

    private void init(String zipCode, float taxRate) {
        setTitle(getContext().getString(R.string.dialog_title_tax));
        setMessage(getContext().getString(R.string.dialog_message_tax, zipCode, taxRate, zipCode));
        setButton(DialogInterface.BUTTON_POSITIVE, getContext().getString(R.string.dialog_button_positive_yes), this);
        setButton(DialogInterface.BUTTON_NEGATIVE, getContext().getString(R.string.dialog_button_negative_no), this);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // With no subscriber the click returns early, before dismiss(), so the dialog stays open.
        if (getSubscriber() == null) {
            return;
        }

        // Yes emits true and No emits false; either way the stream completes after one value.
        if (i == DialogInterface.BUTTON_POSITIVE) {
            getSubscriber().onNext(true);
        } else if (i == DialogInterface.BUTTON_NEGATIVE) {
            getSubscriber().onNext(false);
        }
        getSubscriber().onComplete();

        dismiss();
    }
}
