package com.elvavan.cnmeach.newpack.callback;

/**
 * Marker type of the item callbacks of a profile page (photos, gifts, honors). The callers only
 * hold and pass these objects; each implementation has its own methods.
 */
public interface ItemCallback {
}
