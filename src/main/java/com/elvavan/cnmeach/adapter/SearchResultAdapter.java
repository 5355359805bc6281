/*
 * Binds UserInfo2 search results to search_result_item rows through a SearchResultHolder kept in
 * each row's tag. For each row, getView resets the avatar, chooses between a deity badge and a
 * gender icon, colours the nickname by VIP level, and builds an info line from age, constellation
 * and distance. The summary line shows either the user's summary or a hobby list. Which one
 * depends on the search type of the running SearchResultActivity and on the type passed to this
 * adapter.
 */
package com.elvavan.cnmeach.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.SearchResultActivity;
import com.elvavan.cnmeach.newpack.adapter.BaseImageAdapter;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.util.ConstellationUtil;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;

import net.dalrira.KeyValueEntry;
import net.dalrira.UserInfo2;

public class SearchResultAdapter extends BaseImageAdapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList items = new ArrayList();
    /**
     * Stays -1 when the two-argument constructor is used; getView only compares it with 5 to
     * decide on the hobby summary.
     */
    private int type = -1;
    private HashMap cache = new HashMap();

    public SearchResultAdapter(ArrayList items, int type, Context context) {
        this.items = items;
        this.type = type;
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public SearchResultAdapter(ArrayList items, Context context) {
        this.items = items;
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        UserInfo2 user = (UserInfo2) items.get(position);
        SearchResultHolder container = null;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.search_result_item, null);
            container = new SearchResultHolder(this);
            container.avatar = (NetworkedCacheableImageView) convertView.findViewById(R.id.headPic);
            container.progressBar = (ProgressBar) convertView.findViewById(R.id.progressbar);
            container.stateIcon = (ImageView) convertView.findViewById(R.id.image_state);

            container.username = (TextView) convertView.findViewById(R.id.username);
            container.sexIcon = (ImageView) convertView.findViewById(R.id.image_sex);
            container.userInfo = (TextView) convertView.findViewById(R.id.userInfo);
            container.summary = (TextView) convertView.findViewById(R.id.summary);
            container.vipIcon = (ImageView) convertView.findViewById(R.id.image_vip_state);
            container.authIcon = (ImageView) convertView.findViewById(R.id.image_auth_state);
            container.goddessLevelText = (TextView) convertView.findViewById(R.id.tv_goddesslevel);
            container.goddessLevelIcon = (ImageView) convertView
                    .findViewById(R.id.iv_goddesslevel);
            container.hallOfFameIcon = (ImageView) convertView
                    .findViewById(R.id.image_hall_of_fame_state);

            convertView.setTag(container);
        }
        else {
            container = (SearchResultHolder) convertView.getTag();
        }

        // Resets the avatar to the default image first, so a recycled row does not show the
        // previous user's picture when no new one loads.
        container.avatar.setImageResource(R.drawable.yuanliangwo);
        // A positive goddessLevel replaces the gender icon with the deity badge. Otherwise the
        // badge views are hidden, so recycled rows are reset either way.
        if (user.goddessLevel > 0) {
            container.sexIcon.setVisibility(View.GONE);
            UiHelper.setDeityBadge(context, container.goddessLevelIcon,
                    container.goddessLevelText, user.getGender(), String.valueOf(user.goddessLevel));
        } else {
            container.goddessLevelIcon.setVisibility(View.GONE);
            container.goddessLevelText.setVisibility(View.GONE);
            UiHelper.setGenderIcon(user.getGender(), container.sexIcon);
        }

        UiHelper.setCelebrityBadgeSmall(user.getHallOfFameLevel(), container.hallOfFameIcon);
        UiHelper.setVisibleIfPositive(user.getAuthLevel(), container.authIcon);

        container.username.setTextColor(Color.parseColor("#322d25"));

        String avUrl = user.getAvatarUrl();
        UiHelper.setVipIcon(user.getVipLevel(), container.vipIcon, false);

        if (!StringUtils.isBlank(avUrl)) {
            avUrl = App.getImageUrl(avUrl);
            container.avatar.loadImage(avUrl, false, 100, getBaseUrl());
        }
        // VIP level 2 or above gives a red nickname; lower levels get the fixed colour below.
        if (user.getVipLevel() >= 2) {
            container.username.setTextColor(Color.RED);
        } else {
            container.username.setTextColor(Color.parseColor("#352c20"));
        }

        UiHelper.setMaxWidthByScreen(container.username, 0);
        container.username.setText(user.getNickname());
        UiHelper.highlightIfFlagged(user.getFlagInfo(), container.username);

        String birthday = user.getBirthday();

        // the birthday is turned into an age and a constellation
        String constellation = "";
        // Only a birthday containing '-' is parsed. The text before the first '-' is read as a
        // year and subtracted from the current calendar year, so the age counts whole years
        // without month or day.
        if (!StringUtils.isBlank(birthday) && birthday.indexOf("-") != -1) {
            try {
                new ConstellationUtil();
                constellation = ConstellationUtil.getConstellation(birthday);
                birthday = birthday.substring(0, birthday.indexOf("-"));
                birthday = Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(birthday)
                        + "";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Age, constellation and distance are joined with ' | ', skipping blank parts. For
        // example, age 30, constellation C and distance 120 give '30 | C | 120m', while a distance
        // alone gives '120m'.
        String logo = null;
        if (StringUtils.isBlank(birthday)) {
            birthday = null;
        }
        else {
            logo = birthday;
        }

        if (!StringUtils.isBlank(constellation)) {
            if (logo != null) {
                logo += " | " + constellation;
            }
            else {
                logo = constellation + "";
            }
        }
        // A distance of exactly '-1' is treated as missing, the same as a blank one.
        if (!StringUtils.isBlank(user.getDistance()) && !user.getDistance().equals("-1"))
            if (logo != null)
                logo += " | " + user.getDistance() + "m";
            else {
                logo = user.getDistance() + "m";
            }

        // logo is null when all three parts are missing, which a TextView shows as empty text.
        container.userInfo.setText(logo);

        // The hobby summary needs a live SearchResultActivity.instance with search type 4 and an
        // adapter type other than 5; the default -1 qualifies.
        if (SearchResultActivity.instance != null
                && SearchResultActivity.instance.getSearchType() == 4 && type != 5) {
            String hobby = "";
            if (user.getHobbies() != null && user.getHobbies().size() > 0) {
                Iterator it = user.getHobbies().iterator();
                while (it.hasNext()) {
                    KeyValueEntry item = (KeyValueEntry) it.next();
                    // Each hobby value is followed by a space, so values A and B give 'A B ' after
                    // the ':'.
                    hobby += item.getValue() + " ";
                }
            }
            container.summary.setText(App.appContext.getResources().getString(
                    R.string.according_hobby_search)
                    + ":" + hobby);
        }
        else {
            container.summary.setText(user.getSummary());
        }

        return convertView;
    }
}
