/*
 * Runnable that sets the item's audioLength text, so the update can be posted to the UI thread
 * that owns the view.
 */
package com.elvavan.cnmeach.view;

class SweetItemSetTextTask implements Runnable {
    final PlazaSweetListItem item;
    final String text;

    SweetItemSetTextTask(PlazaSweetListItem item, String text) {
        this.item = item;
        this.text = text;
    }

    @Override
    public void run() {
        item.audioLength.setText(text);
    }
}
