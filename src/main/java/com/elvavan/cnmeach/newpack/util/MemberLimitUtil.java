/*
 * Turns a user's membership into a speed limit and a level score, and compares two users by
 * either; a tie counts as at least. VIP users are mapped by VIP level, others by ordinary level,
 * and a null user gets 20. Example: non-VIP level 3 gives speed 80 but score 300, the same score
 * as any VIP.
 */
package com.elvavan.cnmeach.newpack.util;

import net.dalrira.UserInfo2;

public class MemberLimitUtil {

	public static int getSpeedLimit(UserInfo2 friend) {

		if (friend != null) {
			if (friend.isVipMember()) {
				// VIP levels other than 1 to 3 fall back to 120, the level-1 value.
				switch (friend.getVipLevel()) {
				case 1:
					return 120;
				case 2:
					return 200;
				case 3:
					return 300;
				default:
					return 120;
				}
			}
			else {
				switch (friend.getLevel()) {
				case 1:
					return 40;
				case 2:
					return 60;
				case 3:
					return 80;

				default:
					return 20;
				}
			}
		}
		return 20;

	}

	public static int getLevelScore(UserInfo2 friend) {

		if (friend != null) {
			if (friend.isVipMember()) {
				// every VIP level gets the same score
				switch (friend.getVipLevel()) {
				default:
					return 300;
				}
			} else {
				switch (friend.getLevel()) {
				case 1:
					return 40;
				case 2:
					return 60;
				case 3:
					return 300;
				default:
					return 20;
				}
			}
		}
		return 20;

	}
	
	public static boolean isSecondScoreAtLeastFirst(UserInfo2 first,UserInfo2 second){
		if(getLevelScore(second)>=getLevelScore(first)){
			return true;
		}else{
			return false;
		}
	}
	public static boolean isSecondSpeedAtLeastFirst(UserInfo2 first,UserInfo2 second){
		if(getSpeedLimit(second)>=getSpeedLimit(first)){
			return true;
		}else{
			return false;
		}
	}
	
}
