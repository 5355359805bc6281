package net.dalrira;

import java.io.Serializable;

public class TweetGame implements Serializable {

	private int type;
	private int arg1;
	private int gameType;
	private int result;

	public TweetGame() {
	}

	public TweetGame(int type, int arg1) {
		this.type = type;
		this.arg1 = arg1;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getArg1() {
		return arg1;
	}

	public void setArg1(int arg1) {
		this.arg1 = arg1;
	}

	public int getGameType() {
		return gameType;
	}

	public void setGameType(int gameType) {
		this.gameType = gameType;
	}

	public void setResult(int result) {
		this.result = result;
	}
}
