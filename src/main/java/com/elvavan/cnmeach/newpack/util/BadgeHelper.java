/*
 * Static helpers fill Android views with a user's badges and level marks, keeping no state between
 * calls. Three methods build an ordered list of drawable ids from a user record: verified, VIP,
 * star, goddess rank for female users, and charm rank. Gray placeholders for missing badges go
 * into a second list, which is appended after the earned badges when asked. The method then clears
 * a LinearLayout and adds one ImageView per id. Two more methods set a star image and a level
 * label for god or goddess users by bands of five levels, then pick the label's left padding from
 * App.screenWidth.
 */
package com.elvavan.cnmeach.newpack.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.view.ViewVisibility;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.UserInfo2;
import net.dalrira.UserDetail;

public class BadgeHelper {
    /**
     * Fills userBadges with earned badges in the fixed order verified, VIP, star, goddess, charm,
     * and appends the gray placeholders only when hasNone is true; a null user or null layout
     * returns before anything is touched.
     */
    public static void showUserBadges(Context context, UserInfo2 userInfo2,
            LinearLayout userBadges, boolean hasNone) {
        if (userInfo2 == null || userBadges == null) {
            return;
        }
        int resId = -1;
        // Only the exact lowercase string "female" turns on the goddess badges below; any other
        // value skips them entirely, without adding a goddess placeholder.
        boolean isFemale = userInfo2.getGender().equals("female");
        ArrayList<Integer> badgesList = new ArrayList<Integer>();
        // Placeholders for badges the user lacks are gathered separately so that, when appended,
        // they follow every earned badge, in the order VIP, star, goddess, charm.
        ArrayList<Integer> defaultBadgesList = new ArrayList<Integer>();
        // Only a verified state of exactly 1 adds the verified mark; an unverified user gets no
        // placeholder for it.
        if (userInfo2.getVerifiedState() == 1) {
            resId = R.drawable.icon_v_small;
            badgesList.add(R.drawable.icon_v_small);
        }
        // VIP levels 1 to 3 each map to their own honor drawable; a level of 0 or below gets the
        // gray VIP placeholder instead.
        if (userInfo2.getVipLevel() > 0) {
            switch (userInfo2.getVipLevel()) {
            case 1:
                resId = R.drawable.honor_vip1_a;
                break;
            case 2:
                resId = R.drawable.honor_vip2_a;
                break;
            case 3:
                resId = R.drawable.honor_vip3_a;
                break;
            default:
                break;
            }
            badgesList.add(resId);
        } else {
            defaultBadgesList.add(R.drawable.icon_vip0);
        }
        // Star levels 2 to 5 each have their own mini star, while level 1 and any level above 5
        // fall to the plain star. For example, a star level of 7 adds icon_star_mini, and a level
        // of 0 adds the gray star placeholder.
        if (userInfo2.getStarLevel() > 0) {
            switch (userInfo2.getStarLevel()) {
            case 2:
                resId = R.drawable.icon_zuanshi_star_mini;
                break;
            case 3:
                resId = R.drawable.icon_zhizun_star_mini;
                break;
            case 4:
                resId = R.drawable.icon_king_star_mini;
                break;
            case 5:
                resId = R.drawable.icon_queen_star_mini;
                break;
            default:
                resId = R.drawable.icon_star_mini;
                break;
            }
            badgesList.add(resId);
        } else {
            defaultBadgesList.add(R.drawable.icon_star_gray_mini);
        }

        // Goddess ranking badges are only shown for female users
        if (isFemale) {
            // A current rank takes priority over the total rank. The badge array is indexed by
            // rank minus 1, so rank 1 uses entry 0, and the rank has to lie within the array's
            // length.
            if (userInfo2.getGoddessRank() > 0) {
                badgesList.add(UiHelper.goddessRankBadges[userInfo2.getGoddessRank() - 1]);
            } else {
                // Only a total rank of 1, 2 or 3 earns a badge; for example, total rank 4 with no
                // current rank falls through to the gray goddess placeholder.
                if (userInfo2.getGoddessTotalRank() > 0 && userInfo2.getGoddessTotalRank() <= 3) {
                    badgesList.add(UiHelper.goddessTotalRankBadges[userInfo2.getGoddessTotalRank() - 1]);
                } else {
                    defaultBadgesList.add(R.drawable.nvshen_zongbang_0_mini);
                }
            }
        }
        // The charm badge follows the same current-then-total rank rules as the goddess badge, but
        // applies to every gender.
        if (userInfo2.getCharmRank() > 0) {
            badgesList.add(UiHelper.charmRankBadges[userInfo2.getCharmRank() - 1]);
        } else {
            if (userInfo2.getCharmTotalRank() > 0 && userInfo2.getCharmTotalRank() <= 3) {
                badgesList.add(UiHelper.charmTotalRankBadges[userInfo2.getCharmTotalRank() - 1]);
            } else {
                defaultBadgesList.add(R.drawable.meili_zongbang_0_mini);
            }
        }

        if (hasNone) {
            badgesList.addAll(defaultBadgesList);
        }
        // Old children are removed first, so calling this again on the same layout replaces the
        // row rather than extending it.
        userBadges.removeAllViews();
        for (int i = 0; i < badgesList.size(); i++) {
            ImageView badgeImage = new ImageView(context);
            // The first badge gets no left padding and every later one gets 3 px on each side.
            // Adjacent badges therefore sit 6 px apart (3 right plus 3 left), and the row starts
            // flush.
            if (i > 0)
                badgeImage.setPadding(3, 0, 3, 0);
            else
                badgeImage.setPadding(0, 0, 3, 0);
            badgeImage.setImageResource(badgesList.get(i));
            userBadges.addView(badgeImage);
        }
    }

