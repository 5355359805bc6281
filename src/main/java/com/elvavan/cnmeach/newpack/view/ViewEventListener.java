package com.elvavan.cnmeach.newpack.view;

/** Another name for {@link ViewListener}, used by some screens. */
public interface ViewEventListener extends ViewListener {
}
