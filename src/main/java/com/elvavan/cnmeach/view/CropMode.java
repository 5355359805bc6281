package com.elvavan.cnmeach.view;

/** What a touch on a {@link CropWindow} is doing: nothing, moving it, or resizing it. */
public enum CropMode {
    None, Move, Grow
}
