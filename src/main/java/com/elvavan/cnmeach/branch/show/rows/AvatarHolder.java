/*
 * Plain holder for one user row's avatar, name, age, city, status and icon views, plus the
 * ExpandableUserAdapter given at construction. It has no logic, so callers fill and read its
 * fields directly.
 */
package com.elvavan.cnmeach.branch.show.rows;

import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

class AvatarHolder {
    public NetworkedCacheableImageView avatar;
    public TextView nameText;
    public TextView ageText;
    public ImageView genderIcon;
    ImageView badgeIcon;// 徽章
    ImageView flagIcon;// 覆盖image
    public TextView cityText;
    TextView statusText;
    public ImageView levelIcon;// 等级
    ImageView medalIcon;// 勋章
    public ImageView vipIcon;
    final ExpandableUserAdapter adapter;

    AvatarHolder(ExpandableUserAdapter adapter) {
        this.adapter=adapter;
    }
}
