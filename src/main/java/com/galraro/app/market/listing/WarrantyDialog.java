/*
 * Offers an optional warranty on an item through an Observable of Boolean. A checkbox toggles
 * whether the warranty price is added to the subtotal shown. Pressing OK emits whether the box is
 * checked. The dialog is shown before the observable is returned, and OK emits one value,
 * completes the stream and dismisses the dialog.
 */
package com.galraro.app.market.listing;

import android.content.Context;
import android.content.DialogInterface;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.galraro.app.market.R;
import com.galraro.sdk.view.ObservableDialog;

import io.reactivex.Observable;

/**
 * Prompt the user to optionally add a GalraroWarranty to the item.
 */
class WarrantyDialog extends ObservableDialog<Boolean> {

    /**
     * Whole integer amounts, formatted through the dollar_sign string resource.
     */
    private final int warrantyPrice;
    private final int subtotal;

    /**
     * Show a warranty dialog.
     * @param warrantyPrice the cost of the warranty
     * @param subtotal the listing price, without any additional fees
     * @return an {@link Observable} which emits whether to add a warranty to the listing
     */
    static Observable<Boolean> showNewDialog(Context context, int warrantyPrice, int subtotal) {
        final WarrantyDialog dialog = new WarrantyDialog(context, warrantyPrice, subtotal);
        dialog.show();

        return dialog.createObservable();
    }

    private WarrantyDialog(Context context, int warrantyPrice, int subtotal) {
        super(context, 0);

        this.warrantyPrice = warrantyPrice;
        this.subtotal = subtotal;

        init();
    }

    private void init() {
        setTitle(R.string.dialog_warranty_title);
        setCancelable(true);

        final View innerView = getLayoutInflater().inflate(R.layout.dialog_warranty, null);
        setView(innerView);

        ((TextView) innerView.findViewById(R.id.description))
            .setMovementMethod(LinkMovementMethod.getInstance());

        final TextView priceView = innerView.findViewById(R.id.price);

        final CheckBox checkBox = innerView.findViewById(R.id.checkbox);
        checkBox.setText(getContext().getString(R.string.dialog_warranty_checkbox, this.warrantyPrice));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Adds the warranty only when checked, e.g. a subtotal of 200 and a warranty of 15
                // show 215 when checked and 200 when unchecked.
                setPriceText(priceView, subtotal + (warrantyPrice * (b ? 1 : 0)));
            }
        });

        // The starting text shows the bare subtotal, since the listener above only runs on later
        // changes.
        setPriceText(priceView, subtotal);

        setButton(DialogInterface.BUTTON_POSITIVE,
            getContext().getString(android.R.string.ok),
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // With no subscriber the choice is dropped but the dialog still closes;
                    // cancelling by back press or outside touch emits nothing from here.
                    if (getSubscriber() != null) {
                        getSubscriber().onNext(checkBox.isChecked());
                        getSubscriber().onComplete();
                    }
                    dismiss();
                }
            });
    }

    private void setPriceText(TextView view, int amount) {
        view.setText(getContext().getResources().getString(R.string.dollar_sign, amount));
    }
}
