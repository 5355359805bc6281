/*
 * Static helpers that bind user and room data onto Android views passed in by callers: they map
 * server strings to effect enums, drawables and labels, and set text, colors, visibility, padding
 * and icons. Most setters work on the given view and keep no state of their own. The one shared
 * state is four cached bitmaps, filled the first time showUnderworldLevel runs and reused after
 * that. Some setters clear the view before applying a value, while the highlight methods only ever
 * override a color, so a caller must set the base color first, as setUserName does. Several
 * methods size padding or widths from App.screenWidth, a pixel width.
 */
package com.elvavan.cnmeach.newpack.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.util.animation.EffectType;
import com.elvavan.cnmeach.newpack.view.ViewVisibility;
import com.elvavan.cnmeach.util.BitmapLoader;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;

import net.dalrira.UserInfo2;
import net.dalrira.UserProfile;

public class UiHelper {

	/**
	 * Maps a homepage effect key to an EffectType by exact, case-sensitive match against sixteen
	 * keys; any other key gives TYPE_NULL. Some keys map to enum members with different names,
	 * e.g. "HOMEPAGE_FLOWER" gives TYPE_SAKURA and "HOMEPAGE_LIGHTING" gives TYPE_FLASH. type must
	 * be non-null because equals is called on it.
	 */
	public static EffectType toHomepageEffectType(String type) {
		EffectType remoteEffectType = EffectType.TYPE_NULL;

		if (type.equals("HOMEPAGE_FLOWER")) {
			remoteEffectType = EffectType.TYPE_SAKURA;
		} else if (type.equals("HOMEPAGE_SNOW")) {
			remoteEffectType = EffectType.TYPE_SNOW;
		} else if (type.equals("HOMEPAGE_DEFOLIATION")) {
			remoteEffectType = EffectType.TYPE_MAPLE;
		} else if (type.equals("HOMEPAGE_ROSE")) {
			remoteEffectType = EffectType.TYPE_ROSE;
		} else if (type.equals("HOMEPAGE_YIHUOCHONG")) {
			remoteEffectType = EffectType.TYPE_FIREFLY;
		} else if (type.equals("HOMEPAGE_QIPAO")) {
			remoteEffectType = EffectType.TYPE_BUBBLE;
		} else if (type.equals("HOMEPAGE_PUGONGYING")) {
			remoteEffectType = EffectType.TYPE_PUGONGYING;
		} else if (type.equals("HOMEPAGE_TIANSHI")) {
			remoteEffectType = EffectType.TYPE_TIANSHI;
		} else if (type.equals("HOMEPAGE_LANSEYAOJI")) {
			remoteEffectType = EffectType.TYPE_LANSEYAOJI;
		} else if (type.equals("HOMEPAGE_LIGHTING")) {
			remoteEffectType = EffectType.TYPE_FLASH;
		} else if (type.equals("HOMEPAGE_BIANFU")) {
			remoteEffectType = EffectType.TYPE_BAT;
		} else if (type.equals("HOMEPAGE_LIUXINGYUYE")) {
			remoteEffectType = EffectType.TYPE_METEOR;
		} else if (type.equals("HOMEPAGE_XINGGUANG")) {
			remoteEffectType = EffectType.TYPE_STAR;
		} else if (type.equals("HOMEPAGE_HUDIEPIANPIAN")) {
			remoteEffectType = EffectType.TYPE_BUTTERFLY;
		} else if (type.equals("HOMEPAGE_CHRISTMAS")) {
			remoteEffectType = EffectType.TYPE_HOMEPAGE_CHRISTMAS;
		} else if (type.equals("HOMEPAGE_NEWYEAR")) {
			remoteEffectType = EffectType.TYPE_HOMEPAGE_NEWYEAR;
		}

		return remoteEffectType;
	}

	/**
	 * Same pattern as toHomepageEffectType, but the keys are the enum names themselves, for ten of
	 * the types. Any unmatched string returns the TYPE_NULL default, including the homepage keys
	 * and types such as TYPE_BAT. type must be non-null.
	 */
	public static EffectType toEffectType(String type) {
		EffectType remoteEffectType = EffectType.TYPE_NULL;

		if (type.equals("TYPE_ROSE")) {
			remoteEffectType = EffectType.TYPE_ROSE;
		} else if (type.equals("TYPE_MAPLE")) {
			remoteEffectType = EffectType.TYPE_MAPLE;
		} else if (type.equals("TYPE_SAKURA")) {
			remoteEffectType = EffectType.TYPE_SAKURA;
		} else if (type.equals("TYPE_SNOW")) {
			remoteEffectType = EffectType.TYPE_SNOW;
		} else if (type.equals("TYPE_FIREFLY")) {
			remoteEffectType = EffectType.TYPE_FIREFLY;
		} else if (type.equals("TYPE_BUBBLE")) {
			remoteEffectType = EffectType.TYPE_BUBBLE;
		} else if (type.equals("TYPE_PUGONGYING")) {
			remoteEffectType = EffectType.TYPE_PUGONGYING;
		} else if (type.equals("TYPE_TIANSHI")) {
			remoteEffectType = EffectType.TYPE_TIANSHI;
		} else if (type.equals("TYPE_LANSEYAOJI")) {
			remoteEffectType = EffectType.TYPE_LANSEYAOJI;
		} else if (type.equals("TYPE_FLASH")) {
			remoteEffectType = EffectType.TYPE_FLASH;
		} else if (type.equals("TYPE_NULL")) {
			remoteEffectType = EffectType.TYPE_NULL;
		}

		return remoteEffectType;
	}

