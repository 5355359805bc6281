/*
 * Renders online users from the list handed in by VauthActivity, one row per element, reusing rows
 * through a view holder on online_item_layout. getView takes the OnlineUser at each position, lets
 * the activity bind its avatar and name, fills the text fields, and picks badges through UiHelper
 * from the goddess, celebrity, vauth and VIP levels. The list reference is stored, not copied, so
 * getCount and getView read whatever that list holds at call time.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.adapter.DefaultListAdapter;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.duimianduixiang.R;
import net.dalrira.OnlineUser;

import java.util.ArrayList;

class VauthListAdapter extends DefaultListAdapter {
    private ArrayList items;
    final VauthActivity activity;

    public VauthListAdapter(VauthActivity vauthActivity, ArrayList items) {
        this.activity = vauthActivity;
        this.items = items;
    }
    
    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }
    
    @Override
    public long getItemId(int position) {
        // Ids are the row positions themselves, so an id names a slot rather than a user and
        // changes meaning when the list shifts.
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VauthViewHolder viewHolder;
        
        // A null convertView means no recycled row is available: a new row is inflated, each child
        // view is looked up once and cached in a holder stored as the view's tag. Recycled rows
        // read that holder back instead.
        if (null == convertView) {
            viewHolder = new VauthViewHolder(this);
            convertView = App.layoutInflater.inflate(R.layout.online_item_layout, null);
                
            viewHolder.avatar = (NetworkedCacheableImageView) convertView.findViewById(R.id.icon);
            viewHolder.celebrityIcon = (ImageView) convertView.findViewById(R.id.iv_ismingren);
            viewHolder.vauthIcon = (ImageView) convertView.findViewById(R.id.iv_isv);
            viewHolder.vipIcon = (ImageView) convertView.findViewById(R.id.iv_vipLevel);
            viewHolder.goddessIcon = (ImageView) convertView.findViewById(R.id.iv_goddesslevel);
            viewHolder.sexIcon = (ImageView) convertView.findViewById(R.id.iv_sex);
            viewHolder.nickText = (TextView) convertView.findViewById(R.id.tv_nick);
            viewHolder.goddessLevelText = (TextView) convertView.findViewById(R.id.tv_goddesslevel);
            viewHolder.distanceText = (TextView) convertView.findViewById(R.id.tv_distance);
            viewHolder.constellationText = (TextView) convertView.findViewById(R.id.tv_constellation);
            viewHolder.ageText = (TextView) convertView.findViewById(R.id.tv_age);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (VauthViewHolder) convertView.getTag();
        }

        OnlineUser user = (OnlineUser) items.get(position);

        (this.activity).bindAvatar(viewHolder.avatar, user);
        (this.activity).bindName(viewHolder.nickText, user);

        // Recycled rows still show the previous user's text, so distance is blanked on every bind.
        viewHolder.distanceText.setText("");
        viewHolder.constellationText.setText(user.getConstellation());
        viewHolder.goddessLevelText.setText(user.getGoddessLevel());
        // The age is followed directly by the R.string.age text, so an age of 25 becomes 25
        // followed by that string.
        viewHolder.ageText.setText(
        		user.getAge() + (this.activity).getResources().getString(R.string.age)
        		);

        // Goddess level text that fails to parse counts as 0. For example, "2" is above 0, so the
        // sex icon is hidden and the deity badge is shown. "" or "0" hides both goddess views and
        // shows the gender icon.
        if (NumberParser.parseIntOrDefault(user.getGoddessLevel(), 0) > 0) {
            viewHolder.sexIcon.setVisibility(View.GONE);
            UiHelper.setDeityBadge((this.activity), viewHolder.goddessIcon, viewHolder.goddessLevelText, user.getSex(),
                    user.getGoddessLevel());
        } else {
            viewHolder.goddessIcon.setVisibility(View.GONE);
            viewHolder.goddessLevelText.setVisibility(View.GONE);
            viewHolder.sexIcon.setVisibility(View.VISIBLE);
            UiHelper.setGenderIcon(user.getSex(), viewHolder.sexIcon);
        }

        // An empty celebrity level shows badge level 0; non-empty text must parse as an int or
        // Integer.parseInt throws NumberFormatException.
        if (!TextUtils.isEmpty(user.getCelebrityLevel())) {
            UiHelper.setCelebrityBadgeSmall(Integer.parseInt(user.getCelebrityLevel()), viewHolder.celebrityIcon);
        } else {
            UiHelper.setCelebrityBadgeSmall(0, viewHolder.celebrityIcon);
        }
        // getVauth is parsed directly, so it must hold integer text for the row to bind.
        UiHelper.setVisibleIfPositive(Integer.parseInt(user.getVauth()), viewHolder.vauthIcon);
        // Same rule as the celebrity level: empty means VIP level 0, otherwise the text must parse
        // as an int.
        if (!TextUtils.isEmpty(user.getVipLevel())) {
            UiHelper.setVipIcon(Integer.parseInt(user.getVipLevel()), viewHolder.vipIcon, false);
        } else {
            UiHelper.setVipIcon(0, viewHolder.vipIcon, false);
        }
        return convertView;
    }

    @Override
    public int getKind() {
        // Returns the same value as getCount.
        return items.size();
    }
}