    /**
     * Uses the same badge rules as showUserBadges, except that placeholders are always appended
     * and the star badge comes from getStarStatus and getStarType instead of getStarLevel.
     * Afterwards the layout itself gets wrap-content size and centered gravity.
     */
    public static void showBadgesCentered(Context context, UserInfo2 userInfo2,
            LinearLayout badgeslayout) {
        if (userInfo2 == null || badgeslayout == null) {
            return;
        }
        int resId = -1;
        boolean isFemale = userInfo2.getGender().equals("female");
        ArrayList<Integer> badgesList = new ArrayList<Integer>();
        ArrayList<Integer> defaultBadgesList = new ArrayList<Integer>();
        if (userInfo2.getVerifiedState() == 1) {
            resId = R.drawable.icon_v_small;
            badgesList.add(R.drawable.icon_v_small);
        }
        if (userInfo2.getVipLevel() > 0) {
            switch (userInfo2.getVipLevel()) {
            case 1:
                resId = R.drawable.honor_vip1_a;
                break;
            case 2:
                resId = R.drawable.honor_vip2_a;
                break;
            case 3:
                resId = R.drawable.honor_vip3_a;
                break;
            default:
                break;
            }
            badgesList.add(resId);
        } else {
            defaultBadgesList.add(R.drawable.icon_vip0);
        }
        // The star badge appears only when UiHelper.isFlagSet accepts the star status. The star
        // type then picks the drawable: types 2 to 5 are mapped, and any other type gets the plain
        // star.
        if (UiHelper.isFlagSet(userInfo2.getStarStatus())) {
            switch (userInfo2.getStarType()) {
            case 2:
                resId = R.drawable.icon_zuanshi_star_mini;
                break;
            case 3:
                resId = R.drawable.icon_zhizun_star_mini;
                break;
            case 4:
                resId = R.drawable.icon_king_star_mini;
                break;
            case 5:
                resId = R.drawable.icon_queen_star_mini;
                break;
            default:
                resId = R.drawable.icon_star_mini;
                break;
            }
            badgesList.add(resId);
        } else {
            defaultBadgesList.add(R.drawable.icon_star_gray_mini);
        }

        // Goddess ranking badges are only shown for female users
        if (isFemale) {
            if (userInfo2.getGoddessRank() > 0) {
                badgesList.add(UiHelper.goddessRankBadges[userInfo2.getGoddessRank() - 1]);
            } else {
                if (userInfo2.getGoddessTotalRank() > 0 && userInfo2.getGoddessTotalRank() <= 3) {
                    badgesList.add(UiHelper.goddessTotalRankBadges[userInfo2.getGoddessTotalRank() - 1]);
                } else {
                    defaultBadgesList.add(R.drawable.nvshen_zongbang_0_mini);
                }
            }
        }
        if (userInfo2.getCharmRank() > 0) {
            badgesList.add(UiHelper.charmRankBadges[userInfo2.getCharmRank() - 1]);
        } else {
            if (userInfo2.getCharmTotalRank() > 0 && userInfo2.getCharmTotalRank() <= 3) {
                badgesList.add(UiHelper.charmTotalRankBadges[userInfo2.getCharmTotalRank() - 1]);
            } else {
                defaultBadgesList.add(R.drawable.meili_zongbang_0_mini);
            }
        }

        // With no hasNone switch, a user with no earned badges still shows four placeholders if
        // female and three otherwise.
        badgesList.addAll(defaultBadgesList);
        badgeslayout.removeAllViews();
        for (int i = 0; i < badgesList.size(); i++) {
            ImageView badgeImage = new ImageView(context);
            if (i > 0)
                badgeImage.setPadding(3, 0, 3, 0);
            else
                badgeImage.setPadding(0, 0, 3, 0);
            badgeImage.setImageResource(badgesList.get(i));
            badgeslayout.addView(badgeImage);
        }

        // These params replace whatever params badgeslayout had, sizing it to its content; the
        // gravity field here is the layout's own gravity inside a LinearLayout parent.
        LinearLayout.LayoutParams lam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lam.gravity = Gravity.CENTER;

        badgeslayout.setLayoutParams(lam);
    }

