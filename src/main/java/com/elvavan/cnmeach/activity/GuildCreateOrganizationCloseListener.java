/*
 * Click listener that closes the guild organization creation screen by finishing the activity
 * passed to its constructor, whichever view was clicked.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class GuildCreateOrganizationCloseListener implements View.OnClickListener {
    final GuildCreateOrganizationActivity activity;

    GuildCreateOrganizationCloseListener(GuildCreateOrganizationActivity guildcreateorganizationactivity) {
        activity = guildcreateorganizationactivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
