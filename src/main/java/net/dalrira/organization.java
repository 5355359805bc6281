package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class organization implements Serializable {

	private String id;
	private String name;
	private String expLevel;
	private String expCur;
	private String expNext;
	private String logo;
	private String title;
	private String rank;
	private String expTitle;
	private String tag;
	private String region;
	private String sig;
	private String background;
	private int rankLevel;
	private int memberState;
	private String memberCur;
	private String memberMax;
	private ArrayList members;
	private ArrayList honors;
	private ArrayList applicants;
	private String largelogo;
	private int myorg;

	public organization() {
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getExpLevel() {
		return expLevel;
	}

	public String getExpCur() {
		return expCur;
	}

	public String getExpNext() {
		return expNext;
	}

	public String getLogo() {
		return logo;
	}

	public String getTitle() {
		return title;
	}

	public String getRank() {
		return rank;
	}

	public String getExpTitle() {
		return expTitle;
	}

	public String getTag() {
		return tag;
	}

	public String getRegion() {
		return region;
	}

	public String getSig() {
		return sig;
	}

	public String getBackground() {
		return background;
	}

	public int getRankLevel() {
		return rankLevel;
	}

	public int getMemberState() {
		return memberState;
	}

	public String getMemberCur() {
		return memberCur;
	}

	public String getMemberMax() {
		return memberMax;
	}

	public ArrayList getMembers() {
		return members;
	}

	public ArrayList getHonors() {
		return honors;
	}

	public ArrayList getApplicants() {
		return applicants;
	}

	public String getLargelogo() {
		return largelogo;
	}

	public int getMyorg() {
		return myorg;
	}
}
