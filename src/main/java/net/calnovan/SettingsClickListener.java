/*
 * Click handler that closes its CustomDialog and then opens the SystemSetting screen from the
 * LooveeService, using the held BaseActivity as the intent's context.
 */
package net.calnovan;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.activity.SystemSetting;
import com.elvavan.cnmeach.util.CustomDialog;

class SettingsClickListener implements View.OnClickListener {
    final LooveeService service;
    final CustomDialog dialog;
    final BaseActivity activity;

    SettingsClickListener(LooveeService service, CustomDialog dialog, BaseActivity activity) {
        this.service = service;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the new screen starts, so it does not remain over the
        // settings page.
        this.dialog.dismiss();
        Intent intent = new Intent(this.activity, SystemSetting.class);
        if (intent != null) {
            // Needed when starting an activity from a service
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // The service starts the activity, not the BaseActivity, which is why the new-task flag
        // above is needed.
        this.service.startActivity(intent);
    }
}