    /**
     * Badge row for a UserInfo2, whose verified and VIP fields arrive as strings. Placeholders are
     * always appended, and divideBetween widens the padding from 3 px to 5 px per side.
     */
    public static void showCardBadges(Context context, UserInfo2 user, LinearLayout badgeslayout, boolean divideBetween) {
        if (user == null || badgeslayout == null) {
            return;
        }
        int resId = -1;
        boolean isFemale = user.getGender().equals("female");
        ArrayList<Integer> drawablesList = new ArrayList<Integer>();
        ArrayList<Integer> defaultList = new ArrayList<Integer>();
        // The verified field is a string here; only "1" or "true" counts, so "TRUE", "yes" or an
        // empty value add nothing.
        if (!TextUtils.isEmpty(user.getVerified())
                && (user.getVerified().equals("1") || user.getVerified().equals("true"))) {
            resId = R.drawable.icon_v_small;
            drawablesList.add(R.drawable.icon_v_small);
        }

        // A VIP flag alone is not enough, because the level must also be other than 0. A non-VIP
        // user and a level of 0 both get the gray VIP placeholder.
        if (user.isVip()) {
            int honorVip = user.getVipLevel();
            if (honorVip == 0) {
                defaultList.add(R.drawable.icon_vip0);
            } else {
                switch (honorVip) {
                case 1:
                    resId = R.drawable.honor_vip1_a;
                    break;
                case 2:
                    resId = R.drawable.honor_vip2_a;
                    break;
                case 3:
                    resId = R.drawable.honor_vip3_a;
                    break;
                default:
                    break;
                }
                drawablesList.add(resId);
            }
        } else {
            defaultList.add(R.drawable.icon_vip0);
        }

        // The star badge is handled as in showBadgesCentered: the status flag gates it and the
        // type picks the icon.
        if (UiHelper.isFlagSet(user.getStarStatus())) {
            switch (user.getStarType()) {
            case 2:
                resId = R.drawable.icon_zuanshi_star_mini;
                break;
            case 3:
                resId = R.drawable.icon_zhizun_star_mini;
                break;
            case 4:
                resId = R.drawable.icon_king_star_mini;
                break;
            case 5:
                resId = R.drawable.icon_queen_star_mini;
                break;
            default:
                resId = R.drawable.icon_star_mini;
                break;
            }
            drawablesList.add(resId);
        } else {
            defaultList.add(R.drawable.icon_star_gray_mini);
        }

        // Goddess ranking badges are only shown for female users
        if (isFemale) {
            if (user.getGoddessRank() > 0) {
                drawablesList.add(UiHelper.goddessRankBadges[user.getGoddessRank() - 1]);
            } else {
                if (user.getGoddessTotalRank() > 0 && user.getGoddessTotalRank() <= 3) {
                    drawablesList.add(UiHelper.goddessTotalRankBadges[user.getGoddessTotalRank() - 1]);
                } else {
                    defaultList.add(R.drawable.nvshen_zongbang_0_mini);
                }
            }
        }
        if (user.getCharmRank() > 0) {
            drawablesList.add(UiHelper.charmRankBadges[user.getCharmRank() - 1]);
        } else {
            if (user.getCharmTotalRank() > 0 && user.getCharmTotalRank() <= 3) {
                drawablesList.add(UiHelper.charmTotalRankBadges[user.getCharmTotalRank() - 1]);
            } else {
                defaultList.add(R.drawable.meili_zongbang_0_mini);
            }
        }
        // Placeholders are appended unconditionally, so missing VIP, star, charm and, for female
        // users, goddess badges always show in gray.
        drawablesList.addAll(defaultList);

        badgeslayout.removeAllViews();
        for (int i = 0; i < drawablesList.size(); i++) {
            ImageView badgeImage = new ImageView(context);
            // With divideBetween, the gap between neighbours grows from 6 px to 10 px (5 right
            // plus 5 left); the first badge has no left padding in either mode.
            if (i > 0)
                if (divideBetween)
                    badgeImage.setPadding(5, 0, 5, 0);
                else
                    badgeImage.setPadding(3, 0, 3, 0);
            else {
                if (divideBetween)
                    badgeImage.setPadding(0, 0, 5, 0);
                else
                    badgeImage.setPadding(0, 0, 3, 0);
            }
            badgeImage.setImageResource(drawablesList.get(i));
            badgeslayout.addView(badgeImage);
        }
    }

