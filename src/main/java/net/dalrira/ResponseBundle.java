/*
 * Bundles one serializable response: a title and message plus lists and two nested objects, all
 * public and created non-null so that readers can add to them without a null check.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class ResponseBundle implements Serializable {
	public String title;
	public String message;
	public ArrayList items = new ArrayList();
	
	public ArrayList banners = new ArrayList();
	public ArrayList tasks = new ArrayList();
	public ArrayList events = new ArrayList();
	
	public ArrayList gifts = new ArrayList();
	public OrganizationItem profile = new OrganizationItem();
	
	public ArrayList rankings = new ArrayList();
	public RoomInfo2 wallet = new RoomInfo2();
}
