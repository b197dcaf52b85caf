/*
 * Shows a dialog where the buyer picks a quantity from 1 to the available stock, while a label
 * shows the total price for that quantity, and returns an Observable for the choice. The dialog is
 * built and shown first, and then the observable is handed back. Pressing the buy button emits the
 * picked quantity once, completes the stream and dismisses the dialog.
 */
package com.galraro.app.market.listing;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.galraro.app.market.R;
import com.galraro.sdk.view.ObservableDialog;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.text.NumberFormat;

/**
 * Prompt the user to pick a quantity from 1 to x.
 */
class QuantityPickerDialog extends ObservableDialog<Integer> {

    private final BigDecimal price;
    private final int quantityAvailable;

    /**
     * Show a quantity picker dialog.
     * @param price the current listing price
     * @param maxValue the max number of the listing
     * @return an {@link Observable} which emits the selected quantity
     */
    static Observable<Integer> showNewDialog(Context context, BigDecimal price,
        int maxValue) {
        final QuantityPickerDialog dialog = new QuantityPickerDialog(context, price, maxValue);
        dialog.show();

        return dialog.createObservable();
    }

    private QuantityPickerDialog(Context context, BigDecimal price, int quantityAvailable) {
        super(context, 0);

        this.price = price;
        this.quantityAvailable = quantityAvailable;

        init();
    }

    private void init() {
        setTitle(getContext().getString(R.string.dialog_quantity_title));
        setCancelable(true);

        final View innerView = getLayoutInflater().inflate(R.layout.dialog_quantity_picker, null);
        setView(innerView);

        final NumberPicker picker = innerView.findViewById(R.id.picker);

        final TextView priceView = innerView.findViewById(R.id.price);
        // The picker starts at its minimum of 1, so the unit price is also the total for the
        // starting value.
        setPriceText(priceView, price);

        picker.setMaxValue(quantityAvailable);
        picker.setMinValue(1);

        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                // Totals use BigDecimal multiplication, e.g. a price of 2.50 with 3 picked shows
                // 7.50, formatted as currency for the default locale.
                setPriceText(priceView, QuantityPickerDialog.this.price.multiply(BigDecimal.valueOf(newVal)));
            }
        });

        setButton(DialogInterface.BUTTON_POSITIVE,
            getContext().getString(R.string.galraro_buy),
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    final int quantity = picker.getValue();
                    // Without a subscriber the picked quantity is dropped, but the dialog is still
                    // dismissed. Cancelling by back press or outside touch skips this listener, so
                    // no quantity is emitted from here.
                    if (getSubscriber() != null) {
                        getSubscriber().onNext(quantity);
                        getSubscriber().onComplete();
                    }
                    dismiss();
                }
            });
    }

    private void setPriceText(TextView view, BigDecimal price) {
        view.setText(NumberFormat.getCurrencyInstance().format(price));
    }
}
