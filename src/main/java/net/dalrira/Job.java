/*
 * A serializable job entry. setId and setJobId write the same field, and getName, getJobName and
 * getValue all return name.
 */
package net.dalrira;

import java.io.Serializable;

public class Job implements Serializable {

	/**
	 * name starts as an empty string rather than null, so two new Jobs compare equal by name.
	 */
	private String name = "";
	private boolean checked;
	private String jobId;

	public Job() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setId(String id) {
		this.jobId = id;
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
		return name;
	}

	public void setJobName(String jobName) {
		this.name = jobName;
	}
	/**
	 * Jobs are equal when their ids match, or, without ids, when their names match.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (!(o instanceof Job))
			return false;
		Job other = (Job) o;
		// If only one side has an id, for example "7" against null, the result is false even when
		// the names match.
		if (jobId != null || other.jobId != null)
			return jobId != null && jobId.equals(other.jobId);
		return name != null && name.equals(other.name);
	}

	@Override
	public int hashCode() {
		return jobId != null ? jobId.hashCode() : (name == null ? 0 : name.hashCode());
	}


	public String getValue() {
		return name;
	}
}
