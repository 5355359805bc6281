/*
 * Maps a sex string to one of three pairs of drawable IDs: regular, xiehou and small avatars. Only
 * the exact, case-sensitive value "male" picks the boy icon; null, empty, "Male" or any other
 * value picks the girl icon.
 */
package com.elvavan.cnmeach.branch.misc;

import com.elvavan.duimianduixiang.R;

/**
 * 根据性别获取默认头像图标
 */
public class ResourceIcons {

	/**
	 * 默认通过性别拿不同的头像
	 */
	public static int getAvatarIcon(String sex) {
		if ("male".equals(sex)) {
			return R.drawable.icon_boy;
		} else {
			return R.drawable.icon_girl;
		}
	}
	
	public static int getXiehouAvatarIcon(String sex) {
		if ("male".equals(sex)) {
			return R.drawable.xiehou_icon_boy;
		} else {
			return R.drawable.xiehou_icon_girl;
		}
	}
	
	/**
	 * 默认通过性别拿不同的头像(小)
	 */
	public static int getSmallAvatarIcon(String sex) {
		if ("male".equals(sex)) {
			return R.drawable.icon_boy_small;
		} else {
			return R.drawable.icon_girl_small;
		}
	}

}
