/*
 * Shows the room's user list as an expandable list in which each user is a group with exactly one
 * child. The group view shows avatar, nick and badges; the child view holds four action rows, each
 * tagged with the user, whose visibility depends on whether the session user owns the current
 * show, is an admin or neither. Taps go to shared listeners that read the user back from the view
 * tag: mention, send gift, kick and stage toggle. A current show in ShowRoomManager and a session
 * jid must be present whenever a child is bound.
 */
package com.elvavan.cnmeach.branch.show.rows;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.branch.show.ShowRoomManager;
import com.elvavan.cnmeach.branch.show.activity.LooveeShowTimeActivity;
import com.elvavan.cnmeach.branch.show.model.ShowUser2;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.view.ViewVisibility;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

public class ExpandableUserAdapter extends BaseExpandableListAdapter {

    /**
     * Caller-owned list of ShowUser2; group positions index it directly.
     */
    private ArrayList users;
    private LayoutInflater inflater;

    /**
     * Package-visible so the click listeners can start activities from it.
     */
    BaseActivity activity;

    /**
     * Set from the constructor's isHost; the child rows decide owner controls by comparing the
     * session jid with the current show's owner instead.
     */
    public boolean isOwner;

    /**
     * Set in getChildView when the bound user is the session user, copying that user's onStage
     * flag.
     */
    private boolean selfOnStage = false;

    /**
     * One instance of each listener is shared by all rows, so the user must travel on the view tag
     * rather than in the listener.
     */
    private OnClickListener setOutListener = new SetOutClickListener(this);


    private OnClickListener setVipListener = new SetVipClickListener(this);

    private OnClickListener atListener = new AtClickListener(this);


    private OnClickListener sendGiftListener = new SendGiftClickListener(this);

    private OnClickListener avatarClickListener = new UserClickListener(this);

    public ExpandableUserAdapter(BaseActivity activity, ArrayList users,
                                 boolean isHost) {
        this.users = users;
        this.activity = activity;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.isOwner = isHost;
    }


    @Override
    public int getGroupCount() {
        return users.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every user has exactly one child, the row of action buttons.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        // No stable ids: group and child ids are all 0.
        return false;
    }

