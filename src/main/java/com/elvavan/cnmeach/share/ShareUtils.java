/*
 * Static helpers for sharing: the channel list per region, share links built from a Base64-encoded
 * id, the message text for each share type, and saving a bitmap as a JPEG file. Text comes from
 * string resources through App.appContext, which must be set before any text builder runs.
 * buildShareText dispatches on ShareParams.type to the builders below, and unknown types yield an
 * empty string.
 */
package com.elvavan.cnmeach.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Random;

import net.calnovan.Base64Encoder;

public final class ShareUtils {

	/**
	 * 获取分享通道
	 */
	public static ArrayList getShareChannels(Context context) {
		ArrayList result = new ArrayList();

		// Region 1 gets four channels numbered 2 to 5, or three when the WeChat-friends flag is
		// off; every other region gets two, numbered 0 and 1.
		switch (App.regionType) {
		case 1:
			result.add(new ShareChannel(context.getString(R.string.string_weibo_share_sina), 2));
			result.add(new ShareChannel(context.getString(R.string.string_weibo_share_tencent), 3));
			result.add(new ShareChannel(context.getString(R.string.share_weixin), 4));
			if (App.weixinFriendsEnabled) {
				result.add(new ShareChannel(context.getString(R.string.share_weixin_friends), 5));
			}
			break;
		default:
			result.add(new ShareChannel(context.getString(R.string.string_weibo_share_facebook), 0));
			result.add(new ShareChannel(context.getString(R.string.string_weibo_share_twitter), 1));
			break;
		}
		return result;
	}

	public static String getUserShareUrl() {
		String result = "";

		result = App.Session.getUserId();

		// A blank or missing user id gives an empty string instead of a link.
		if (StringUtils.isBlank(result)) {
			result = "";
		} else {
			String enc = "";
			try {
				// UTF-8 is always supported in Java, so this catch is not reached in practice. An
				// empty encoding still yields an empty string, and otherwise the encoded id is
				// appended to the configured prefix.
				enc = Base64Encoder.encode(result.getBytes(("UTF-8")));
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}
			if (StringUtils.isBlank(enc)) {
				result = "";
			} else {

				result = App.debugConfig.shareUrlPrefix + enc;
			}
		}
		return result;
	}

	/**
	 * Same encoding and prefix as getUserShareUrl, but for any given id.
	 */
	public static String buildShareUrl(String id) {
		String result = "";

		if (StringUtils.isBlank(id)) {
			result = "";
		} else {
			String enc = "";
			try {
				enc = Base64Encoder.encode(id.getBytes(("UTF-8")));
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}
			if (StringUtils.isBlank(enc)) {
				result = "";
			} else {

				result = App.debugConfig.shareUrlPrefix + enc;
			}
		}
		return result;
	}

	/**
	 * Fixed image link from resources, used as the fallback image by the Qzone and WeChat shares.
	 */
	public static String getMeachImageUrl() {
		return App.appContext.getResources().getString(R.string.string_weibo_share_meach_img_url);
	}

	public static String buildShareText(int channelType, ShareParams params) {
		String result = "";
		// Type 14 returns rawText unchanged, which may be empty. Types 7, 10, 12, 13 and any other
		// number fall to default and return an empty string.
		switch (params.type) {
		case 1:// 随机文案
			result = getRandomUseText(channelType);
			break;
		case 2:// 抽奖 转发
			result = buildLotteryText(channelType, params.gender, params.amount);
			break;
		case 3:// vip抽奖 转发
			result = buildVipLotteryText(channelType, params.gender);
			break;
		case 4:// 语音 转发
			result = buildSoundText(channelType, params.soundLength);
			break;
		case 5:// 表扬 转发
			result = buildPraiseText(channelType, params.praiseWord);
			break;
		case 6:// 祝贺 转发
			result = buildCongratulationText(channelType, params.nickname);
			break;
		case 14:// 自定义文字
			result = params.rawText;
			break;
		case 8:// 节日文案
			// Returns null when festivalType is outside 1 to 6, unlike the empty string of the
			// default case.
			result = getFestivalText(params.festivalType);
			break;
		case 11:// 邀请文案
			// Server-provided invite text wins when not empty; otherwise the bundled message is
			// used.
			result = TextUtils.isEmpty(App.serverInviteText) ? App.appContext.getString(R.string.string_invite_message) : App.serverInviteText;
			break;
		case 9:// 个人主页
			if (params.isOwnPage) {
				result = App.appContext.getString(R.string.string_share_my_home_page);
			} else {
				String profileFormatText = App.appContext.getString(R.string.string_share_user_home_page);
				String hewd = App.appContext.getString(R.string.string_he);
				if (!params.isMale) {
					hewd = App.appContext.getString(R.string.string_she);
				}
				// Nickname goes first and the pronoun second, so the resource string needs two %s
				// slots in that order.
				result = String.format(profileFormatText, params.nickname, hewd);
			}

			break;

		default:
			break;
		}
		return result;
	}

