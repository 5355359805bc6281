/*
 * Handles a click on one row of the region picker, which stacks SelectRegionActivity by level.
 * Level 0 picks a country and opens level 1. Level 1 either opens level 2 for a province or saves
 * country and city. Level 2 saves province and city. Saving writes to the session and closes the
 * region screens.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.App;
import net.dalrira.ItemListHolder;
import net.dalrira.ListResponse;

import java.io.Serializable;

class RegionItemClickListener implements View.OnClickListener {

    final SelectRegionActivity activity;
    final int position;
    final ListResponse regionItem;
    final String regionName;

    RegionItemClickListener(SelectRegionActivity selectRegionActivity, int index, ListResponse item, String name) {
        this.activity = selectRegionActivity;
        this.position = index;
        this.regionItem = item;
        this.regionName = name;
    }

    @Override
    public void onClick(View view) {
        Intent regionIntent = new Intent(activity, SelectRegionActivity.class);
        // Only levels 0 to 2 act; any other level ignores the click.
        switch (activity.level) {
            case 0:
                regionIntent.putExtra("level", 1);
                // Position must index countries; the country is kept on this activity and also
                // passed on as the region extra.
                activity.selectedCountry = (ItemListHolder) activity.countries.get(position);
                regionIntent.putExtra("region", activity.selectedCountry);
                activity.startActivityWithAnim(regionIntent);
                break;
            case 1:
                // A null item makes a level-1 click do nothing.
                if (regionItem != null) {
                    // Items with sub-regions open the next level, others are stored directly
                    if (regionItem.hasChildren()) {
                        regionIntent.putExtra("level", 2);
                        regionIntent.putExtra("region", activity.selectedCountry);
                        // The position is reused to index the selected country's children, so the
                        // list rows must match that child order.
                        regionIntent.putExtra("province",
                                (Serializable) activity.selectedCountry.getChildren().get(position));
                        activity.startActivityWithAnim(regionIntent);
                    } else {
                        // At level 1 the country name goes into the session's province slot and
                        // the item name into its city slot.
                        App.Session.setProvince(activity.selectedCountry.getName());
                        App.Session.setCity(regionItem.getName());
                        activity.closeRegionActivities();
                    }
                }
                break;
            case 2:
                App.Session.setProvince(activity.selectedProvince.getName());
                App.Session.setCity(regionName);
                activity.closeRegionActivities();
                break;
        }
    }
}
