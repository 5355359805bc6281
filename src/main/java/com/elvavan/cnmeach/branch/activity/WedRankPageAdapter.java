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

/**
 * Pages wedding entries; each item must be a RequestParams or getView fails its cast.
 */
class WedRankPageAdapter extends PagedAdapter {
    private ArrayList items = new ArrayList();
    final LiTangActivity activity;

    public WedRankPageAdapter(LiTangActivity paramLiTangActivity, ArrayList paramArrayList) {
        this.activity = paramLiTangActivity;
        // The caller's list is kept, not copied, so changes to it change the page count.
        this.items = paramArrayList;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int paramInt) {
        return null;
    }

    @Override
    public long getItemId(int paramInt) {
        return 0L;
    }

    @Override
    public View getView(int paramInt, View paramView, ViewGroup parent) {
        WedRankViewHolder localViewHolder;
        if (paramView == null) {
            localViewHolder = new WedRankViewHolder(this.activity);
            paramView = App.layoutInflater.inflate(R.layout.wed_rank_viewpager_item, null);
            localViewHolder.dateText = ((TextView) paramView.findViewById(R.id.wed_viewpager_date_txt));
            localViewHolder.husbandNameText = ((TextView) paramView.findViewById(R.id.wed_viewpager_hus_name_txt));
            localViewHolder.wifeNameText = ((TextView) paramView.findViewById(R.id.wed_viewpager_wife_name_txt));
            localViewHolder.statusText = ((TextView) paramView.findViewById(R.id.status));
            localViewHolder.husbandAvatar = ((NetworkedCacheableImageView) paramView.findViewById(R.id.hus_avatar));
            localViewHolder.wifeAvatar = ((NetworkedCacheableImageView) paramView.findViewById(R.id.wife_avatar));
            localViewHolder.husbandCertImage = ((ImageView) paramView.findViewById(R.id.hus_renzheng));
            localViewHolder.wifeCertImage = ((ImageView) paramView.findViewById(R.id.wife_renzheng));
            localViewHolder.husbandFameImage = ((ImageView) paramView.findViewById(R.id.hus_fame_img));
            localViewHolder.wifeFameImage = ((ImageView) paramView.findViewById(R.id.wife_fame_img));
            paramView.setTag(localViewHolder);
        } else {
            localViewHolder = (WedRankViewHolder) paramView.getTag();
        }

        // Set on every bind, so recycled pages keep filling the pager.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        paramView.setLayoutParams(layoutParams);
        RequestParams localRequestParams = (RequestParams) this.items.get(paramInt);

        localViewHolder.husbandNameText.setText(this.activity.checkLength(localRequestParams.husNick));
        localViewHolder.wifeNameText.setText(this.activity.checkLength(localRequestParams.wifeNick));

        // An empty or null date is hidden through goneView; otherwise the date is set and the
        // view is shown, which undoes a hide left over from a recycled page.
        if (TextUtils.isEmpty(localRequestParams.dateText))
            this.activity.goneView(localViewHolder.dateText);
        else {
            localViewHolder.dateText.setText(localRequestParams.dateText);
            this.activity.showView((View) localViewHolder.dateText);
        }

        localViewHolder.husbandAvatar.loadImage(localRequestParams.husAvatar, false, 100.0F, "LiTangActivity");

        localViewHolder.wifeAvatar.loadImage(localRequestParams.wifeAvatar, false, 100.0F, "LiTangActivity");

        // Both marks start hidden so a recycled page cannot keep the previous couple's verified
        // state.
        this.activity.goneView(localViewHolder.husbandCertImage);
        this.activity.goneView(localViewHolder.wifeCertImage);

        if (localRequestParams.husVerified) {
            this.activity.showView(localViewHolder.husbandCertImage);
        }
        if (localRequestParams.wifeVerified) {
            this.activity.showView(localViewHolder.wifeCertImage);
        }

        // Fame images are reset before every bind; what shows afterwards is decided by
        // setCelebrityBadgeSmall.
        this.activity.goneView(localViewHolder.husbandFameImage);
        this.activity.goneView(localViewHolder.wifeFameImage);
        UiHelper.setCelebrityBadgeSmall(localRequestParams.husFamily, localViewHolder.husbandFameImage);
        UiHelper.setCelebrityBadgeSmall(localRequestParams.wifeFamily, localViewHolder.wifeFameImage);
        // Only statuses 4, 5 and 6 set text; any other value leaves statusText as it was.
        switch (localRequestParams.status) {
            case 4:
                localViewHolder.statusText.setText(this.activity.getString(R.string.string_living));
                break;
            case 5:
                localViewHolder.statusText.setText(this.activity.getString(R.string.string_has_married));
                break;
            case 6:
                localViewHolder.statusText.setText(this.activity.getString(R.string.string_dating_matches_step_unstart));
                break;
        }
        return paramView;

    }
}
