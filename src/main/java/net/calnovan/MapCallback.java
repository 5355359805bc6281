/*
 * Receives the field map from HttpFetcher.fetchAdInfo, or null when the fetch failed.
 */
package net.calnovan;

public interface MapCallback {
    void onResult(Object result);
}
