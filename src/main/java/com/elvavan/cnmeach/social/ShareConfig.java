package com.elvavan.cnmeach.social;

/**
 * The image URL of the show being shared, stored before the share popup opens
 * (App.showShowShareDialog).
 */
public class ShareConfig {
    public static String imageUrl;
}
