/*
 * Handles clicks on honor and rank badges in the profile. It reads the badge's drawable id from
 * the view's tag, chooses a title string, an explanation string and a target intent from the
 * session's ranks, and passes them to showHonorPopup. Star, verified, charm and nvshen badges open
 * an in-app web page whose address comes from ServerSetting.url, or a system view intent when
 * in-app links are off. VIP honor badges open the prop purchase screen, icon_vip0 opens the mall,
 * and unknown badges pass -1 for both strings.
 */
package com.elvavan.cnmeach.activity;

import net.calnovan.ServerSetting;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.AllMallMainActivity;
import com.elvavan.cnmeach.newpack.activity.PropsBuyPropActivity;
import com.elvavan.cnmeach.newpack.activity.WebViewActivity;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.duimianduixiang.R;
import net.dalrira.ApiResult;
import net.dalrira.WalletInfo;

class VipItemClickListener implements View.OnClickListener {
    final PersonalInfo activity;

    VipItemClickListener( PersonalInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // ownResId and exampleResId hold the popup's title and explanation strings, with -1
        // meaning no text. actionResId stays -1 except for icon_vip0.
        int ownResId;
        int exampleResId;
        int actionResId = -1;
        Intent intent = new Intent();
        // The tag must be a String holding a comma. The text after the first comma is parsed as
        // the drawable id with 0 as the fallback, so a tag of "7,12345" gives a resId of 12345.
        String description = (String) v.getTag();
        int resId = NumberParser.parseIntOrDefault(description.substring(description.indexOf(",") + 1), 0);
        NumberParser.parseIntOrDefault(description.substring(0, description.indexOf(",")), 0);
        // config carries the page title and, through setErrorMessage, the page address;
        // getErrorMessage reads that address back for the external view intent.
        ApiResult config = new ApiResult();
        // Every path through each case assigns both ownResId and exampleResId, because both are
        // passed to the popup after the switch.
        switch (resId) {
            case R.drawable.icon_vip0:
                ownResId = R.string.string_open_vip;
                exampleResId = R.string.TxtBuyVipInfo;
                actionResId = R.string.string_open_vip;
                intent.setClass(this.activity, AllMallMainActivity.class);
                // The mall receives a boolean extra saying it was opened from the user center.
                intent.putExtra("isFromUserCenter", true);
                break;
            case R.drawable.icon_star_a:
            case R.drawable.icon_king_star_a:
            case R.drawable.icon_queen_star_a:
            case R.drawable.icon_zuanshi_star_a:
            case R.drawable.icon_zhizun_star_a:
                // All five star badges share this branch. The session's star rank, not the tapped
                // badge, chooses the text and the page anchor.
                intent.setClass(this.activity, WebViewActivity.class);
                config.setTitle(this.activity.getString(R.string.txt_play_meach));
                intent.putExtra("config", config);
                switch (App.Session.getStarRank()) {
                    case 2:
                        ownResId = R.string.string_chaojimingren;
                        exampleResId = R.string.string_chaoji_mingren_info;
                        config.setErrorMessage(ServerSetting.url("http://m.app.example/meachsetting/play/children/11/#cjmr"));
                        break;
                    case 3:
                        ownResId = R.string.string_zhizunmingren;
                        exampleResId = R.string.string_zhizun_mingren_info;
                        config.setErrorMessage(ServerSetting.url("http://m.app.example/meachsetting/play/children/11/#zzmr"));
                        break;
                    case 4:
                        ownResId = R.string.string_guowang_title;
                        exampleResId = R.string.string_guowang_mingren_info;
                        config.setErrorMessage(ServerSetting.url("http://m.app.example/meachsetting/play/children/11/#gwwh"));
                        break;
                    case 5:
                        ownResId = R.string.string_nvwang_title;
                        exampleResId = R.string.string_wanghou_mingren_info;
                        // Rank 5 reuses the rank 4 page anchor but has its own title.
                        config.setErrorMessage(ServerSetting.url("http://m.app.example/meachsetting/play/children/11/#gwwh"));
                        break;
                    default:
                        // Any star rank outside 2 to 5 lands here; it uses the hall-of-fame title
                        // and borrows the rank 5 explanation string.
                        ownResId = R.string.string_friend_title_halloffame;
                        exampleResId = R.string.string_wanghou_mingren_info;
                        config.setErrorMessage(ServerSetting.url("http://m.app.example/meachsetting/play/children/11/#dmmr"));
                        break;
                }
                // When in-app links are off, the prepared web-view intent is replaced by a
                // view-action intent on the same address, so the config extra and the title are
                // not carried over.
                if (!App.openLinksInApp) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(config.getErrorMessage()));
                    break;
                }
                break;
            // The verified badge has no rank check, so it always gets the same strings and page.
            case R.drawable.icon_v:
                ownResId = R.string.string_new_v_auth;
                exampleResId = R.string.string_v_auth_info;
                intent.setClass(this.activity, WebViewActivity.class);
                config.setTitle(this.activity.getString(R.string.txt_play_meach));
                config.setErrorMessage(ServerSetting.url("http://m.app.example/meachsetting/play/children/a8"));
                intent.putExtra("config", config);
                if (!App.openLinksInApp) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(config.getErrorMessage()));
                    break;
                }
                break;
            // For charm badges, a positive global rank takes precedence over a regional one, and a
            // regional rank counts only from 1 to 3. For example, global 0 with regional 2 selects
            // the regional texts, while regional 5 leaves both strings at -1 and sets no address.
            case R.drawable.m1_area_a:
            case R.drawable.m2_area_a:
            case R.drawable.m3_area_a:
            case R.drawable.meili_zongbang_1_a:
            case R.drawable.meili_zongbang_2_a:
            case R.drawable.meili_zongbang_3_a:
            case R.drawable.meili_zongbang_4_a:
            case R.drawable.meili_zongbang_5_a:
            case R.drawable.meili_zongbang_6_a:
            case R.drawable.meili_zongbang_7_a:
            case R.drawable.meili_zongbang_8_a:
            case R.drawable.meili_zongbang_9_a:
            case R.drawable.meili_zongbang_10_a:
                intent.setClass(this.activity, WebViewActivity.class);
                config.setTitle(this.activity.getString(R.string.txt_play_meach));
                intent.putExtra("config", config);
                if (App.Session.getGlobalMeiliRank() > 0) {
                    ownResId = R.string.string_global_meili_title;
                    exampleResId = R.string.string_global_meili_info;
                    config.setErrorMessage(ServerSetting.url("http://m.app.example/meachsetting/play/children/a5/#15"));
                } else if (App.Session.getRegionMeiliRank() > 0 && App.Session.getRegionMeiliRank() <= 3) {
                    ownResId = R.string.string_region_meili_title;
                    exampleResId = R.string.string_region_meili_info;
                    config.setErrorMessage(ServerSetting.url("http://m.app.example/meachsetting/play/children/a5/#qymlzb"));
                } else {
                    ownResId = -1;
                    exampleResId = -1;
                }
                if (!App.openLinksInApp) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(config.getErrorMessage()));
                    break;
                }
                break;
            case R.drawable.nvshen_zongbang_1_a:
            case R.drawable.nvshen_zongbang_2_a:
            case R.drawable.nvshen_zongbang_3_a:
            case R.drawable.nvshen_zongbang_4_a:
            case R.drawable.nvshen_zongbang_5_a:
            case R.drawable.nvshen_zongbang_6_a:
            case R.drawable.nvshen_zongbang_7_a:
            case R.drawable.nvshen_zongbang_8_a:
            case R.drawable.nvshen_zongbang_9_a:
            case R.drawable.nvshen_zongbang_10_a:
            case R.drawable.s1_area_a:
            case R.drawable.s2_area_a:
            case R.drawable.s3_area_a:
                // The nvshen badges follow the same precedence as the charm group, but use the
                // session's nvshen ranks.
                intent.setClass(this.activity, WebViewActivity.class);
                config.setTitle(this.activity.getString(R.string.txt_play_meach));
                intent.putExtra("config", config);
                if (App.Session.getGlobalNvshenRank() > 0) {
                    ownResId = R.string.string_global_nvshen_title;
                    exampleResId = R.string.string_global_nvshen_info;
                    config.setErrorMessage(ServerSetting.url("http://m.app.example/meachsetting/play/children/a5/#14"));
                } else if (App.Session.getRegionNvshenRank() > 0 && App.Session.getRegionNvshenRank() <= 3) {
                    ownResId = R.string.string_region_nvshen_title;
                    exampleResId = R.string.string_region_nvshen_info;
                    config.setErrorMessage(ServerSetting.url("http://m.app.example/meachsetting/play/children/a5/#qynszb"));
                } else {
                    ownResId = -1;
                    exampleResId = -1;
                }
                if (!App.openLinksInApp) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(config.getErrorMessage()));
                    break;
                }
                break;
            // The three VIP honor badges share this branch, and the session's VIP level chooses
            // both the strings and the prop key. Level 2 gives string_vip2 and looks up VIP/2,
            // while any other level keeps vipIndex at "1" with both strings at -1.
            case R.drawable.honor_vip1_a:
            case R.drawable.honor_vip2_a:
            case R.drawable.honor_vip3_a:
                String vipIndex = "1";
                intent.setClass(this.activity, PropsBuyPropActivity.class);
                switch (App.Session.getVipLevel()) {
                    case 1:
                        exampleResId = R.string.string_vip1_info;
                        ownResId = R.string.string_vip1;
                        vipIndex = "1";
                        break;
                    case 2:
                        exampleResId = R.string.string_vip2_info;
                        ownResId = R.string.string_vip2;
                        vipIndex = "2";
                        break;
                    case 3:
                        exampleResId = R.string.string_vip3_info;
                        ownResId = R.string.string_vip3;
                        vipIndex = "3";
                        break;
                    default:
                        ownResId = -1;
                        exampleResId = -1;
                        break;
                }
                // The prop found for the VIP key is attached only when the lookup returns one;
                // otherwise the purchase intent carries no prop extra.
                WalletInfo wallet = App.sessionStore.getProp("VIP", vipIndex);
                if (wallet != null) {
                    intent.putExtra("prop", wallet);
                    break;
                }
                break;
            default:
                ownResId = -1;
                exampleResId = -1;
                break;
        }
        // Every branch ends here, handing the drawable id, both strings, the intent and
        // actionResId to showHonorPopup, with any -1 markers passed through unchanged.
        this.activity.showHonorPopup(resId, ownResId, exampleResId, intent, actionResId);
    }
}
