/*
 * Vertical radio group built from a list of FormComponentChoice models, with each inflated row
 * bound to its choice. setValue pushes a value into the models' checked flags, and
 * saveCheckedChoice reads those flags back to update the stored value. getValue returns that
 * stored value, so it reflects the last setValue or save rather than the live selection.
 */
package com.galraro.app.market.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.galraro.app.market.databinding.ItemFormComponentChoiceRadioBinding;
import com.galraro.sdk.model.FormComponentChoice;

import java.util.List;

public class FormRadioGroup extends RadioGroup {

    private String checkedValue;
    private List<FormComponentChoice> choices;

    public FormRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Clears earlier rows first, so repeated calls replace the rows instead of appending; the new
     * choices do not get checkedValue applied again.
     */
    public void setChoices(List<FormComponentChoice> choices) {
        this.choices = choices;
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        removeAllViews();
        for (FormComponentChoice choice : choices) {
            ItemFormComponentChoiceRadioBinding binding = ItemFormComponentChoiceRadioBinding.inflate(inflater, this, true);
            binding.setChoice(choice);
        }
    }

    public void setValue(String value) {
        checkedValue = value;
        setCheckedChoice(checkedValue);
    }

    private void setCheckedChoice(String value) {
        if (choices != null && value != null) {
            for (FormComponentChoice choice : choices) {
                choice.setChecked(choice.getValue().equals(value));
            }
        }
    }

    public String getValue() {
        return checkedValue;
    }

    /**
     * Needs setChoices to have run first. It returns the value of the first checked choice; with
     * none checked it returns null and keeps the old checkedValue.
     */
    public String saveCheckedChoice() {
        for (FormComponentChoice choice : choices) {
            if (choice.isChecked()) {
                checkedValue = choice.getValue();
                return checkedValue;
            }
        }
        return null;
    }
}