	/**
	 * Any value other than exactly "female", including null or "male", shows the boy icon.
	 * Clearing the image with resource 0 first drops a previous icon when the view is recycled.
	 */
	public static void setGenderIcon(String gender, ImageView iv_gender) {
		iv_gender.setVisibility(View.VISIBLE);
		iv_gender.setImageResource(0);
		if ("female".equals(gender)) {
			iv_gender.setImageResource(R.drawable.icon_girl_small);
		} else {
			iv_gender.setImageResource(R.drawable.icon_boy_small);
		}
	}

	/**
	 * The age string is concatenated with a fixed suffix character, so a null ageStr is shown as
	 * "null" followed by that suffix.
	 */
	public static void setAgeText(TextView textView, String ageStr) {
		textView.setVisibility(View.VISIBLE);
		textView.setText(ageStr + "\u5c81");
	}

	/**
	 * Uses INVISIBLE rather than GONE, so the view keeps its space in the layout when amount is
	 * zero or negative.
	 */
	public static void setVisibleIfPositive(int amount, ImageView iv) {
		if (amount > 0) {
			iv.setVisibility(View.VISIBLE);
		} else {
			iv.setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * The Boolean is auto-unboxed, so a null value throws NullPointerException; false removes the
	 * view from layout with GONE.
	 */
	public static void setVisibleIfTrue(Boolean booleanValue, ImageView iv) {
		if (booleanValue) {
			iv.setVisibility(View.VISIBLE);
		} else {
			iv.setVisibility(View.GONE);
		}
	}

	/**
	 * Levels 1 to 3 pick a drawable, and isBitMap selects its "_big" variant. Zero or less hides
	 * the view. A level above 3 matches no case, so the view turns visible while keeping the
	 * cleared image from the reset.
	 */
	public static void setVipIcon(int vip, ImageView iv_vip, boolean isBitMap) {
		iv_vip.setImageResource(0);
		if (vip > 0) {
			iv_vip.setVisibility(View.VISIBLE);
			switch (vip) {
			case 1:
				if (isBitMap) {
					iv_vip.setImageResource(R.drawable.honor_vip1_a_big);
				} else {
					iv_vip.setImageResource(R.drawable.honor_vip1_a);
				}
				break;
			case 2:
				if (isBitMap) {
					iv_vip.setImageResource(R.drawable.honor_vip2_a_big);
				} else {
					iv_vip.setImageResource(R.drawable.honor_vip2_a);
				}
				break;
			case 3:
				if (isBitMap) {
					iv_vip.setImageResource(R.drawable.honor_vip3_a_big);
				} else {
					iv_vip.setImageResource(R.drawable.honor_vip3_a);
				}
				break;
			}
		} else {
			iv_vip.setVisibility(View.GONE);
		}
	}

	/**
	 * A member's name as a chat row shows it: VIP level 2 and up in red, others in the lists'
	 * dark brown; a famous member (flag "1") then in gold.
	 */
	public static void setUserName(TextView nameView, String nickname, int vip, String famous) {
		// The famous highlight must run after the base color, because it only overrides the color
		// and never sets it back.
		nameView.setVisibility(View.VISIBLE);
		nameView.setText(nickname);
		nameView.setTextColor(vip >= 2 ? Color.RED : Color.parseColor("#352c20"));
		highlightIfFlagString(famous, nameView);
	}

	/**
	 * Only a silver flag of exactly "1" turns the text gold; otherwise the current color is kept.
	 * userInfo must be non-null.
	 */
	public static void highlightIfFlagged(final UserInfo2 userInfo, final TextView textView) {
		String silver = userInfo.getSilverFlag();
		if (!StringUtils.isEmpty(silver) && silver.equals("1")) {
			textView.setTextColor(Color.parseColor("#FFC702"));
		}
	}

	/**
	 * Any amount of 1 or more sets the highlight color; zero or less leaves the color as the
	 * caller set it.
	 */
	public static void highlightIfPositive(int amount, TextView textView) {
		if (amount >= 1) {
			textView.setTextColor(Color.parseColor("#FFC702"));
		}
	}
	
	/**
	 * Shares the gold color with the other highlight methods and, like them, never resets the
	 * color when the flag is unset.
	 */
	public static void highlightIfFlagString(String flag, TextView textView) {
		if (isFlagSet(flag)) {
			textView.setTextColor(Color.parseColor("#FFC702"));
		}
	}
	
	/**
	 * True only for the exact string "1"; null, empty, "0" or " 1" all give false.
	 */
	public static boolean isFlagSet(String flag) {
		return !TextUtils.isEmpty(flag) && flag.equals("1");
	}
	
	/**
	 * Puts a newline between each pair of characters so a TextView shows the text vertically. For
	 * example, "abc" becomes "a\nb\nc", with no newline after the last character. Null or empty
	 * input returns an empty string.
	 */
	public static String spaceOutChars(String str) {
		String output = "";

		if (TextUtils.isEmpty(str)) {
			return output;
		} else {
			int len = str.length();
			StringBuffer buffer = new StringBuffer();

			for (int i = 0; i < len; i++) {

				if (i != len - 1) {
					buffer.append(str.charAt(i)).append("\n");
				} else {
					buffer.append(str.charAt(i));
				}
			}

			return buffer.toString();
		}
	}

	/**
	 * Icon bitmaps for showUnderworldLevel, shared across calls and loaded together by
	 * loadUnderworldBitmaps. No level-2 bitmap is kept.
	 */
	private static Bitmap underworldLevel0Bitmap;
	private static Bitmap underworldLevel1Bitmap;
	private static Bitmap underworldLevel3Bitmap;
	private static Bitmap underworldLevel4Bitmap;

	/**
	 * Loads all four bitmaps in one pass, which is why the caller checks only the level-0 field to
	 * decide whether loading is needed.
	 */
	private static void loadUnderworldBitmaps(Context context) {
		underworldLevel0Bitmap = BitmapLoader.loadBitmap(context, R.drawable.underworld_level_0);
		underworldLevel1Bitmap = BitmapLoader.loadBitmap(context, R.drawable.underworld_level_1);
		underworldLevel3Bitmap = BitmapLoader.loadBitmap(context, R.drawable.underworld_level_3);
		underworldLevel4Bitmap = BitmapLoader.loadBitmap(context, R.drawable.underworld_level_4);
	}

	/**
	 * Shows the level as icons: one large icon per 16 levels, then one per 4 of the rest,
	 * then one per remaining level; level 0 shows a single base icon.
	 */
	public static void showUnderworldLevel(BaseActivity context, LinearLayout medalLayout, int level) {
		// Lazy one-time load; afterwards every call reuses the same Bitmap objects across all
		// layouts.
		if (underworldLevel0Bitmap == null) {
			loadUnderworldBitmaps(context);
		}

		ViewVisibility.showView(medalLayout);
		// The layout is rebuilt from scratch on each call, so calling again with a new level
		// replaces the old icons rather than appending to them.
		medalLayout.removeAllViews();
		if (level == 0) {
			ImageView iv_underworld = new ImageView(context);
			iv_underworld.setPadding(5, 0, 5, 0);
			iv_underworld.setLayoutParams(new LinearLayout.LayoutParams(App.dpToPx(context, 16.0F), App.dpToPx(context, 16.0F)));
			iv_underworld.setImageBitmap(underworldLevel0Bitmap);
			medalLayout.addView(iv_underworld);
		} else {
			// Worked example: level 23 gives 23/16 = 1 level-1 icon. The remainder 7 gives 7/4 = 1
			// level-3 icon, and 7%4 = 3 gives three level-4 icons, five icons in all. Level 16
			// shows one icon only, since its remainder is 0.
			int icon1 = level / 16;
			if (icon1 > 0) {
				for (int i = 0; i < icon1; i++) {
					ImageView iv_underworld = new ImageView(context);
					iv_underworld.setPadding(5, 0, 5, 0);
					iv_underworld.setLayoutParams(new LinearLayout.LayoutParams(App.dpToPx(context, 16.0F), App.dpToPx(context, 16.0F)));
					iv_underworld.setImageBitmap(underworldLevel1Bitmap);
					medalLayout.addView(iv_underworld);
				}
			}

			// For a negative level, icon1 is 0 and left is negative, so the layout is left visible
			// but empty.
			int left = level % 16;
			if (left > 0) {
				int icon3 = left / 4;
				if (icon3 > 0) {
					for (int i = 0; i < icon3; i++) {
						ImageView iv_underworld = new ImageView(context);
						iv_underworld.setPadding(5, 0, 5, 0);
						iv_underworld.setImageBitmap(underworldLevel3Bitmap);
						iv_underworld.setLayoutParams(new LinearLayout.LayoutParams(App.dpToPx(context, 16.0F), App.dpToPx(context, 16.0F)));
						medalLayout.addView(iv_underworld);
					}
				}
				int last = left % 4;
				if (last > 0) {
					for (int i = 0; i < last; i++) {
						ImageView iv_underworld = new ImageView(context);
						iv_underworld.setPadding(5, 0, 5, 0);
						iv_underworld.setImageBitmap(underworldLevel4Bitmap);
						iv_underworld.setLayoutParams(new LinearLayout.LayoutParams(App.dpToPx(context, 16.0F), App.dpToPx(context, 16.0F)));
						medalLayout.addView(iv_underworld);
					}
				}
			}
		}
	}

	/**
	 * The view is reset to hidden with no background first, so a reused view shows no stale badge.
	 * Indexes 3 to 5 share the one-head drawable. Any other index, including 0, makes the view
	 * INVISIBLE with a transparent background.
	 */
	public static void setCelebrityBadgeSmall(int index, ImageView iv) {
		iv.setBackgroundResource(0);
		iv.setVisibility(View.GONE);
		switch (index) {
		case 1:
			iv.setVisibility(View.VISIBLE);
			iv.setBackgroundResource(R.drawable.icon_celebrity_3head_small);
			break;
		case 2:
			iv.setVisibility(View.VISIBLE);
			iv.setBackgroundResource(R.drawable.icon_celebrity_2head_small);
			break;
		case 3:
			iv.setVisibility(View.VISIBLE);
			iv.setBackgroundResource(R.drawable.icon_celebrity_1head_small);
			break;
		case 4:
			iv.setVisibility(View.VISIBLE);
			iv.setBackgroundResource(R.drawable.icon_celebrity_1head_small);
			break;
		case 5:
			iv.setVisibility(View.VISIBLE);
			iv.setBackgroundResource(R.drawable.icon_celebrity_1head_small);
			break;
		default:
			iv.setBackgroundResource(android.R.color.transparent);
			iv.setVisibility(View.INVISIBLE);
			break;
		}
	}

	/**
	 * Large variant of setCelebrityBadgeSmall. There is no reset up front, so only the default
	 * branch clears a previous background and hides the view as INVISIBLE.
	 */
	public static void setCelebrityBadge(int index, ImageView ivGeneralCelebrity) {

		switch (index) {
		case 1:
			ivGeneralCelebrity.setVisibility(View.VISIBLE);
			ivGeneralCelebrity.setBackgroundResource(R.drawable.icon_celebrity_3head);
			break;
		case 2:
			ivGeneralCelebrity.setVisibility(View.VISIBLE);
			ivGeneralCelebrity.setBackgroundResource(R.drawable.icon_celebrity_2head);
			break;
		case 3:
			ivGeneralCelebrity.setVisibility(View.VISIBLE);
			ivGeneralCelebrity.setBackgroundResource(R.drawable.icon_celebrity_1head);
			break;
		case 4:
			ivGeneralCelebrity.setVisibility(View.VISIBLE);
			ivGeneralCelebrity.setBackgroundResource(R.drawable.icon_celebrity_1head);
			break;
		case 5:
			ivGeneralCelebrity.setVisibility(View.VISIBLE);
			ivGeneralCelebrity.setBackgroundResource(R.drawable.icon_celebrity_1head);
			break;
		default:
			ivGeneralCelebrity.setBackgroundResource(0);
			ivGeneralCelebrity.setVisibility(View.INVISIBLE);
			break;
		}

	}

	/**
	 * Like setCelebrityBadge, except index 0 also shows a badge with its own drawable. Negative
	 * indexes and indexes above 5 hide the view as INVISIBLE with no background.
	 */
	public static void setRankBadge(int index, ImageView iv) {

		switch (index) {
		case 0:
			iv.setVisibility(View.VISIBLE);
			iv.setBackgroundResource(R.drawable.list_gang_big);
			break;
		case 1:
			iv.setVisibility(View.VISIBLE);
			iv.setBackgroundResource(R.drawable.icon_celebrity_3head);
			break;
		case 2:
			iv.setVisibility(View.VISIBLE);
			iv.setBackgroundResource(R.drawable.icon_celebrity_2head);
			break;
		case 3:
			iv.setVisibility(View.VISIBLE);
			iv.setBackgroundResource(R.drawable.icon_celebrity_1head);
			break;
		case 4:
			iv.setVisibility(View.VISIBLE);
			iv.setBackgroundResource(R.drawable.icon_celebrity_1head);
			break;
		case 5:
			iv.setVisibility(View.VISIBLE);
			iv.setBackgroundResource(R.drawable.icon_celebrity_1head);
			break;
		default:
			iv.setBackgroundResource(0);
			iv.setVisibility(View.INVISIBLE);
			break;
		}
	}

	/**
	 * Shows a male deity badge or a female goddess badge in four tiers of five levels each. The
	 * deity string is shown through the format string as given.
	 */
	public static void setDeityBadge(Context context, ImageView groupNvshen, TextView iv_nv_shen_level, String gender,
			String deity) {
		// Both views are cleared and made visible up front. When gender or deity is empty, or
		// gender is neither "male" nor "female", they stay visible with no background or text.
		groupNvshen.setBackgroundResource(0);
		iv_nv_shen_level.setBackgroundResource(0);
		iv_nv_shen_level.setText("");

		groupNvshen.setVisibility(View.VISIBLE);
		iv_nv_shen_level.setVisibility(View.VISIBLE);

		if (!TextUtils.isEmpty(gender) && !TextUtils.isEmpty(deity)) {
			if ("male".equals(gender)) {
				// deity must parse as a base-10 int, or Integer.parseInt throws
				// NumberFormatException.
				int deityNum = Integer.parseInt(deity);
				// The empty cases fall through, so 1 to 5 share tier 1, 6 to 10 tier 2, 11 to 15
				// tier 3 and 16 to 20 tier 4. For example, "12" picks the lv3 drawables. Values
				// outside 1 to 20 hide both views.
				switch (deityNum) {
				case 1:

				case 2:

				case 3:

				case 4:

				case 5:
					groupNvshen.setBackgroundResource(R.drawable.icon_deity_lv1);
					iv_nv_shen_level.setBackgroundResource(R.drawable.icon_deity_bg_lv1);
					// The original string goes into the format, not deityNum, so "07" selects tier
					// 2 but displays "07".
					iv_nv_shen_level.setText(String.format(
							context.getResources().getString(R.string.string_god_level), deity));
					break;
				case 6:

				case 7:

				case 8:

				case 9:

				case 10:
					groupNvshen.setBackgroundResource(R.drawable.icon_deity_lv2);
					iv_nv_shen_level.setBackgroundResource(R.drawable.icon_deity_bg_lv2);
					iv_nv_shen_level.setText(String.format(
							context.getResources().getString(R.string.string_god_level), deity));
					break;
				case 11:

				case 12:

				case 13:

				case 14:

				case 15:
					groupNvshen.setBackgroundResource(R.drawable.icon_deity_lv3);
					iv_nv_shen_level.setBackgroundResource(R.drawable.icon_deity_bg_lv3);
					iv_nv_shen_level.setText(String.format(
							context.getResources().getString(R.string.string_god_level), deity));
					break;
				case 16:

				case 17:

				case 18:

				case 19:

				case 20:
					groupNvshen.setBackgroundResource(R.drawable.icon_deity_lv4);
					iv_nv_shen_level.setBackgroundResource(R.drawable.icon_deity_bg_lv4);
					iv_nv_shen_level.setText(String.format(
							context.getResources().getString(R.string.string_god_level), deity));
					break;
				default:
					groupNvshen.setVisibility(View.GONE);
					iv_nv_shen_level.setVisibility(View.GONE);
					break;
				}

			} else if ("female".equals(gender)) {

				int deityNum = Integer.parseInt(deity);

				// Same tier boundaries as the male branch, with the goddess drawables and label
				// string.
				switch (deityNum) {
				case 1:

				case 2:

				case 3:

				case 4:

				case 5:
					groupNvshen.setBackgroundResource(R.drawable.goddess_lv1);
					iv_nv_shen_level.setBackgroundResource(R.drawable.goddess_bg_lv1);
					iv_nv_shen_level.setText(String.format(context.getResources().getString(
							R.string.string_goddess_level), deity));
					break;
				case 6:

				case 7:

				case 8:

				case 9:

				case 10:
					groupNvshen.setBackgroundResource(R.drawable.goddess_lv2);
					iv_nv_shen_level.setBackgroundResource(R.drawable.goddess_bg_lv2);

					iv_nv_shen_level.setText(String.format(context.getResources().getString(
							R.string.string_goddess_level), deity));
					break;
				case 11:

				case 12:

				case 13:

				case 14:

				case 15:
					groupNvshen.setBackgroundResource(R.drawable.goddess_lv3);
					iv_nv_shen_level.setBackgroundResource(R.drawable.goddess_bg_lv3);
					iv_nv_shen_level.setText(String.format(context.getResources().getString(
							R.string.string_goddess_level), deity));
					break;
				case 16:

				case 17:

				case 18:

				case 19:

				case 20:
					groupNvshen.setBackgroundResource(R.drawable.goddess_lv4);
					iv_nv_shen_level.setBackgroundResource(R.drawable.goddess_bg_lv4);
					iv_nv_shen_level.setText(String.format(context.getResources().getString(
							R.string.string_goddess_level), deity));
					break;
				default:
					groupNvshen.setVisibility(View.GONE);
					iv_nv_shen_level.setVisibility(View.GONE);
					break;
				}
			}
		}

		// The left padding of 17 is the fallback for any width not listed below, e.g. 600 or 1000.
		// Listed widths overwrite it: 720 and 768 get 30, 1080 gets 45, and anything wider than
		// 1080 gets 55.
		iv_nv_shen_level.setPadding(17, 0, 10, 0);
		if (App.screenWidth == 480) {
			iv_nv_shen_level.setPadding(17, 0, 10, 0);
		} else if (App.screenWidth == 720) {
			iv_nv_shen_level.setPadding(30, 0, 10, 0);
		} else if (App.screenWidth == 540) {
			iv_nv_shen_level.setPadding(23, 0, 10, 0);
		} else if (App.screenWidth == 768) {
			iv_nv_shen_level.setPadding(30, 0, 10, 0);
		} else if (App.screenWidth == 1080) {
			iv_nv_shen_level.setPadding(45, 0, 10, 0);
		} else if (App.screenWidth > 1080) {
			iv_nv_shen_level.setPadding(55, 0, 10, 0);
		}

	}

	/**
	 * Only the int level picks the color, with red above 1 and black otherwise; levelStr is
	 * displayed as passed and is not compared.
	 */
	public static void setLevelTextColor(TextView levelView, String levelStr,
			int level) {
		levelView.setText(levelStr);
		levelView.setVisibility(View.VISIBLE);
		if (level > 1) {
			levelView.setTextColor(Color.RED);
		} else {
			levelView.setTextColor(Color.BLACK);
		}
	}
	
	/**
	 * statusNew takes precedence: any positive value uses the color resource, whatever heatLevel
	 * is. Only when statusNew is zero or less does heatLevel above 1 give red.
	 */
	public static void setHeatText(TextView heatTextView, String heatStr, int heatLevel, int statusNew) {
		heatTextView.setText(heatStr);
		heatTextView.setVisibility(View.VISIBLE);
		if (statusNew > 0) {
			heatTextView.setTextColor(App.appContext.getResources().getColor(R.color.faxian_chat_heat_font));
		} else if (heatLevel > 1) {
			heatTextView.setTextColor(Color.RED);
		} else {
			heatTextView.setTextColor(Color.BLACK);
		}
	}
	
	/**
	 * Same precedence as setHeatText, with fixed hex colors in place of the resource color and
	 * black.
	 */
	public static void setTintedHeatText(TextView heatTextView, String heatStr, int heatLevel, int statusNew) {
		heatTextView.setText(heatStr);
		heatTextView.setVisibility(View.VISIBLE);
		if (statusNew > 0) {
			heatTextView.setTextColor(Color.parseColor("#ff9f00"));
		} else if (heatLevel > 1) {
			heatTextView.setTextColor(Color.parseColor("#ff3a1d"));
		} else {
			heatTextView.setTextColor(Color.parseColor("#9d9d9d"));
		}
	}
	
	/**
	 * Adds a margin chosen by screen width band to basicWidth, in pixels, and applies it as the
	 * max width. For example, basicWidth 100 on a 720-wide screen gives 100 + 210 = 310. Widths
	 * below 480 add 90.
	 */
	public static void setMaxWidthByScreen(TextView textView, int basicWidth) {
		if (App.screenWidth >= 1440) {
			basicWidth += 360;
		} else if (1080 <= App.screenWidth && App.screenWidth <= 1439) {
			basicWidth += 340;
		} else if (801 <= App.screenWidth && App.screenWidth <= 1079) {
			basicWidth += 280;
		} else if (720 <= App.screenWidth && App.screenWidth <= 800) {
			basicWidth += 210;
		} else if (640 <= App.screenWidth && App.screenWidth <= 719) {
			basicWidth += 140;
		} else if (480 <= App.screenWidth && App.screenWidth <= 639) {
			basicWidth += 110;
		} else {
			basicWidth += 90;
		}

		textView.setMaxWidth(basicWidth);
	}

	/**
	 * The view is made visible before the animation starts. MessageHintAnimationListener receives
	 * the same view, so it can act on it when the animation ends.
	 */
	public static void startNewMessageHint(Context context, ImageView imageView) {
		imageView.setVisibility(View.VISIBLE);

		Animation scaleAnimation = AnimationUtils.loadAnimation(context, R.anim.new_meaage_hint);
		scaleAnimation.setAnimationListener(new MessageHintAnimationListener(imageView));
		imageView.startAnimation(scaleAnimation);
	}

	/**
	 * Ten medal drawables, so valid indexes are 0 to 9; the small "_mini" set below has the same
	 * order and length.
	 */
	public static final int[] honorMedalIcons = { R.drawable.honor_m1, R.drawable.honor_m2, R.drawable.honor_m3,
			R.drawable.honor_m4, R.drawable.honor_m5, R.drawable.honor_m6, R.drawable.honor_m7, R.drawable.honor_m8,
			R.drawable.honor_m9, R.drawable.honor_m10, };

	public static final int[] charmRankBadges = { R.drawable.honor_m1_mini, R.drawable.honor_m2_mini,
			R.drawable.honor_m3_mini, R.drawable.honor_m4_mini, R.drawable.honor_m5_mini, R.drawable.honor_m6_mini,
			R.drawable.honor_m7_mini, R.drawable.honor_m8_mini, R.drawable.honor_m9_mini, R.drawable.honor_m10_mini, };

	/**
	 * Three-entry tables like this one and the "area" sets below take indexes 0 to 2 only.
	 */
	public static final int[] medalAreaIcons = { R.drawable.m1_area, R.drawable.m2_area, R.drawable.m3_area };

	public static final int[] charmTotalRankBadges = { R.drawable.m1_mini_area, R.drawable.m2_mini_area,
			R.drawable.m3_mini_area };

	public static final int[] honorStarIcons = { R.drawable.honor_s1, R.drawable.honor_s2, R.drawable.honor_s3,
			R.drawable.honor_s4, R.drawable.honor_s5, R.drawable.honor_s6, R.drawable.honor_s7, R.drawable.honor_s8,
			R.drawable.honor_s9, R.drawable.honor_s10, };

	public static final int[] goddessRankBadges = { R.drawable.honor_s1_mini, R.drawable.honor_s2_mini,
			R.drawable.honor_s3_mini, R.drawable.honor_s4_mini, R.drawable.honor_s5_mini, R.drawable.honor_s6_mini,
			R.drawable.honor_s7_mini, R.drawable.honor_s8_mini, R.drawable.honor_s9_mini, R.drawable.honor_s10_mini, };

	public static final int[] starAreaIcons = { R.drawable.s1_area, R.drawable.s2_area, R.drawable.s3_area };

	public static final int[] goddessTotalRankBadges = { R.drawable.s1_mini_area, R.drawable.s2_mini_area,
			R.drawable.s3_mini_area };

	/**
	 * Ten entries each for the two "zongbang" tables; the "_a" area tables beside them hold three.
	 */
	public static final int[] zongbangNvshenIcons = { R.drawable.nvshen_zongbang_1_a, R.drawable.nvshen_zongbang_2_a,
			R.drawable.nvshen_zongbang_3_a, R.drawable.nvshen_zongbang_4_a, R.drawable.nvshen_zongbang_5_a,
			R.drawable.nvshen_zongbang_6_a, R.drawable.nvshen_zongbang_7_a, R.drawable.nvshen_zongbang_8_a,
			R.drawable.nvshen_zongbang_9_a, R.drawable.nvshen_zongbang_10_a, };

	public static final int[] s1AreaAIcons = { R.drawable.s1_area_a, R.drawable.s2_area_a, R.drawable.s3_area_a };

	public static final int[] zongbangMeiliIcons = { R.drawable.meili_zongbang_1_a, R.drawable.meili_zongbang_2_a,
			R.drawable.meili_zongbang_3_a, R.drawable.meili_zongbang_4_a, R.drawable.meili_zongbang_5_a,
			R.drawable.meili_zongbang_6_a, R.drawable.meili_zongbang_7_a, R.drawable.meili_zongbang_8_a,
			R.drawable.meili_zongbang_9_a, R.drawable.meili_zongbang_10_a, };

	public static final int[] m1AreaAIcons = { R.drawable.m1_area_a, R.drawable.m2_area_a, R.drawable.m3_area_a };

	/**
	 * Looks up the user's signature as a vehicle key. The two PRESENCE keys match
	 * case-insensitively and all others case-sensitively. A null or unknown signature leaves res
	 * at 0, which clears the image. user must be non-null.
	 */
	public static void setCarLogo(ImageView carLogoIV, UserProfile user) {
		int res = 0;
		if ("bydf0".equals(user.getSignature())) {
			res = R.drawable.car_android_byd;
		} else if ("qr_qq".equals(user.getSignature())) {
			res = R.drawable.car_android_qr;
		} else if ("xiali".equals(user.getSignature())) {
			res = R.drawable.car_android_xl;
		} else if ("xmao".equals(user.getSignature())) {
			res = R.drawable.car_android_geely;
		} else if ("benben".equals(user.getSignature())) {
			res = R.drawable.car_android_benni;
		} else if ("enzo".equals(user.getSignature())) {
			res = R.drawable.car_android_ferrari;
		} else if ("kone".equals(user.getSignature())) {
			res = R.drawable.car_android_one;
		} else if ("lp700-4".equals(user.getSignature())) {
			res = R.drawable.car_android_aventador;
		} else if ("bsj911".equals(user.getSignature())) {
			res = R.drawable.car_android_porsche;
		} else if ("weihang".equals(user.getSignature())) {
			res = R.drawable.car_android_bugatti;
		} else if ("PRESENCE_SHENZHU".equalsIgnoreCase(user.getSignature())) {
			res = R.drawable.car_android_pig;
		} else if ("PRESENCE_FEIMA".equalsIgnoreCase(user.getSignature())) {
			res = R.drawable.car_android_horse;
		} else if ("regal_gs".equals(user.getSignature())) {
			res = R.drawable.car_android_buick;
		} else if ("cc".equals(user.getSignature())) {
			res = R.drawable.car_android_volks;
		} else if ("camry".equals(user.getSignature())) {
			res = R.drawable.car_android_toyota;
		} else if ("mondeo".equals(user.getSignature())) {
			res = R.drawable.car_android_ford;
		} else if ("malibu".equals(user.getSignature())) {
			res = R.drawable.car_android_chevrolet;
		} else if ("_vice".equals(user.getSignature())) {
			res = R.drawable.rank_carpool;
		}
		carLogoIV.setImageResource(res);
	}
	
	/**
	 * Same key table and matching rules as setCarLogo, taking the key directly; a null carName
	 * matches nothing and clears the image.
	 */
	public static void setCarLogoByName(ImageView carLogoIV, String carName) {
		int res = 0;
		if ("bydf0".equals(carName)) {
			res = R.drawable.car_android_byd;
		} else if ("qr_qq".equals(carName)) {
			res = R.drawable.car_android_qr;
		} else if ("xiali".equals(carName)) {
			res = R.drawable.car_android_xl;
		} else if ("xmao".equals(carName)) {
			res = R.drawable.car_android_geely;
		} else if ("benben".equals(carName)) {
			res = R.drawable.car_android_benni;
		} else if ("enzo".equals(carName)) {
			res = R.drawable.car_android_ferrari;
		} else if ("kone".equals(carName)) {
			res = R.drawable.car_android_one;
		} else if ("lp700-4".equals(carName)) {
			res = R.drawable.car_android_aventador;
		} else if ("bsj911".equals(carName)) {
			res = R.drawable.car_android_porsche;
		} else if ("weihang".equals(carName)) {
			res = R.drawable.car_android_bugatti;
		} else if ("PRESENCE_SHENZHU".equalsIgnoreCase(carName)) {
			res = R.drawable.car_android_pig;
		} else if ("PRESENCE_FEIMA".equalsIgnoreCase(carName)) {
			res = R.drawable.car_android_horse;
		} else if ("regal_gs".equals(carName)) {
			res = R.drawable.car_android_buick;
		} else if ("cc".equals(carName)) {
			res = R.drawable.car_android_volks;
		} else if ("camry".equals(carName)) {
			res = R.drawable.car_android_toyota;
		} else if ("mondeo".equals(carName)) {
			res = R.drawable.car_android_ford;
		} else if ("malibu".equals(carName)) {
			res = R.drawable.car_android_chevrolet;
		} else if ("_vice".equals(carName)) {
			res = R.drawable.rank_carpool;
		}
		carLogoIV.setImageResource(res);
	}

	/**
	 * Rank-list variant with its own icon drawables. It has no entries for the two PRESENCE keys,
	 * so those and unknown keys keep res 0.
	 */
	public static void setRankCarIcon(TextView carIconTV, String signature, String carLevel) {
		int res = 0;
		carIconTV.setVisibility(View.VISIBLE);
		if ("bydf0".equals(signature)) {
			res = R.drawable.rank_icon_byd;
		} else if ("qr_qq".equals(signature)) {
			res = R.drawable.rank_icon_chery;
		} else if ("xiali".equals(signature)) {
			res = R.drawable.rank_icon_pentium;
		} else if ("xmao".equals(signature)) {
			res = R.drawable.rank_icon_geely;
		} else if ("benben".equals(signature)) {
			res = R.drawable.rank_icon_changan;
		} else if ("enzo".equals(signature)) {
			res = R.drawable.rank_icon_ferrari;
		} else if ("kone".equals(signature)) {
			res = R.drawable.rank_icon_coneyseck;
		} else if ("lp700-4".equals(signature)) {
			res = R.drawable.rank_icon_lamborghini;
		} else if ("bsj911".equals(signature)) {
			res = R.drawable.rank_icon_porsche;
		} else if ("weihang".equals(signature)) {
			res = R.drawable.rank_icon_bugatti;
		} else if ("regal_gs".equals(signature)) {
			res = R.drawable.rank_icon_buick;
		} else if ("cc".equals(signature)) {
			res = R.drawable.rank_icon_auto;
		} else if ("camry".equals(signature)) {
			res = R.drawable.rank_icon_fengt;
		} else if ("mondeo".equals(signature)) {
			res = R.drawable.rank_icon_furd;
		} else if ("malibu".equals(signature)) {
			res = R.drawable.rank_icon_sflan;
		} else if ("_vice".equals(signature)) {

		}

		// With res 0 the background is left untouched, so a recycled view can keep an earlier car
		// icon unless it is hidden below.
		if (res != 0)
			ViewVisibility.setIconBackground(App.appContext, carIconTV, res);

		// "_vice" or an empty carLevel hides the view. Otherwise the text reads "Lv" plus the
		// level, e.g. "Lv3", even when no icon was found.
		if (!"_vice".equals(signature) && !TextUtils.isEmpty(carLevel)) {
			carIconTV.setText("Lv" + carLevel);
		} else {
			carIconTV.setVisibility(View.GONE);
		}
	}

	
	/**
	 * isForTitle picks the large title drawable over its "_small" variant. Types 6 and 7 set
	 * resource 0, which clears the image. Unlisted types fall back to the chat icon, the same as
	 * type 1.
	 */
	public static void setChatChannelIcon(ImageView icon, int type, boolean isForTitle) {
		int res = R.drawable.chat_channel_chat;
		switch (type) {
		case 0:
			res = isForTitle ? R.drawable.chat_channel_hot : R.drawable.chat_channel_hot_small;
			break;
		case 1:
			res = isForTitle ? R.drawable.chat_channel_chat : R.drawable.chat_channel_chat_small;
			break;
		case 2:
			res = isForTitle ? R.drawable.chat_channel_pair : R.drawable.chat_channel_pair_small;
			break;
		case 3:
			res = isForTitle ? R.drawable.chat_channel_game : R.drawable.chat_channel_game_small;
			break;
		case 6:
			res = 0;
			break;
		case 7:
			res = 0;
			break;
		case 4:
			res = isForTitle ? R.drawable.chat_channel_constellation : R.drawable.chat_channel_star_small;
			break;
		case 5:
			res = isForTitle ? R.drawable.chat_channel_emotion : R.drawable.chat_channel_emotion_small;
			break;
		case 13:
			res = isForTitle ? R.drawable.chat_channel_history : R.drawable.chat_channel_history_small;
			break;
		default:
			res = isForTitle ? R.drawable.chat_channel_chat : R.drawable.chat_channel_chat_small;
			break;
		}
		icon.setImageResource(res);
	}
	
	/**
	 * Only "female" or "male" set the text, background and visibility. Any other value leaves the
	 * view exactly as it was, so a recycled label keeps its old content.
	 */
	public static void setGenderLabel(TextView genderLabel, String gender) {
		int background = 0;
		String text = "";
		if ("female".equals(gender)) {
			text = App.appContext.getString(R.string.more_beautiful);
			background = R.drawable.chat_label_meizi;
		} else if ("male".equals(gender)) {
			text = App.appContext.getString(R.string.handsome_guy);
			background = R.drawable.chat_label_shuaige;
		}
		
		if (!TextUtils.isEmpty(text)) {
			genderLabel.setText(text);
			genderLabel.setBackgroundResource(background);
			genderLabel.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * The text is cleared first, but when roomType is empty the background and visibility are left
	 * as they were.
	 */
	public static void setTypeLabel(TextView typeLabel, String roomType, String catatory) {
		typeLabel.setText("");
		if (!TextUtils.isEmpty(roomType)) {
			int background = R.drawable.chat_label_tongcheng;
			String text = roomType;
			// A non-numeric or missing category parses to 0. Categories 0, 1 and any value above 6
			// keep the default background.
			int categoryInt = NumberParser.parseIntOrDefault(catatory, 0);
			switch (categoryInt) {
				case 2:
					background = R.drawable.chat_label_xiangqin;
					break;
				case 3:
					background = R.drawable.chat_label_youxi;
					break;
				case 4:
					background = R.drawable.chat_label_xingzuo;
					break;
				case 5:
					background = R.drawable.chat_label_qinggan;
					break;
				case 6:
					background = R.drawable.chat_label_guanfang;
					break;
			}	
			typeLabel.setBackgroundResource(background);
			typeLabel.setText(text);
			typeLabel.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Empty content leaves the view blank but does not hide it, so its visibility stays whatever
	 * it was.
	 */
	public static void setTextIfNotEmpty(TextView contentTV, String content) {
		contentTV.setText("");
		if (!TextUtils.isEmpty(content)) {
			contentTV.setText(content);
			contentTV.setVisibility(View.VISIBLE);
		}
	}
}
