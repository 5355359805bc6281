/*
 * Holds one page of records as a raw list and a finished flag. pageNo and token are public fields
 * read and written directly. finished is false on a new instance, so a page reads as unfinished
 * until marked.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class OrganizationRecordPage implements Serializable {

	public int pageNo;
	public String token;

	private ArrayList records;
	private boolean finished;

	public OrganizationRecordPage() {
	}

	public ArrayList getRecords() {
		return records;
	}

	public void setRecords(ArrayList records) {
		this.records = records;
	}

	public boolean getFinished() {
		return finished;
	}

	public void setFinished(boolean finished) {
		this.finished = finished;
	}
}
