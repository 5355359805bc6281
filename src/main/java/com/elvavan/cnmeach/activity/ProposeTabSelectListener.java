/*
 * Handles a gallery pick on the proposal screen. It makes the chosen item the only selected one,
 * stores its url as the current tab's view id, and redraws the part of the preview that tab
 * controls.
 */
package com.elvavan.cnmeach.activity;

import com.caltenor.view.library.OnItemSelectedListener;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.dalrira.Photo;

class ProposeTabSelectListener implements OnItemSelectedListener{
    final ProposeActivity activity;

    ProposeTabSelectListener(ProposeActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int i) {

        // A null gallery list or an index past its end is ignored, and nothing is changed.
        if (this.activity.galleryItems != null && this.activity.galleryItems.size() > i){
            Photo photo = this.activity.galleryItems.get(i);
            this.activity.clearSelections();
            photo.setSelected(true);
            this.activity.galleryAdapter.notifyDataSetChanged();
            this.activity.setTabViewId(photo.getUrl());

            // Tab 1 redraws the special text, 2 the couple icons, 3 the ring and 4 the background.
            // Any other tab updates only the selection and the view id.
            switch (this.activity.selectedTab){
                case 1:
                    this.activity.setSpecialText(NumberParser.parseIntOrDefault(photo.getUrl(), 0),photo.getMd5());
                    break;
                case 2:
                    this.activity.setCoupleIcons(NumberParser.parseIntOrDefault(photo.getUrl(), 0));
                    break;
                case 3:
                    this.activity.setRingImage(NumberParser.parseIntOrDefault(photo.getUrl(), 0));
                    break;
                case 4:
                    this.activity.setBackground(NumberParser.parseIntOrDefault(photo.getUrl(),0));
                    break;
            }
        }

    }
};
