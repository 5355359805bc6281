package com.elvavan.cnmeach.newpack.view.dialog;

import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.callback.IndexListener;
import com.elvavan.cnmeach.newpack.callback.SignalListener;

/**
 * The CustomDialog as the wallet callbacks hold it.
 */
public interface CustomDialog2 {

    void dismiss();
}
