/*
 * Keeps a serializable selection: an index that starts at -1, a label, a flag, plus gold, finished
 * and type values that have only setters here.
 */
package net.dalrira;

import java.io.Serializable;

public class SelectionState implements Serializable {
	
	private int index = -1;
	/**
	 * label starts as an empty string and has no getter in this class.
	 */
	private String label ="";
	private boolean flag = false;
	
	
	
	public void setIndex(int i){
		index = i;
	}
	
	public int getIndex(){
		return index;
	}
	
	
	public void setLabel(String s){
		label = s;
	}
	
	
	public void setFlag(boolean b) {
		flag = b;
	}
	
	public boolean isFlag(){
		return flag;
	}

	private String gold;
	private boolean finished;
	private int type;

	public void setGold(String gold) {
		this.gold = gold;
	}

	public void setFinished(boolean finished) {
		this.finished = finished;
	}

	public void setType(int type) {
		this.type = type;
	}
}
