/*
 * Serializable data holder for one car entry, reached through its getters and setters, with no
 * logic beyond toString. Most values are kept as strings exactly as they are set, while level,
 * running, status and nextLevel are ints. A second group of fields, from carType on, sits apart
 * from the first and is not printed by toString.
 */
package net.dalrira;

import java.io.Serializable;

public class CarInfo implements Serializable{
	/**
	 * No setter here parses, trims or checks its string, so a value such as a speed or left gas
	 * amount comes back exactly as stored, and is null until set.
	 */
	private String rank,timed,carId,carName, speed,mileage,score,moneyType,moneyCount,light,gasType,leftGas;
	/**
	 * These ints start at 0 on a new instance, so an unset level or status cannot be told apart
	 * from a stored 0.
	 */
	private int level,running,status,nextLevel;
	
	public String getRank() {
		return rank;
	}
	public void setRank(String rank) {
		this.rank = rank;
	}
	public String getCarId() {
		return carId;
	}
	public void setCarId(String carId) {
		this.carId = carId;
	}
	public String getCarName() {
		return carName;
	}
	public void setCarName(String carName) {
		this.carName = carName;
	}
	public int getLevel() {
		return level;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	
	public String getSpeed() {
		return speed;
	}
	public void setSpeed(String speed) {
		this.speed = speed;
	}
	public String getMileage() {
		return mileage;
	}
	public void setMileage(String mileage) {
		this.mileage = mileage;
	}
	public String getScore() {
		return score;
	}
	public void setScore(String score) {
		this.score = score;
	}
	public int getNextLevel() {
		return nextLevel;
	}
	public void setNextLevel(int nextLevel) {
		this.nextLevel = nextLevel;
	}
	public String getMoneyType() {
		return moneyType;
	}
	public void setMoneyType(String moneyType) {
		this.moneyType = moneyType;
	}
	public String getMoneyCount() {
		return moneyCount;
	}
	public void setMoneyCount(String moneyCount) {
		this.moneyCount = moneyCount;
	}
	public int getRunning() {
		return running;
	}
	public void setRunning(int running) {
		this.running = running;
	}
	public String getLight() {
		return light;
	}
	public void setLight(String light) {
		this.light = light;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public String getGasType() {
		return gasType;
	}
	public void setGasType(String gasType) {
		this.gasType = gasType;
	}
	public String getLeftGas() {
		return leftGas;
	}
	public void setLeftGas(String leftGas) {
		this.leftGas = leftGas;
	}
	public String getTimed() {
		return timed;
	}
	public void setTimed(String timed) {
		this.timed = timed;
	}
	/**
	 * Labels in the output differ from the field names, such as cId for carId, uNext for nextLevel
	 * and cGastye for gasType, and each unset string prints as null.
	 */
	@Override
	public String toString() {
		return "MyCar [rank=" + rank + ", cId=" + carId + ", cName=" + carName
				+ ", cLevel=" + level + ", cSpeed=" + speed + ", cMileage="
				+ mileage + ", score=" + score + ", uNext=" + nextLevel
				+ ", uMoneyType=" + moneyType + ", uMoneyCount=" + moneyCount
				+ ", cRunning=" + running + ", cLight=" + light
				+ ", cStatus=" + status + ", cGastye=" + gasType
				+ ", leftgas=" + leftGas + ", timed=" + timed + "]";
	}

	/**
	 * Fields from here on are separate from similar ones above: runState is not running and
	 * oilAmount is not leftGas, so setting one leaves the other unchanged.
	 */
	private String carType;
	private int runState;
	private String lightState;
	private String oilAmount;
	private String runSeconds;
	private String sid;
	/**
	 * needOilState starts at 0 until setNeedOilState is called.
	 */
	private int needOilState;
	private String totalMileage;
	private String price;
	private String priceType;
	private String carLevel;

	public String getCarType() {
		return carType;
	}

	public int getRunState() {
		return runState;
	}

	public void setRunState(int runState) {
		this.runState = runState;
	}

	public String getLightState() {
		return lightState;
	}

	public String getOilAmount() {
		return oilAmount;
	}

	public void setOilAmount(String oilAmount) {
		this.oilAmount = oilAmount;
	}

	public String getRunSeconds() {
		return runSeconds;
	}

	public void setRunSeconds(String runSeconds) {
		this.runSeconds = runSeconds;
	}

	public String getSid() {
		return sid;
	}

	public void setNeedOilState(int needOilState) {
		this.needOilState = needOilState;
	}

	public int getNeedOilState() {
		return needOilState;
	}

	public String getTotalMileage() {
		return totalMileage;
	}

	public String getPrice() {
		return price;
	}

	public String getPriceType() {
		return priceType;
	}

	public String getCarLevel() {
		return carLevel;
	}
}
