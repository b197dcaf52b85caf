/*
 * Spinner that shows FormComponentChoice items and tracks the value string of the selected one.
 * Selections arrive through the item-selected callback installed by init. That callback looks up
 * the choice by position, stores its value and forwards it to the optional OnValueChangedListener.
 * setValue works the other way, mapping a value to a position.
 */
package com.galraro.app.market.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import com.galraro.app.market.R;
import com.galraro.sdk.model.FormComponentChoice;

import java.util.List;

public class FormSpinner extends AppCompatSpinner {

    /**
     * Same list the adapter shows, so adapter positions index it directly in onItemSelected.
     */
    private List<FormComponentChoice> choices;
    private OnValueChangedListener listener;
    private String value;

    public FormSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FormSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public FormSpinner(Context context, AttributeSet attrs, int defStyleAttr, int mode) {
        super(context, attrs, defStyleAttr, mode);
        init();
    }

    public FormSpinner(Context context, AttributeSet attrs, int defStyleAttr, int mode, Resources.Theme popupTheme) {
        super(context, attrs, defStyleAttr, mode, popupTheme);
        init();
    }

    private void init() {
        setListener();
    }

    public void setChoices(List<FormComponentChoice> choices) {
        this.choices = choices;
        ArrayAdapter<FormComponentChoice> adapter = new ArrayAdapter<>(getContext(), R.layout.item_simple_textview, choices);
        setAdapter(adapter);
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        this.listener = listener;
    }

    private void setListener() {
        setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores value before notifying, so getValue already returns the new value while
                // the listener runs.
                FormComponentChoice choice = choices.get(position);
                value = choice.getValue();
                if (listener != null) {
                    listener.onValueChanged(choice.getValue());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    public String getValue() {
        return value;
    }

    /**
     * The value is stored even when choices is null or nothing matches. Any selection change this
     * causes can fire onItemSelected, which also notifies the listener.
     */
    public void setValue(String value) {
        this.value = value;
        setSelection(value);
    }

    /**
     * Overloads the platform setSelection(int); the call inside the loop resolves to the int
     * version.
     */
    private void setSelection(String value) {
        if (choices != null && value != null) {
            // There is no early exit, so if several choices share the value the last matching
            // index ends up selected.
            for (int i = 0; i < choices.size(); i++) {
                if (value.equals(choices.get(i).getValue())) {
                    setSelection(i);
                }
            }
        }
    }

    public interface OnValueChangedListener {
        void onValueChanged(String value);
    }
}
