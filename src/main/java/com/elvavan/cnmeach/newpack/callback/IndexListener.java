/*
 * One callback that hands the listener a new int index.
 */
package com.elvavan.cnmeach.newpack.callback;

public interface IndexListener {

    public void onIndexChanged(int index);
}
