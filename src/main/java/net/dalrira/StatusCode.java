package net.dalrira;

import java.io.Serializable;

public class StatusCode implements Serializable {
	private int status = 0;

	/**
	 * Known codes overlap. 0 is idle only, 1 is active and idle, 2 is active and finished, and 3
	 * is finished only. Any other value makes all three checks return false.
	 */
	public StatusCode(int s) {
		this.status = s;
	}

	public int getStatus() {
		return status;
	}

	public boolean isActive() {
		return status == 2 || status == 1;
	}

	public boolean isIdle() {
		return status == 1 || status == 0; 
	}

	public boolean isFinished() {
        return status == 2 || status == 3;
	}

	// As a master-and-apprentice status: 0 has no master, 1 learns under a master, 2 has
	// graduated and may take apprentices, 3 is a master.

	public int getCode() {
		return status;
	}

	public int getState() {
		return status;
	}

	public boolean isApprentice() {
		return isActive();
	}

	public boolean isMaster() {
		return isFinished();
	}

	// As the session's apprentice state (LooveeService.setApprenticeState): 0 none, 1 a master
	// agreed (or the server answers 813, has a master), 2 a request waits (joined the wait list,
	// or the server answers 820).

	public boolean hasMaster() {
		return status == 1;
	}

	public boolean isRequestPending() {
		return status == 2;
	}
}
