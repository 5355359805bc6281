package com.elvavan.cnmeach.newpack.callback;

/**
 * Adds no methods; implementers still handle back press, load error and stop.
 */
public interface ActivityListener extends BackPressListener {

}
