/*
 * One-method callback receiving an int index, which PageControlListener forwards to page
 * indicators.
 */
package com.elvavan.cnmeach.view;

public interface PageSwitchListener {

    public void onPageSwitched( int index );
}
