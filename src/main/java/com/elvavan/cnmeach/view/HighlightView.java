package com.elvavan.cnmeach.view;

import android.view.View;

/** Another name for {@link CropWindow}, used by the crop screen's face detection. */
public class HighlightView extends CropWindow {

    public HighlightView(View view) {
        super(view);
    }
}
