/*
 * Serializable task record that turns stored codes into labels and colours for display.
 * getStatusText, getDetailText, getStatusColor and getStatusColorHex branch first on silentPeriod
 * and then on the number parsed from statusCode, while getActionText and getBgColor branch on the
 * number parsed from the value getRegion returns and, for 2, on the type code kept in gender. Text
 * is fetched from App.appContext resources at call time, so that context must be set before these
 * methods run. Many accessors read or write a field under another name, so a field can be reached
 * through more than one pair of methods.
 */
package net.dalrira;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.duimianduixiang.R;

import java.io.Serializable;
import java.util.ArrayList;

public class RoomTask implements Serializable {
	public String title;
	public String subtitle;
	public String description;
	private String avatar;
	private String nickname;
	private int status_code;
	private String phone;
	private String address;
	private int level;
	private String vipLevel;
	private String reason;
	private String inviteType;
	private String gender;
	private String region;
	private String imageUrl;
	private String iconUrl;
	private String greeting;
	private String birthday;
    /**
     * visible starts true, so isClosed, which returns it, reports true on a new instance until
     * setVisible(false) runs.
     */
    private boolean visible = true;
	private boolean silentPeriod = false;
    private int sortIndex = 0;
    private ArrayList members;
    private int totalCount;

	/**
	 * Parses the String statusCode from setStatusCode, not the int status_code from setStatus,
	 * passing 0 as the fallback; statusCode "2" gives 2.
	 */
	public int getStatusCode() {
		return NumberParser.parseIntOrDefault(statusCode, 0);
	}

	/**
	 * startTime is also written by setTimeLimit, so either setter replaces the value getStartTime
	 * returns.
	 */
	private String statusCode, startTime, endTime;

	/**
	 * With silentPeriod false every status gives the silent-period-off text. With it true, codes
	 * 1, 2 and 3 pick text6, text1 and text2, and any other code returns the empty string; for
	 * example statusCode "3" yields text2.
	 */
	public String getStatusText() {
		String result = "";
		if (!silentPeriod) {
			result = App.appContext.getString(R.string.string_system_setting_silent_peroid_off);
		} else if (silentPeriod){
			switch (getStatusCode()) {
				case 1: {
					result = App.appContext.getString(R.string.string_task_status_text6);
					break;
				}
				case 2: {
					result = App.appContext.getString(R.string.string_task_status_text1);
					break;
				}
				case 3: {
					result = App.appContext.getString(R.string.string_task_status_text2);
					break;
				}
			}
		}
		return result;
	}

	/**
	 * Returns a colour resource id: black when silentPeriod is false; otherwise show_number_color
	 * for code 1, the initial new_time_color for 2 and 3, and show_room_press_talk_unable_color
	 * for any other code, such as a fallback 0.
	 */
	public int getStatusColor() {
		int statusColor = R.color.new_time_color;
		if (!silentPeriod) {
			statusColor = android.R.color.black;
		} else {
			switch (getStatusCode()) {
				case 1:
					statusColor = R.color.show_number_color;
					break;
				case 2:
					break;
				case 3:
					break;
				default:
					statusColor = R.color.show_room_press_talk_unable_color;
			}
		}
		return statusColor;
	}

	/**
	 * Follows getStatusText case for case except that code 2 gives text5 instead of text1.
	 */
	public String getDetailText() {
		String description = "";
		if (!silentPeriod) {
			description = App.appContext.getString(R.string.string_system_setting_silent_peroid_off);
		} else {
			switch (getStatusCode()) {
				case 1: {
					description = App.appContext.getString(R.string.string_task_status_text6);
					break;
				}
				case 2: {
					description = App.appContext.getString(R.string.string_task_status_text5);
					break;
				}
				case 3: {
					description = App.appContext.getString(R.string.string_task_status_text2);
					break;
				}
			}
		}
		return description;
	}

	/**
	 * Keyed on getRegion, which returns the inviteType field set by setRegion, not the region
	 * field that setIntro writes. Codes 1 and 3 give text6 and text2, other codes the empty
	 * string; for 2, gender "60004" gives string_go_to, "60014" gives text5, and null or any
	 * unlisted code gives text1, since equals on a literal returns false for null.
	 */
	public String getActionText() {
		String text = "";
		switch (parseIntValue(getRegion())) {
			case 1:{
				text = App.appContext.getString(R.string.string_task_status_text6);
				break;
			}
			case 2:{
				// the label depends on the type code held in gender
				if ("60014".equals(gender)
						|| "60015".equals(gender)
						|| "60016".equals(gender)
						|| "60017".equals(gender)
						|| "60019".equals(gender)
						|| "60021".equals(gender)
						) {
					text = App.appContext.getString(R.string.string_task_status_text5);
				}else if("60002".equals(gender)
						|| "60004".equals(gender)
						|| "60018".equals(gender)
						|| "60026".equals(gender)
						|| "60027".equals(gender)
						){
					text =App.appContext.getString(R.string.string_go_to);
				}else{
					text = App.appContext.getString(R.string.string_task_status_text1);
				}
				break;
			}
			case 3:{
				text = App.appContext.getString(R.string.string_task_status_text2);
				break;
			}
		}
		return text;
	}

	/**
	 * Shared by the region switches so that they all convert with the same 0 fallback.
	 */
	public int parseIntValue(String value) {
		return NumberParser.parseIntOrDefault(value,0);
	}

