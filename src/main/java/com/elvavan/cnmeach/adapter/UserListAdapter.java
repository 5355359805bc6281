/*
 * Binds a list of UserInfo2 entries to reusable list rows showing avatar, nickname, age, summary,
 * badges and an optional intimacy line, and finds the first row for a given group initial. getView
 * inflates a row only when none is recycled, caching its child views in a ViewHolder stored as the
 * row's tag. Every binding resets or sets each view, because a recycled row still carries the
 * previous entry's state. The list is untyped and every element is cast to UserInfo2, so callers
 * must fill it with that type only. setItems and setData swap the list and trigger a redraw.
 */
package com.elvavan.cnmeach.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.adapter.BaseImageAdapter;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.UserInfo2;

public class UserListAdapter extends BaseImageAdapter implements SectionIndexer {

    /**
     * The Items.
     */
    private ArrayList items = new ArrayList();

    /**
     * When true, getView fills hotDegreeText with the TxtQinmi string built from the entry's
     * intimacy; when false that text stays empty.
     */
    public boolean showQinmi = true;

    public boolean enabled = false;

    /**
     * The Context.
     */
    private Context context;

    /**
     * Instantiates a new User list adapter.
     *
     * @param items   the items
     * @param context the context
     */
    public UserListAdapter(ArrayList items, Context context) {
        super();
        this.items = items;
        this.context = context;
    }

    /**
     * Sets items.
     *
     * @param items the items
     */
    public void setItems(ArrayList items) {
        this.items = items;
        // Without this notification the attached list keeps drawing rows from the old list until
        // something else redraws it.
        this.notifyDataSetChanged();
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
        // The id is just the position, so the same entry gets a different id once rows are
        // inserted or removed above it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A non-UserInfo2 element throws ClassCastException here.
        UserInfo2 entry = (UserInfo2) items.get(position);
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = App.layoutInflater.inflate(R.layout.collect_item, null);

            holder = new ViewHolder(this);
            holder.section = (LinearLayout) convertView.findViewById(R.id.section);
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_showTitle);
            holder.headPic = (NetworkedCacheableImageView) convertView.findViewById(R.id.headPic);
            holder.username = (TextView) convertView.findViewById(R.id.username);
            holder.ageText = (TextView) convertView.findViewById(R.id.userAge);
            holder.summary = (TextView) convertView.findViewById(R.id.summary);
            holder.genderIcon = (ImageView) convertView.findViewById(R.id.genderIcon);
            holder.onlineIcon = (ImageView) convertView.findViewById(R.id.onlineIcon);
            holder.vipIcon = (ImageView) convertView.findViewById(R.id.image_vip_state);
            holder.hallOfFameIcon = (ImageView) convertView.findViewById(R.id.image_hall_of_fame_state);
            holder.focusEachIcon = (ImageView) convertView.findViewById(R.id.image_focus_each);
            holder.specialFocusIcon = (ImageView) convertView.findViewById(R.id.image_special_focus);
            holder.orderText = (TextView) convertView.findViewById(R.id.txt_is_order);
            holder.vauthIcon = (ImageView) convertView.findViewById(R.id.iv_vauth);
            holder.hotDegreeText = (TextView) convertView.findViewById(R.id.hotdegree);
            holder.rightCollectIcon = (ImageView) convertView.findViewById(R.id.icon_right_collet);
            holder.goddessLevelText = (TextView) convertView.findViewById(R.id.tv_goddesslevel);
            holder.goddessLevelIcon = (ImageView) convertView.findViewById(R.id.iv_goddesslevel);

            // Storing the holder lets later calls with this recycled view skip every findViewById
            // lookup.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Reset the name color and avatar first so a recycled row never shows the previous user's
        // picture; a blank avatar path keeps this default image.
        holder.username.setTextColor(Color.parseColor("#322d25"));
        holder.headPic.setImageResource(R.drawable.yuanliangwo);
        
        String headUrl = entry.getAvatar();
        if (!StringUtils.isBlank(headUrl)) {
            // The stored avatar value is turned into a full URL by App.getImageUrl before loading.
            String fullURL = App.getImageUrl(headUrl);
            holder.headPic.loadImage(fullURL, false, 100.f, getBaseUrl());
        }
        String group = entry.getGroup();
        String specialFocus = entry.getSpecialFocus();
        entry.getVauth();
        String isOrder = entry.getIsOrder();