    @Override
    public View getGroupView(final int position, boolean isExpanded, View convertView, ViewGroup parent) {
        AvatarHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.show_user_item, null);
            holder = new AvatarHolder(this);
            holder.avatar = (NetworkedCacheableImageView) convertView
                    .findViewById(R.id.image);
            holder.nameText = (TextView) convertView
                    .findViewById(R.id.num);
            holder.ageText = (TextView) convertView
                    .findViewById(R.id.title);
            holder.cityText = (TextView) convertView
                    .findViewById(R.id.itemCount);
            holder.genderIcon = (ImageView) convertView
                    .findViewById(R.id.chevron);
            holder.vipIcon = (ImageView) convertView
                    .findViewById(R.id.sexImg);
            holder.levelIcon = (ImageView) convertView
                    .findViewById(R.id.iv_honor);
            holder.badgeIcon = (ImageView) convertView
                    .findViewById(R.id.iv_vauth);
            holder.flagIcon = (ImageView) convertView
                    .findViewById(R.id.iv_vip);
            holder.medalIcon = (ImageView) convertView
                    .findViewById(R.id.iv_goddesslevel);
            holder.statusText = (TextView) convertView
                    .findViewById(R.id.tv_goddesslevel);
            convertView.setTag(holder);
        } else {
            holder = (AvatarHolder) convertView.getTag();
        }
        ShowUser2 user = (ShowUser2) users.get(position);

        // Recycled rows keep old content, so text, background and the level icon are reset before
        // binding.
        holder.ageText.setText("");
        holder.cityText.setBackgroundResource(0);
        holder.levelIcon
                .setBackgroundResource(R.drawable.icon_celebrity_1head);
        ViewVisibility.hideIcon(holder.levelIcon);
        ViewVisibility.hideView(holder.nameText);
        String imgUrl = App.getImageUrl(user.avatar);
        holder.avatar.loadImage(imgUrl, false,
                100.f, null);
        holder.ageText.setText(user.nick);

        // Only users on stage get the show_guest background in the view stored as cityText; others
        // keep the cleared background.
        if (user.onStage) {
            holder.cityText.setBackgroundResource(R.drawable.show_guest);
        }
        // The session user's own row shows no expand arrow; other rows show the pull image when
        // expanded and the pulldown image when collapsed.
        if (user.jid.equals(App.Session.getJid())) {
            holder.genderIcon.setVisibility(View.GONE);
        } else {
            holder.genderIcon.setVisibility(View.VISIBLE);
            if (isExpanded) {
                holder.genderIcon.setImageResource(R.drawable.show_btn_pull);
            } else {
                holder.genderIcon
                        .setImageResource(R.drawable.show_btn_pulldown);
            }
        }

        UiHelper.setCelebrityBadgeSmall(user.getHonor(), holder.levelIcon);
        UiHelper.setVisibleIfPositive(user.getVauth(), holder.badgeIcon);
        UiHelper.setVipIcon(user.getVip(), holder.flagIcon, false);
        // A goddessLevel that is missing or not a number counts as 0. A positive level shows the
        // deity badge and hides the view in vipIcon; otherwise the deity views are hidden and
        // vipIcon gets the gender icon.
        if (NumberParser.parseIntOrDefault(user.goddessLevel, 0) > 0) {
            holder.vipIcon.setVisibility(View.GONE);
            UiHelper.setDeityBadge(activity, holder.medalIcon, holder.statusText, user.getGender(), user.goddessLevel);
        } else {
            holder.medalIcon.setVisibility(View.GONE);
            holder.statusText.setVisibility(View.GONE);
            UiHelper.setGenderIcon(user.getGender(), holder.vipIcon);
        }

        // avatarClickListener reads the user from this tag.
        holder.avatar.setTag(user);
        holder.avatar.setOnClickListener(avatarClickListener);


        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        LayoutHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.show_online_new_opt_layout,
                    null);
            holder = new LayoutHolder(this);
            holder.infoRow = (LinearLayout) convertView.findViewById(R.id.at_layout);
            holder.detailRow = (LinearLayout) convertView
                    .findViewById(R.id.send_gift_layout);
            holder.actionRow = (LinearLayout) convertView
                    .findViewById(R.id.set_out_layout);
            holder.footerRow = (LinearLayout) convertView
                    .findViewById(R.id.set_vip_layout);
            holder.titleText = (TextView) convertView
                    .findViewById(R.id.at_txt);
            convertView.setTag(holder);
        } else {
            holder = (LayoutHolder) convertView.getTag();
        }

        ShowUser2 user = (ShowUser2) users.get(groupPosition);

        // All four rows carry the user so the shared listeners know whom to act on.
        holder.actionRow.setTag(user);
        holder.footerRow.setTag(user);
        holder.infoRow.setTag(user);
        holder.detailRow.setTag(user);
        // Side effect of binding: selfOnStage is refreshed only when the child for the session
        // user is drawn.
        if (App.Session.getJid().equals(user.getJid())) {
            selfOnStage = user.onStage;
        }
        // The mention label is chosen by user.isMale(); any user not male gets the second text.
        if (user.isMale()) {
            holder.titleText.setText("@他");
        } else {
            holder.titleText.setText("@她");
        }

        // Row wiring: actionRow kicks, footerRow toggles stage status, infoRow mentions, detailRow
        // opens the gift screen.
        holder.actionRow.setOnClickListener(setOutListener);

        holder.footerRow.setOnClickListener(setVipListener);

        holder.infoRow.setOnClickListener(atListener);

        holder.detailRow.setOnClickListener(sendGiftListener);
        // Owner view: kick, stage toggle and gift are shown and mention is hidden, for every user
        // including the owner's own row.
        if (App.Session.getJid().equals(ShowRoomManager.getInstance().getCurrentShow().owner.getJid())) {
            holder.actionRow.setVisibility(View.VISIBLE);
            holder.footerRow.setVisibility(View.VISIBLE);
            holder.infoRow.setVisibility(View.GONE);
            holder.detailRow.setVisibility(View.VISIBLE);
        } else {
            // Admin view: mention and gift are shown, the stage toggle is hidden, and kick is
            // shown only for users who are neither the owner nor on stage; e.g. an on-stage guest
            // shows no kick row.
            if (LooveeShowTimeActivity.isAdmin) {
                if (user.jid.equals(ShowRoomManager.getInstance().getCurrentShow().owner.getJid()) || user.onStage) {
                    holder.actionRow.setVisibility(View.GONE);
                } else {
                    holder.actionRow.setVisibility(View.VISIBLE);
                }
                holder.footerRow.setVisibility(View.GONE);
                holder.infoRow.setVisibility(View.VISIBLE);
                holder.detailRow.setVisibility(View.VISIBLE);
            } else {
                // Everyone else sees only mention and gift.
                holder.actionRow.setVisibility(View.GONE);
                holder.footerRow.setVisibility(View.GONE);
                holder.infoRow.setVisibility(View.VISIBLE);
                holder.detailRow.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable; taps are handled by the row listeners instead.
        return false;
    }

}
