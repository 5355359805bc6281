package com.elvavan.cnmeach.newpack.context;

/**
 * The avatar bitmap source a screen may hand to its list adapters and chat views. Every screen
 * passes none (null): the views load their avatars through the image cache themselves, so no
 * member of it is called.
 */
public class AvatarBitmapProcessor {
}
