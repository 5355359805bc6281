package com.caltenor.view.library;

/**
 * Marks the callback object a paged panel keeps for its views.
 */
public interface ViewCallback {
}
