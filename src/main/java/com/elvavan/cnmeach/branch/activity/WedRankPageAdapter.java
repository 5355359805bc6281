/*
 * Fills each page of a paged view with one couple from items: both nicknames, an optional date,
 * both avatars, verified marks, fame badges and a status label. Page views are inflated once and
 * kept in a WedRankViewHolder stored as the tag. Each bind resets visibility before showing what
 * the current couple needs, so a recycled page does not keep marks from an earlier couple.
 */
package com.elvavan.cnmeach.branch.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltenor.view.library.PagedAdapter;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.RequestParams;

class WedRankPageAdapter extends PagedAdapter {
    /**
     * Elements are read as RequestParams in getView. The constructor replaces this empty list with
     * the caller's list, whose size is the page count.
     */
    private ArrayList items = new ArrayList();
    final LiTangActivity activity;

    public WedRankPageAdapter(LiTangActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns null and getItemId returns 0 for every position; only getView reads
        // items.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WedRankViewHolder holder;
        // A fresh page inflates wed_rank_viewpager_item and resolves its views once; later binds
        // reuse the holder from the tag.
        if (convertView == null) {
            holder = new WedRankViewHolder(this.activity);
            convertView = App.layoutInflater.inflate(R.layout.wed_rank_viewpager_item, null);
            holder.dateText = ((TextView) convertView.findViewById(R.id.wed_viewpager_date_txt));
            holder.husbandNameText = ((TextView) convertView.findViewById(R.id.wed_viewpager_hus_name_txt));
            holder.wifeNameText = ((TextView) convertView.findViewById(R.id.wed_viewpager_wife_name_txt));
            holder.statusText = ((TextView) convertView.findViewById(R.id.status));
            holder.husbandAvatar = ((NetworkedCacheableImageView) convertView.findViewById(R.id.hus_avatar));
            holder.wifeAvatar = ((NetworkedCacheableImageView) convertView.findViewById(R.id.wife_avatar));
            holder.husbandCertImage = ((ImageView) convertView.findViewById(R.id.hus_renzheng));
            holder.wifeCertImage = ((ImageView) convertView.findViewById(R.id.wife_renzheng));
            holder.husbandFameImage = ((ImageView) convertView.findViewById(R.id.hus_fame_img));
            holder.wifeFameImage = ((ImageView) convertView.findViewById(R.id.wife_fame_img));
            convertView.setTag(holder);
        } else {
            holder = (WedRankViewHolder) convertView.getTag();
        }

        // Set on every bind, so recycled pages keep filling the pager.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        convertView.setLayoutParams(layoutParams);
        // Position must lie within items, and the element must be a RequestParams, or get or the
        // cast throws.
        RequestParams wed = (RequestParams) this.items.get(position);

        // Both nicknames pass through activity.checkLength before they are set.
        holder.husbandNameText.setText(this.activity.checkLength(wed.husNick));
        holder.wifeNameText.setText(this.activity.checkLength(wed.wifeNick));

        // An empty or null date is hidden through goneView; otherwise the date is set and the
        // view is shown, which undoes a hide left over from a recycled page.
        if (TextUtils.isEmpty(wed.dateText))
            this.activity.goneView(holder.dateText);
        else {
            holder.dateText.setText(wed.dateText);
            this.activity.showView((View) holder.dateText);
        }

        // The avatars load with the same arguments the sworn-group pages use.
        holder.husbandAvatar.loadImage(wed.husAvatar, false, 100.0F, "LiTangActivity");

        holder.wifeAvatar.loadImage(wed.wifeAvatar, false, 100.0F, "LiTangActivity");

        // Verified marks are set aside and shown again only when the matching flag is true.
        this.activity.goneView(holder.husbandCertImage);
        this.activity.goneView(holder.wifeCertImage);

        if (wed.husVerified) {
            this.activity.showView(holder.husbandCertImage);
        }
        if (wed.wifeVerified) {
            this.activity.showView(holder.wifeCertImage);
        }

        // Fame images are set aside first, then UiHelper.setCelebrityBadgeSmall receives husFamily
        // or wifeFamily together with each image. Whether an image reappears is up to that helper.
        this.activity.goneView(holder.husbandFameImage);
        this.activity.goneView(holder.wifeFameImage);
        UiHelper.setCelebrityBadgeSmall(wed.husFamily, holder.husbandFameImage);
        UiHelper.setCelebrityBadgeSmall(wed.wifeFamily, holder.wifeFameImage);
        // Only status 4, 5 and 6 set a label from string resources; any other value leaves
        // statusText untouched in this bind.
        switch (wed.status) {
            case 4:
                holder.statusText.setText(this.activity.getString(R.string.string_living));
                break;
            case 5:
                holder.statusText.setText(this.activity.getString(R.string.string_has_married));
                break;
            case 6:
                holder.statusText.setText(this.activity.getString(R.string.string_dating_matches_step_unstart));
                break;
        }
        return convertView;

    }
}
