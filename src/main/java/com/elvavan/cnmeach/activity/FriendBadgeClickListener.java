/*
 * Handles taps on a badge icon in the FriendInfo profile. It reads the badge image resource from
 * the view's tag, then picks a title string, a description string and a target Intent from the
 * badge family and the viewed user's ranks. All three go to FriendInfo.showTitlePopup. Rank and
 * verification badges target WebViewActivity with an ApiResult "config" extra, or a plain
 * ACTION_VIEW intent when App.openLinksInApp is false. VIP badges target PropsBuyPropActivity with
 * the matching VIP prop. Every rank check reads the static FriendInfo.currentUser, so it must be
 * set before a badge can be clicked.
 */
package com.elvavan.cnmeach.activity;

import net.calnovan.ServerSetting;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.PropsBuyPropActivity;
import com.elvavan.cnmeach.newpack.activity.WebViewActivity;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.duimianduixiang.R;

import net.dalrira.ApiResult;
import net.dalrira.WalletInfo;

class FriendBadgeClickListener implements View.OnClickListener {
	/**
	 * The activity that serves as the Context for the intents and strings, and that receives the
	 * final showTitlePopup call.
	 */
	final FriendInfo friendInfo;

	FriendBadgeClickListener(FriendInfo friendInfo) {
		this.friendInfo = friendInfo;
	}

