/*
 * Confirms a choice in a picker popup: it reads the selected index from the grid's adapter, writes
 * the matching option text into the target view, signals the step handler and closes the popup.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.elvavan.cnmeach.newpack.adapter.SelectDialogAdapter;

import java.util.ArrayList;

class PickerSelectClick implements View.OnClickListener {

    final DatingProfileActivity datingActivity;
    final GridView gridView;
    final ArrayList options;
    final TextView valueView;

    PickerSelectClick(DatingProfileActivity activity,
            GridView gridView, ArrayList options, TextView valueView) {
        datingActivity = activity;
        this.gridView = gridView;
        this.options = options;
        this.valueView = valueView;
    }

    @Override
    public void onClick(View view) {
        // The grid's adapter must be a SelectDialogAdapter and its selected index must lie inside
        // options, or the click throws.
        int selected = ((SelectDialogAdapter) gridView.getAdapter()).getSelectedIndex();
        String currentValue = (String) options.get(selected);
        valueView.setText(currentValue);
        // Steps 1 and 2 send their own number as an empty message; any other step sends nothing.
        switch (datingActivity.currentStep) {
            case 1:
                datingActivity.stepHandler.sendEmptyMessage(1);
                break;
            case 2:
                datingActivity.stepHandler.sendEmptyMessage(2);
                break;
        }
        if (datingActivity.popup != null) {
            datingActivity.popup.dismiss();
        }
    }
}
