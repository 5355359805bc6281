/*
 * Selection states for verification: none, pick photo, take photo, submit.
 */
package com.elvavan.cnmeach.newpack.activity;

enum VauthSelectType {
    AL_SUBMIT_VAUTH_NONE,
    AL_SUBMIT_VAUTH_SELECT_PHOTO,
    AL_SUBMIT_VAUTH_TAKE_PHOTO,
    AL_SUBMIT_VAUTH_SUBMIT
}