	/**
	 * Starts at organization_contribute, which region 1 and the first set of gender codes keep.
	 * The second set returns a drawable selector id rather than a colour id, so callers get either
	 * kind; other codes under 2 and region 3 give ledtmenu_txt1_color, and any other region
	 * show_room_press_talk_unable_color.
	 */
	public int getBgColor() {
		int bgColor = R.color.organization_contribute;
		switch (parseIntValue(getRegion())) {
			case 1:
				break;
			case 2:
				if ("60014".equals(gender)
						|| "60015".equals(gender)
						|| "60016".equals(gender)
						|| "60017".equals(gender)
						|| "60019".equals(gender)
						|| "60021".equals(gender)
						) {
					// these type codes keep the default background
				}else if("60002".equals(gender)
				        || "60004".equals(gender)
						|| "60018".equals(gender)
						|| "60026".equals(gender)
						|| "60027".equals(gender)
				){
					bgColor = R.drawable.dialogbox_button_ok_selector;
				}else{
					bgColor = R.color.ledtmenu_txt1_color;
				}
				break;
			case 3:
				bgColor = R.color.ledtmenu_txt1_color;
				break;
			default:
				bgColor=R.color.show_room_press_talk_unable_color;
				break;
		}

		return bgColor;
	}

    public String getTextColorHex() {
        String color = "#ffffff";
        switch (parseIntValue(getRegion())) {
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
        }
        return color;
    }

    /**
     * Gives #4c2d10 while silentPeriod is false and #ffffff when it is true, whatever the status
     * code.
     */
    public String getStatusColorHex() {
		String colorHex;
		if (!silentPeriod) {
			colorHex = "#4c2d10";
		} else {
			colorHex = "#ffffff";
			switch (getStatusCode()) {
				case 1:
					colorHex = "#ffffff";
					break;
				case 2:
					colorHex = "#ffffff";
					break;
				case 3:
					colorHex = "#ffffff";
					break;
			}
		}
		return colorHex;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    private String ownerName;
	private String website;
	private String sign;

	/**
	 * getStatus and getType both return the int status_code, which is separate from the String
	 * statusCode that the text methods parse.
	 */
	public int getStatus() {
        return status_code;
    }

    public void setStatus(int status) {
        this.status_code = status;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

	public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    private String nextCode;

	public void setNextCode(String nextCode) {
		this.nextCode = nextCode;
	}

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    private String email;

	public void setWebsite(String website) {
		this.website = website;
	}

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public boolean isSilentPeriod() {
        return silentPeriod;
    }

    public void setSilentPeriod(boolean silentPeriod) {
        this.silentPeriod = silentPeriod;
    }

    private int score;
    private String detail;

	/**
	 * getReason and setReason use the detail field; the field named reason belongs to
	 * getInviteType and setInviteType instead.
	 */
	public String getReason() {
		return detail;
	}

    public void setReason(String reason) {
        this.detail = reason;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * Parses with a 0 fallback and tests above zero: "5" gives true, while "0", "-3" or any value
     * that falls back give false.
     */
    public boolean isPositiveNumber(String number) {
		int i = NumberParser.parseIntOrDefault(number, 0);
		return i > 0;
	}

    public String getInviteType() {
        return reason;
    }

    public void setInviteType(String inviteType) {
        this.reason = inviteType;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Returns the inviteType field, which setRegion writes, so getRegion and setRegion pair up
     * even though getInviteType uses another field.
     */
    public String getRegion() {
        return inviteType;
    }

    public void setRegion(String region) {
        this.inviteType = region;
    }

    public void setGreeting(String greeting) {
		this.greeting = greeting;
	}

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

	public String getBirthday() {
		return birthday;
	}
	/**
	 * setIntro stores into region, setAvatar into intro and setVipLevel into avatar, while
	 * getRemark and setRemark share vipLevel.
	 */
	public void setIntro(String intro) {
		this.region = intro;
	}

    public void setAvatar(String avatar) {
        this.intro = avatar;
    }

    private String intro;

    public void setVipLevel(String vipLevel) {
        this.avatar = vipLevel;
    }

    /**
     * The list is kept as the same object, so later changes by the caller show in getMembers.
     */
    public void setMembers(ArrayList members) {
        this.members = members;
    }

    public ArrayList getMembers() {
        return members;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public int getSortIndex() {
        return this.sortIndex;
    }

    public void setRemark(String remark) {
		this.vipLevel = remark;
	}

	public String getRemark() {
		return vipLevel;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setTotalCount(int count) {
		totalCount = count;
	}

	// A growth task group (TaskMainParser) is read under its task names: its finished count is
	// sortIndex (complete), its total is level (all; undone stays in totalCount), closed is
	// visible (task_activity other than 1, as the bounty screen reads it), its name is nickname
	// (task_type_name) and its type is status (task_type).
	private String rewardPoint;
	private String count;
	private String total;

	public int getFinishedCount() {
		return sortIndex;
	}

	public int getTotalCount() {
		return level;
	}

	public boolean isClosed() {
		return visible;
	}

	public String getName() {
		return nickname;
	}

	public void setName(String name) {
		this.nickname = name;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getRewardPoint() {
		return rewardPoint;
	}

	// The treasure box's step id (60000) that NewTaskActivity gives the box group: the level task's
	// id, which the mission detail reads as getStartTime.
	public void setTimeLimit(String timeLimit) {
		this.startTime = timeLimit;
	}

	public int getType() {
		return status_code;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public String NumberUtil;
}
