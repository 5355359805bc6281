package net.dalrira;

import java.io.Serializable;

public class Job implements Serializable {

	private String name;
	private String id;
	private boolean checked;
	private String jobId;
	private String jobName;

	public Job() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public String getJobId() {
		return jobId;
	}

	public void setJobId(String jobId) {
		this.jobId = jobId;
	}

	public String getJobName() {
		return jobName;
	}

	public void setJobName(String jobName) {
		this.jobName = jobName;
	}
	public boolean equals(Object arg0) {
		// LOGIC
		return false;
	}

	private String value;

	public String getValue() {
		return value;
	}
}