	@Override
	public void onClick(View view) {
		// The value -1 means no string was chosen. It stays -1 on the default path, and when no
		// rank condition matches.
		int infoRes = -1;
		String tag = (String) view.getTag();
		int titleRes = -1;
		// The tag must be a String holding a comma. If index is -1, substring(index + 1) returns
		// the whole tag, but substring(0, index) throws StringIndexOutOfBoundsException.
		int index = tag.indexOf(",");
		// the tag reads "<prefix>,<badge image resource>"; the badge image picks the popup
		int trueTitileImage = NumberParser.parseIntOrDefault(tag.substring(index + 1), 0);
		NumberParser.parseIntOrDefault(tag.substring(0, index), 0);

		Intent intent = new Intent();

		// Used as a carrier for the web page: setPayload holds the page title string and
		// setErrorMessage holds the page address, which Uri.parse later reads back.
		ApiResult info3 = new ApiResult();

		// Any resource id not listed here falls to default, including 0 from an unparsable tag.
		// The Intent then stays empty and both strings stay -1.
		switch (trueTitileImage) {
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
			case R.drawable.s3_area_a: {
				/*女神称号*/
				titleRes = -1;
				intent.setClass(friendInfo, WebViewActivity.class);
				info3.setPayload(friendInfo.getString(R.string.txt_play_meach));
				intent.putExtra("config", info3);
				// A global rank above 0 wins over the region rank, and region ranks count only
				// from 1 to 3. For example, global 0 with region 2 gives the region strings, while
				// region 5 leaves titleRes at -1 and no address set.
				if (FriendInfo.currentUser.getGlobalNvshenRank() > 0) {
					//全国女神称号
					titleRes = R.string.string_global_nvshen_title;
					infoRes = R.string.string_global_nvshen_info;
					info3.setErrorMessage(ServerSetting.url("http://m.app.example/setting/play/children/a5/#14"));
				} else if ((FriendInfo.currentUser.getRegionNvshenRank() > 0 && FriendInfo.currentUser.getRegionNvshenRank() <= 3)) {
					//地区女神称号
					titleRes = R.string.string_region_nvshen_title;
					infoRes = R.string.string_region_nvshen_info;
					info3.setErrorMessage(ServerSetting.url("http://m.app.example/setting/play/children/a5/#qynszb"));
				}

				// open the page in the system browser instead of the in-app web view
				if (!App.openLinksInApp) {
					Uri uri = Uri.parse(info3.getErrorMessage());
					// The browser intent replaces the WebViewActivity intent completely, so the
					// "config" extra set above is not carried over.
					intent = new Intent(Intent.ACTION_VIEW, uri);
				}
				break;
			}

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
				// Same steps as the goddess branch, applied to the charm badges and the charm
				// ranks.
				titleRes = -1;
				/*魅力称号*/
				intent.setClass(friendInfo, WebViewActivity.class);
				info3.setPayload(friendInfo.getString(R.string.txt_play_meach));
				intent.putExtra("config", info3);
				if (FriendInfo.currentUser.getGlobalMeiliRank() > 0) {
					//全国魅力总榜
					infoRes = R.string.string_global_meili_info;
					titleRes = R.string.string_global_meili_title;
					info3.setErrorMessage(ServerSetting.url("http://m.app.example/setting/play/children/a5/#15"));
				} else if ((FriendInfo.currentUser.getRegionMeiliRank() > 0 && FriendInfo.currentUser.getRegionMeiliRank() <= 3)) {
					//地区魅力陈列
					titleRes = R.string.string_region_meili_title;
					infoRes = R.string.string_region_meili_info;
					info3.setErrorMessage(ServerSetting.url("http://m.app.example/setting/play/children/a5/#qymlzb"));
				}

				if (!App.openLinksInApp) {
					Uri uri = Uri.parse(info3.getErrorMessage());
					intent = new Intent(Intent.ACTION_VIEW, uri);
				}
				break;

			case R.drawable.icon_star_a:
			case R.drawable.icon_queen_star_a:
			case R.drawable.icon_king_star_a:
			case R.drawable.icon_zuanshi_star_a:
			case R.drawable.icon_zhizun_star_a:
				intent.setClass(friendInfo, WebViewActivity.class);
				info3.setPayload(friendInfo.getString(R.string.txt_play_meach));
				intent.putExtra("config", info3);
				// The popup text depends on the user's star rank, not on which star image was
				// tapped. Ranks 2 to 5 get their own strings; any other value, such as 0 or 1,
				// gets the hall-of-fame title.
				int starRank = FriendInfo.currentUser.getStarRank();
				switch (starRank) {
					case 2:// 超级明仁
						titleRes = R.string.string_chaojimingren;
						infoRes = R.string.string_chaoji_mingren_info;
						info3.setErrorMessage(ServerSetting.url("http://m.app.example/setting/play/children/11/#cjmr"));
						break;
					case 3:// 至尊明仁
						titleRes = R.string.string_zhizunmingren;
						infoRes = R.string.string_zhizun_mingren_info;
						info3.setErrorMessage(ServerSetting.url("http://m.app.example/setting/play/children/11/#zzmr"));
						break;
					case 4:// 国王
						titleRes = R.string.string_guowang_title;
						infoRes = R.string.string_guowang_mingren_info;
						info3.setErrorMessage(ServerSetting.url("http://m.app.example/setting/play/children/11/#gwwh"));
						break;
					case 5:// 皇后
						titleRes = R.string.string_nvwang_title;
						infoRes = R.string.string_wanghou_mingren_info;
						info3.setErrorMessage(ServerSetting.url("http://m.app.example/setting/play/children/11/#gwwh"));
						break;
					default:
						titleRes = R.string.string_friend_title_halloffame;
						infoRes = R.string.string_wanghou_mingren_info;
						info3.setErrorMessage(ServerSetting.url("http://m.app.example/setting/play/children/11/#dmmr"));
						break;
				}

				if (!App.openLinksInApp) {
					Uri uri = Uri.parse(info3.getErrorMessage());
					intent = new Intent(Intent.ACTION_VIEW, uri);
				}
				break;
			case R.drawable.honor_vip1_a:
			case R.drawable.honor_vip2_a:
			case R.drawable.honor_vip3_a: {
				// propId starts at "1", so a VIP level outside 1 to 3 still looks up prop "1",
				// while titleRes and infoRes stay -1.
				String propId = "1";
				intent.setClass(friendInfo, PropsBuyPropActivity.class);

				switch (FriendInfo.currentUser.getVipLevel()) {
					case 1:
						titleRes = R.string.string_vip1;
						infoRes = R.string.string_vip1_info;
						propId = "1";
						break;
					case 2:
						titleRes = R.string.string_vip2;
						infoRes = R.string.string_vip2_info;
						propId = "2";
						break;
					case 3:
						titleRes = R.string.string_vip3;
						infoRes = R.string.string_vip3_info;
						propId = "3";
						break;

					default:
						break;
				}

				// Looks up the prop by category "VIP" and level id. The "prop" extra is added only
				// when the lookup returns non-null.
				WalletInfo prop = App.sessionStore.getProp("VIP",
						propId);
				if (prop != null) {
					intent.putExtra("prop", prop);
				}
			}
				break;
			// The verification badge uses fixed strings and a fixed page and does not read the
			// user's data.
			case R.drawable.icon_v:
				titleRes = R.string.string_new_v_auth;
				infoRes = R.string.string_v_auth_info;

				intent.setClass(friendInfo, WebViewActivity.class);
				info3.setPayload(friendInfo.getString(R.string.txt_play_meach));
				info3.setErrorMessage(ServerSetting.url("http://m.app.example/setting/play/children/a8"));
				intent.putExtra("config", info3);

				if (!App.openLinksInApp) {
					Uri uri = Uri.parse(info3.getErrorMessage());
					intent = new Intent(Intent.ACTION_VIEW, uri);
				}
				break;
			default:
				break;
		}

		// Every branch ends here, including default, so the popup always gets whatever title, info
		// and intent the switch left.
		friendInfo.showTitlePopup(trueTitileImage, titleRes, infoRes, intent);
	}
}
