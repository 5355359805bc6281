/*
 * Builds a new UserInfo2 from an existing one by copying selected profile fields, blanking the
 * remark and flagging it converted; a null input returns a new, unfilled instance.
 */
package com.elvavan.cnmeach.util;

import net.dalrira.UserInfo2;

public class UserProfileConverter {

	public static UserInfo2 toUserProfile(UserInfo2 user){
		UserInfo2 profile = new UserInfo2();
		if(user != null){
			profile.setHost(user.getHost());
			profile.setSource(user.getSource());
			profile.setSchool(user.getSchool());
			profile.setOnline(user.isOnline());
			profile.setSignature(user.getSignature());
			profile.setGroup(user.getGroup());
			profile.setRemark("");
			profile.setConverted(true);
			profile.setBubbleId(user.getBubbleId());
			profile.setLoaded(user.loaded);
			profile.setDirty(user.dirty);
		}
		return profile;
	}
	
}
