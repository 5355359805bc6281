/*
 * Worker threads report Bundle results, HttpResultWrap results or exceptions through these three
 * methods.
 */
package net.calnovan;

import android.os.Bundle;

import net.dalrira.HttpResultWrap;

public interface ResultCallback {
    void onBundleReceived(Bundle result);

    void onError(Exception result);

    void onSuccess(HttpResultWrap result);
}
