package com.elvavan.cnmeach.newpack.adapter;

/**
 * Base of the list adapters that show images: the ListAdapterBase, whose base URL is the tag the
 * adapter's images are loaded under (the screen's name, passed to
 * NetworkedCacheableImageView.loadImage), so that the screen can release them together.
 */
public class BaseImageAdapter extends ListAdapterBase {

    public BaseImageAdapter() {
        super();
    }

    public void setImageTag(String tag) {
        setBaseUrl(tag);
    }
}