    /**
     * Sets the star image and level label for a UserDetail. isGod chooses the deity drawables and
     * string_god_level, otherwise the goddess drawables and string_goddess_level, and getLevel
     * picks one of four bands of five. Both views are passed to ViewVisibility.show first and to
     * ViewVisibility.hide only in the default branch, so each call decides their visibility
     * afresh.
     */
    public static void showDeityLevel(BaseActivity activity, TextView textView, ImageView starImage, UserDetail user) {
        ViewVisibility.show(textView);
        ViewVisibility.show(starImage);
        if (user.isGod()) {
            // The bands are 1-5, 6-10, 11-15 and 16-20; for example, level 12 uses icon_deity_lv3
            // with icon_deity_bg_lv3. Levels of 0, below 0 or above 20 reach the default branch,
            // which hides both views and leaves their previous backgrounds and text unchanged.
            switch (user.getLevel()) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    // The drawable is set as the image view's background, not its source, and the
                    // label text is the string resource formatted with the level number.
                    starImage.setBackgroundResource(R.drawable.icon_deity_lv1);
                    textView.setBackgroundResource(R.drawable.icon_deity_bg_lv1);
                    textView.setText(activity.getString(
                            R.string.string_god_level, user.getLevel()));
                    break;
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                    starImage.setBackgroundResource(R.drawable.icon_deity_lv2);
                    textView.setBackgroundResource(R.drawable.icon_deity_bg_lv2);
                    textView.setText(activity.getString(R.string.string_god_level,
                            user.getLevel()));
                    break;
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                    starImage.setBackgroundResource(R.drawable.icon_deity_lv3);
                    textView.setBackgroundResource(R.drawable.icon_deity_bg_lv3);
                    textView.setText(activity.getString(R.string.string_god_level,
                            user.getLevel()));
                    break;
                case 16:
                case 17:
                case 18:
                case 19:
                case 20:
                    starImage.setBackgroundResource(R.drawable.icon_deity_lv4);
                    textView.setBackgroundResource(R.drawable.icon_deity_bg_lv4);
                    textView.setText(activity.getString(R.string.string_god_level,
                            user.getLevel()));
                    break;
                default:
                    ViewVisibility.hide(textView);
                    ViewVisibility.hide(starImage);
                    break;
            }
            // Left padding scaled to the screen width
            textView.setPadding(20, 0, 10, 0);
            // The 20 px set just above is the fallback. Widths matched exactly (480, 540, 720,
            // 768, 1080), or any width above 1080, override it, so a width such as 600 or 800
            // keeps 20 px. The right padding is always 10 px, and padding is applied even when the
            // default branch hid the views.
            if (App.screenWidth==480) {
                textView.setPadding(20, 0, 10, 0);
            } else if (App.screenWidth==720){
                textView.setPadding(30, 0, 10, 0);
            }else if (App.screenWidth==540){
                textView.setPadding(23, 0, 10, 0);
            }else if (App.screenWidth==768){
                textView.setPadding(30, 0, 10, 0);
            }else if (App.screenWidth==1080){
                textView.setPadding(45, 0, 10, 0);
            }else if (App.screenWidth>1080) {
                textView.setPadding(55, 0, 10, 0);
            }
        } else {
            // The goddess branch mirrors the deity branch, with the same bands and the same
            // padding table, and differs only in its drawables and string resource.
            switch (user.getLevel()) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    starImage.setBackgroundResource(R.drawable.goddess_lv1);
                    textView.setBackgroundResource(R.drawable.goddess_bg_lv1);
                    textView.setText(activity.getString(R.string.string_goddess_level, user.getLevel()));
                    break;
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                    starImage.setBackgroundResource(R.drawable.goddess_lv2);
                    textView.setBackgroundResource(R.drawable.goddess_bg_lv2);
                    textView.setText(activity.getString(R.string.string_goddess_level, user.getLevel()));
                    break;
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                    starImage.setBackgroundResource(R.drawable.goddess_lv3);
                    textView.setBackgroundResource(R.drawable.goddess_bg_lv3);
                    textView.setText(activity.getString(R.string.string_goddess_level, user.getLevel()));
                    break;
                case 16:
                case 17:
                case 18:
                case 19:
                case 20:
                    starImage.setBackgroundResource(R.drawable.goddess_lv4);
                    textView.setBackgroundResource(R.drawable.goddess_bg_lv4);
                    textView.setText(activity.getString(R.string.string_goddess_level, user.getLevel()));
                    break;
                default:
                    ViewVisibility.hide(textView);
                    ViewVisibility.hide(starImage);
                    break;
            }
            textView.setPadding(20, 0, 10, 0);
            if (App.screenWidth==480) {
                textView.setPadding(20, 0, 10, 0);
            } else if (App.screenWidth==720){
                textView.setPadding(30, 0, 10, 0);
            }else if (App.screenWidth==540){
                textView.setPadding(23, 0, 10, 0);
            }else if (App.screenWidth==768){
                textView.setPadding(30, 0, 10, 0);
            }else if (App.screenWidth==1080){
                textView.setPadding(45, 0, 10, 0);
            }else if (App.screenWidth>1080) {
                textView.setPadding(55, 0, 10, 0);
            }
        }
    }

    /**
     * Does the same as showDeityLevel but for a UserInfo2, whose level is read through
     * getGodLevelInfo. That object is fetched again for every use, so it must be non-null whenever
     * this is called.
     */
    public static void showGodLevel(BaseActivity activity, TextView textView, ImageView starImage, UserInfo2 user) {
        ViewVisibility.show(textView);
        ViewVisibility.show(starImage);
        if (user.isGod()) {

            // For example, a god with level 7 takes the second band, icon_deity_lv2 with
            // icon_deity_bg_lv2, and the label shows 7 through string_god_level.
            switch (user.getGodLevelInfo().getLevel()) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    starImage.setBackgroundResource(R.drawable.icon_deity_lv1);
                    textView.setBackgroundResource(R.drawable.icon_deity_bg_lv1);
                    textView.setText(activity.getString(
                            R.string.string_god_level, user.getGodLevelInfo().getLevel()));
                    break;
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                    starImage.setBackgroundResource(R.drawable.icon_deity_lv2);
                    textView.setBackgroundResource(R.drawable.icon_deity_bg_lv2);
                    textView.setText(activity.getString(R.string.string_god_level,
                            user.getGodLevelInfo().getLevel()));
                    break;
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                    starImage.setBackgroundResource(R.drawable.icon_deity_lv3);
                    textView.setBackgroundResource(R.drawable.icon_deity_bg_lv3);
                    textView.setText(activity.getString(R.string.string_god_level,
                            user.getGodLevelInfo().getLevel()));
                    break;
                case 16:
                case 17:
                case 18:
                case 19:
                case 20:
                    starImage.setBackgroundResource(R.drawable.icon_deity_lv4);
                    textView.setBackgroundResource(R.drawable.icon_deity_bg_lv4);
                    textView.setText(activity.getString(R.string.string_god_level,
                            user.getGodLevelInfo().getLevel()));
                    break;
                default:
                    ViewVisibility.hide(textView);
                    ViewVisibility.hide(starImage);
                    break;
            }
            // Left padding scaled to the screen width
            textView.setPadding(20, 0, 10, 0);
            // Uses the same width table as showDeityLevel: a 1440-wide screen gets 55 px of left
            // padding, exactly 1080 gets 45 px, and 1000 keeps the 20 px fallback.
            if (App.screenWidth==480) {
                textView.setPadding(20, 0, 10, 0);
            } else if (App.screenWidth==720){
                textView.setPadding(30, 0, 10, 0);
            }else if (App.screenWidth==540){
                textView.setPadding(23, 0, 10, 0);
            }else if (App.screenWidth==768){
                textView.setPadding(30, 0, 10, 0);
            }else if (App.screenWidth==1080){
                textView.setPadding(45, 0, 10, 0);
            }else if (App.screenWidth>1080) {
                textView.setPadding(55, 0, 10, 0);
            }
        } else {
            // Non-god users get the goddess drawables under the same banding; for example, level
            // 21 reaches the default branch and hides both views.
            switch (user.getGodLevelInfo().getLevel()) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    starImage.setBackgroundResource(R.drawable.goddess_lv1);
                    textView.setBackgroundResource(R.drawable.goddess_bg_lv1);
                    textView.setText(activity.getString(R.string.string_goddess_level, user.getGodLevelInfo().getLevel()));
                    break;
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                    starImage.setBackgroundResource(R.drawable.goddess_lv2);
                    textView.setBackgroundResource(R.drawable.goddess_bg_lv2);
                    textView.setText(activity.getString(R.string.string_goddess_level, user.getGodLevelInfo().getLevel()));
                    break;
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                    starImage.setBackgroundResource(R.drawable.goddess_lv3);
                    textView.setBackgroundResource(R.drawable.goddess_bg_lv3);
                    textView.setText(activity.getString(R.string.string_goddess_level, user.getGodLevelInfo().getLevel()));
                    break;
                case 16:
                case 17:
                case 18:
                case 19:
                case 20:
                    starImage.setBackgroundResource(R.drawable.goddess_lv4);
                    textView.setBackgroundResource(R.drawable.goddess_bg_lv4);
                    textView.setText(activity.getString(R.string.string_goddess_level, user.getGodLevelInfo().getLevel()));
                    break;
                default:
                    ViewVisibility.hide(textView);
                    ViewVisibility.hide(starImage);
                    break;
            }
            textView.setPadding(20, 0, 10, 0);
            if (App.screenWidth==480) {
                textView.setPadding(20, 0, 10, 0);
            } else if (App.screenWidth==720){
                textView.setPadding(30, 0, 10, 0);
            }else if (App.screenWidth==540){
                textView.setPadding(23, 0, 10, 0);
            }else if (App.screenWidth==768){
                textView.setPadding(30, 0, 10, 0);
            }else if (App.screenWidth==1080){
                textView.setPadding(45, 0, 10, 0);
            }else if (App.screenWidth>1080) {
                textView.setPadding(55, 0, 10, 0);
            }
        }
    }
}