        // Entries flagged "1" get a blank header with a star background, and only when they are
        // the first row.
        if (!StringUtils.isBlank(specialFocus) && specialFocus.equals("1")) {
            holder.specialFocusIcon.setVisibility(View.GONE);
            if (position == 0) {
                holder.section.setVisibility(View.VISIBLE);
                holder.titleText.setBackgroundResource(R.drawable.spacal_title_star);
                holder.titleText.setText(" ");
            } else {
                holder.section.setVisibility(View.GONE);
            }
        } else {
            holder.specialFocusIcon.setVisibility(View.GONE);
            // Clears the star background that a recycled special-focus row may still carry.
            holder.titleText.setBackgroundResource(0);
            if (!StringUtils.isBlank(group)) {
                // The header letter is the uppercase first character of the group. For example,
                // "amy" then "Anna" both give 'A', so the second row hides its header, while "Bob"
                // after "Anna" shows 'B'. If the previous group is blank, the header visibility is
                // left as it was.
                char first = group.toUpperCase().charAt(0);
                if (position == 0) {
                    holder.section.setVisibility(View.VISIBLE);
                    holder.titleText.setText(first + "");
                } else {
                    UserInfo2 temp = (UserInfo2) items.get(position - 1);
                    String tempGroup = temp.getGroup();

                    if (!StringUtils.isBlank(tempGroup)) {
                        char last = tempGroup.toUpperCase().charAt(0);
                        if (first != last) {
                            holder.section.setVisibility(View.VISIBLE);
                            holder.titleText.setText(first + "");
                        } else {
                            holder.section.setVisibility(View.GONE);
                        }
                    }
                }
            }
            holder.rightCollectIcon.setVisibility(View.GONE);
        }	//特殊关心逻辑

        holder.section.setVisibility(View.GONE);

        if (!StringUtils.isBlank("false")
                && "false".equals("true")) {    //相互关注图标始终隐藏
            holder.focusEachIcon.setVisibility(View.VISIBLE);
        } else {
            holder.focusEachIcon.setVisibility(View.INVISIBLE);
        }

        // Order text appears only when isOrder is exactly "to"; INVISIBLE keeps its layout space,
        // so rows stay aligned.
        if (!StringUtils.isBlank(isOrder) && isOrder.equals("to")) {
            holder.orderText.setVisibility(View.VISIBLE);
        } else {
            holder.orderText.setVisibility(View.INVISIBLE);
        }

        UiHelper.setCelebrityBadgeSmall(entry.getCelebrityLevel(), holder.hallOfFameIcon);
        
        UiHelper.setVisibleIfPositive(entry.getVauthLevel(), holder.vauthIcon);
        
        // VIP level 2 or higher turns the nickname red; lower levels, including 0, use the dark
        // default color.
        if (entry.getVipLevel() >= 2) {
            holder.username.setTextColor(Color.RED);
        } else {
            holder.username.setTextColor(Color.parseColor("#352c20"));
        }

        UiHelper.highlightIfFlagString(entry.getNameStyle(), holder.username);
        
        holder.username.setText(entry.getNickname());

        UiHelper.setVipIcon(entry.getVipLevel(), holder.vipIcon, false);

        // Shows the age number followed by the localized age suffix, for example 23 plus the
        // suffix string.
        holder.ageText.setText(entry.getAge() + context.getString(R.string.age));
        holder.summary.setText(entry.getSummary());
        int goddessLevel = entry.goddessLevel;
        // A positive goddess level hides the gender icon and shows the deity badge. Otherwise both
        // badge views are hidden and UiHelper sets the gender icon.
        if (goddessLevel > 0) {
        	holder.genderIcon.setVisibility(View.GONE);
            UiHelper.setDeityBadge(context, holder.goddessLevelIcon, holder.goddessLevelText, entry.getGender(), String.valueOf(entry.goddessLevel));
        }
        else {
            holder.goddessLevelIcon.setVisibility(View.GONE);
            holder.goddessLevelText.setVisibility(View.GONE);
        	UiHelper.setGenderIcon(entry.getGender(), holder.genderIcon);
        }
        
        // Clear first so a recycled row does not keep old intimacy text when showQinmi is false.
        holder.hotDegreeText.setText("");
        if (showQinmi) {
        	holder.hotDegreeText.setText(App.appContext.getString(R.string.TxtQinmi,
                    entry.getIntimacy()));
        }
        
        return convertView;
    }

    @Override
    public int getPositionForSection(int section) {
        // Linear scan that compares the section int with the uppercased first char of each group,
        // skipping null or blank groups. For example, section 66 ('B') matches a group "bob". On a
        // match it shows a centered toast with that letter and returns the index; with no match it
        // returns -1.
        for (int i = 0; i < items.size(); i++) {
            UserInfo2 temp = (UserInfo2) items.get(i);

            String group = temp.getGroup();

            if (group == null || group.trim().equals("")) {
                continue;
            }
            char first = group.toUpperCase().charAt(0);
            if (first == section) {
                ToastUtil.getInstance().showCenterToast(first + "");
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

    /** Same as setItems(ArrayList). */
    public void setData(ArrayList items) {
        setItems(items);
    }
}
