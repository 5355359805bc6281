/*
 * One-method callback that receives an int page index.
 */
package com.elvavan.cnmeach.view;

public interface GiftPageListener {

    public void onGiftPageChanged( int index );
}
