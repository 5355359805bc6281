package net.dalrira;

import java.io.Serializable;

public class TweetGame implements Serializable {

	private int type;
	private int arg1;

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

	/** The game (1 dice, 2 finger guessing, 4 adventure) is the type. */
	public int getGameType() {
		return type;
	}

	public void setGameType(int gameType) {
		this.type = gameType;
	}

	/** The result thrown is arg1. */
	public void setResult(int result) {
		this.arg1 = result;
	}
}
