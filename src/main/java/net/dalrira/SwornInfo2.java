/*
 * Serializable sworn-group detail with public fields only: experience and its maximum, ids, dates
 * and text, an integer level with its name, member requests and nicks.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class SwornInfo2 implements Serializable {

	public String experience;
	public String maxExperience;
	public String swornId;
	public String date;
	public String content;
	public int level;
	public String levelName;
	public String dateText;
	public String desc;
	public ArrayList<FriendRequest> fellows;
	public String id;
	public String name;
	public String tache;
	public String upTache;
	public String nicks;


	public SwornInfo2() {
	}
}
