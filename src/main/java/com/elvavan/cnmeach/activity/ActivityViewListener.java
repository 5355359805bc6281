/*
 * Marks activity view listeners as AnimationCallback types and adds no methods of its own.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.view.callback.AnimationCallback;

public interface ActivityViewListener extends AnimationCallback {
}