	private static String getFestivalText(int festivalType) {
		// Starts as null, so an unknown festival type returns null.
		String result = null;
		switch (festivalType) {
		case 1:
			result = App.appContext.getResources().getString(R.string.string_share_like_you);
			break;
		case 2:
			result = App.appContext.getResources().getString(R.string.string_share_love_you);
			break;
		case 3:
			result = App.appContext.getResources().getString(R.string.string_share_happy_birthday);
			break;
		case 4:
			result = App.appContext.getResources().getString(R.string.string_share_festival);
			break;
		case 5:
			result = App.appContext.getResources().getString(R.string.string_share_beat);
			break;
		case 6:
			result = App.appContext.getResources().getString(R.string.string_share_zha_xiaoren);
			break;
		default:
			break;
		}
		return result;
	}

	public static String getRandomUseText(int channelType) {
		String result = "";
		// Seeded with the current time, so calls within the same millisecond pick the same text.
		Random random = new Random(System.currentTimeMillis());
		// nextInt(2000) gives 0 to 1999, and mod 3 gives 0, 1 or 2. Results 0 and 1 each come from
		// 667 values and 2 from 666, so they are slightly more likely.
		int choice = random.nextInt(2000) % 3;
		switch (choice) {
		case 0:
			result = App.appContext.getResources().getString(R.string.string_weibo_share_use_text1);
			break;
		case 1:
			result = App.appContext.getResources().getString(R.string.string_weibo_share_use_text2);
			break;
		default:
			result = App.appContext.getResources().getString(R.string.string_weibo_share_use_text3);
			break;
		}
		return result;
	}

	public static String buildLotteryText(int channelType, String gender, String amount) {
		String result = "";
		// Only the exact lowercase "male" picks the male wording; null or any other value picks
		// the female one.
		if (gender != null && gender.equals("male")) {
			// For example, amount "50" gives part1 + "50" + gold word + part2.
			result = App.appContext.getResources().getString(R.string.string_weibo_share_lottery_text_male_part1) + amount + App.appContext.getResources().getString(R.string.string_weibo_share_gold) + App.appContext.getResources().getString(R.string.string_weibo_share_lottery_text_male_part2);
		} else {
			result = App.appContext.getResources().getString(R.string.string_weibo_share_lottery_text_female_part1) + amount + App.appContext.getResources().getString(R.string.string_weibo_share_gold) + App.appContext.getResources().getString(R.string.string_weibo_share_lottery_text_female_part2);
		}
		return result;
	}

	public static String buildVipLotteryText(int channelType, String gender) {
		String result = "";
		// Same gender rule as buildLotteryText, with the VIP word in place of an amount.
		if (gender != null && gender.equals("male")) {
			result = App.appContext.getResources().getString(R.string.string_weibo_share_lottery_text_male_part1) + App.appContext.getResources().getString(R.string.string_weibo_share_vip) + App.appContext.getResources().getString(R.string.string_weibo_share_lottery_text_male_part2);
		} else {
			result = App.appContext.getResources().getString(R.string.string_weibo_share_lottery_text_female_part1) + App.appContext.getResources().getString(R.string.string_weibo_share_vip) + App.appContext.getResources().getString(R.string.string_weibo_share_lottery_text_female_part2);
		}
		return result;
	}

	public static String buildSoundText(int channelType, int soundLength) {
		// soundLength is inserted as a plain integer between the two fragments, for example 12.
		return App.appContext.getResources().getString(R.string.string_weibo_share_sound_text1) + soundLength + App.appContext.getResources().getString(R.string.string_weibo_share_sound_text2);
	}

	public static String buildPraiseText(int channelType, String word) {
		// Wraps the word in double quotes; a null word prints as "null".
		return "\"" + word + "\"" + App.appContext.getResources().getString(R.string.string_weibo_share_praise_text);
	}

	public static String buildCongratulationText(int channelType, String nickname) {
		return App.appContext.getResources().getString(R.string.congratulations) + nickname + App.appContext.getResources().getString(R.string.string_weibo_share_vip_text);
	}

	/**
	 * 保存位图到sdcard
	 */
	public static boolean saveBitmap(String absPath, Bitmap bitmap, SaveImageListener siListener) {
		boolean valid = false;
		// A blank path or a null bitmap returns false without calling the listener.
		if (!StringUtils.isBlank(absPath) && bitmap != null) {
			FileOutputStream fileOutputStream = null;
			try {
				File file = new File(absPath);
				// An existing file is deleted first so createNewFile can create it; if the delete
				// fails, createNewFile returns false and onSaveFailed runs.
				if (file.exists()) {
					file.delete();
				}
				File dir = file.getParentFile();
				if (!dir.exists()) {
					// Missing parent directories are created here; if that fails, createNewFile
					// then reports the error.
					dir.mkdirs();
				}
				if (file.createNewFile()) {
					fileOutputStream = new FileOutputStream(file);
					// JPEG at quality 100. If compress returns false, valid stays false and
					// neither listener method is called.
					if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)) {
						fileOutputStream.flush();
						valid = true;
						if (siListener != null) {
							siListener.onSaveSucceeded(file.getAbsolutePath());
						}
					}
				} else {
					if (siListener != null) {
						siListener.onSaveFailed();
					}
				}
			} catch (final IOException e) {
				e.printStackTrace();
				if (siListener != null) {
					siListener.onSaveFailed();
				}
			} finally {
				if (fileOutputStream != null) {
					try {
						// A close failure after a successful write sets valid to false and calls
						// onSaveFailed, so the listener can hear both success and failure for one
						// save.
						fileOutputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
						valid = false;
						if (siListener != null) {
							siListener.onSaveFailed();
						}
					}
				}
			}
		}
		return valid;
	}
}
