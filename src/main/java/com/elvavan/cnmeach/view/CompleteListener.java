package com.elvavan.cnmeach.view;

/**
 * The completion callback of the search inputs.
 */
public interface CompleteListener extends OnCompleteListener {
}
