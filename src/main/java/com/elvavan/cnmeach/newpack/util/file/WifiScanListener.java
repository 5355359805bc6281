/*
 * Callback that receives the access points from a Wi-Fi scan, or null when the scan found none.
 */
package com.elvavan.cnmeach.newpack.util.file;

import java.util.List;

public interface WifiScanListener {
    void onScanResults(List results);
}
