/*
 * A show room user whose identity rests on userId: hashCode returns the id's hash, and equals
 * accepts another ShowUser whose hash code matches.
 */
package com.elvavan.cnmeach.branch.show.model;

public class ShowUser {
	public String userId;
	public String nickname;
	public String role;
	public String level;
	public long joinTime;
	public String type;
	public String avatar;
	public String sign;
	public String city;
	public boolean isShower = false;

	@Override
	public int hashCode() {
		if(userId != null){
			return userId.hashCode();
		}else{
			// Without a userId the inherited identity hash is used.
			return super.hashCode();
		}
	}

	@Override
	public boolean equals(Object o) {
		boolean result = false;
		if (this == o){
			result = true;
		}else if(o instanceof ShowUser){
			if(hashCode() == o.hashCode()){
				result = true;
			}
		}

		return result;
	}

	public String duration;
	public String sender;
	public long time;
	public String id;
	public String url;
}
