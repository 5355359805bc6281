package com.elvavan.cnmeach.newpack.adapter;

/**
 * Base of the list adapters that load bitmaps themselves: the ListAdapterBase under the name
 * these adapters use.
 */
public class BaseBitmapAdapter extends ListAdapterBase {

    public BaseBitmapAdapter() {
        super();
    }
}
