package com.caltenor.view.DragLayout;

/**
 * Told about the drawer moves of a {@link DragLayout}: a drag (or an open/close slide) began, the
 * main view moved (fraction 0 = closed .. 1 = fully open), and the movement came to rest.
 */
public interface DragListener {
    void onDragStart();

    void onDragging(float fraction);

    void onDragEnd();
}
