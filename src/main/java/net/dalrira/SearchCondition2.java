/*
 * Search filter that stores only the selected sex, age and distance positions plus online-only and
 * VIP-only flags. Each label, code or age-bound getter looks up the current position in a string
 * array from the app's resources. It stores that result in its field before returning it, so the
 * text always follows the latest position.
 */
package net.dalrira;

import com.elvavan.cnmeach.App;
import com.elvavan.duimianduixiang.R;

import java.io.Serializable;

public class SearchCondition2 implements Serializable {
	private String sexLabel;
	private String ageLabel;
	private String distanceLabel;
	/**
	 * These starting values are replaced the first time the matching getter runs, since each
	 * getter recomputes its value from the position.
	 */
	private String sexCode = "";
	private String ageCode = "";
	private String distanceCode = "";
	private boolean onlineOnly = false;
	private boolean vipOnly = false;
	private String ageFrom = "0";
	private String ageTo = "0";
	/**
	 * Each position indexes the resource arrays and starts at 0, the first entry. A position
	 * outside an array's bounds makes the matching getter throw ArrayIndexOutOfBoundsException.
	 */
	private int sexPosition = 0;
	private int agePosition = 0;
	private int distancePosition = 0;

	public String getSexCode() {
		// App.appContext must already be set, or this call throws NullPointerException. The sex
		// code and sex label arrays are read at the same sexPosition, so their entries must line
		// up, and the same holds for the distance arrays.
		sexCode = App.appContext.getResources().getStringArray(R.array.search_condition_sex_index)[sexPosition];
		return sexCode;
	}
	public String getDistanceCode() {
		distanceCode = App.appContext.getResources().getStringArray(R.array.search_condition_distance_index)[distancePosition];
		return distanceCode;
	}
	public boolean isOnlineOnly() {
		return onlineOnly;
	}
	public void setOnlineOnly(boolean onlineOnly) {
		this.onlineOnly = onlineOnly;
	}
	public boolean isVipOnly() {
		return vipOnly;
	}
	public void setVipOnly(boolean vipOnly) {
		this.vipOnly = vipOnly;
	}
	public String getSexLabel() {
		sexLabel = App.appContext.getResources().getStringArray(R.array.search_condition_sex)[sexPosition];
		return sexLabel;
	}
	public String getAgeLabel() {
		ageLabel = App.appContext.getResources().getStringArray(R.array.search_condition_age)[agePosition];
		return ageLabel;
	}
	public String getDistanceLabel() {
		distanceLabel = App.appContext.getResources().getStringArray(R.array.search_condition_distance)[distancePosition];
		return distanceLabel;
	}
	public String getAgeFrom() {
		// getAgeFrom and getAgeTo both use agePosition, so for position 2 they return element 2 of
		// the from array and of the to array, the two bounds of a single age choice.
		ageFrom = App.appContext.getResources().getStringArray(R.array.search_condition_age_from)[agePosition];
		return ageFrom;
	}

	public String getAgeTo() {
		ageTo = App.appContext.getResources().getStringArray(R.array.search_condition_age_to)[agePosition];
		return ageTo;
	}
	public int getSexPosition() {
		return sexPosition;
	}
	public void setSexPosition(int sexPosition) {
		this.sexPosition = sexPosition;
	}
	public int getAgePosition() {
		return agePosition;
	}
	public void setAgePosition(int agePosition) {
		this.agePosition = agePosition;
	}
	public int getDistancePosition() {
		return distancePosition;
	}
	public void setDistancePosition(int distancePosition) {
		this.distancePosition = distancePosition;
	}




}
