/*
 * Holds the child views of one user row, found once, and the user last bound to it, so a reused
 * row needs no new view lookups.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

import net.dalrira.UserInfo2;

public class AudioSelectHolder  {
    public NetworkedCacheableImageView avatar;
    public TextView nickView;
    public TextView selectedView;
    public CheckBox checkBox;
    public UserInfo2 item;
    public int position=0;

    final AudioSelectAdapter audioSelectAdapter;

    public AudioSelectHolder(AudioSelectAdapter audioSelectAdapter) {

        this.audioSelectAdapter = audioSelectAdapter;
    }
}
