/*
 * Source kind that tells MusicPlayer which loader rebuilds a released player.
 */
package com.elvavan.cnmeach.newpack.util.player;

enum PlayType {
    AL_MUSIC_TYPE_STRING_PATH,
    AL_MUSIC_TYPE_URI,
    AL_MUSIC_TYPE_RAW_SOURCE,
}
