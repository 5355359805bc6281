package com.elvavan.cnmeach.branch.misc;

import com.elvavan.duimianduixiang.R;

/**
 * Small gender icons shown beside avatars.
 */
public class AvatarUrls {

	/**
	 * "female" gets the girl icon; any other gender the boy icon, as the sworn-list rows do.
	 */
	public static int getSmallAvatarIcon(String gender) {
		return "female".equals(gender) ? R.drawable.icon_girl_small : R.drawable.icon_boy_small;
	}
}
