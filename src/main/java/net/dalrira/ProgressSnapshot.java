/*
 * Records one timed progress sample with a ratio and a count; unlike most types here it is not
 * Serializable, and name can be set but not read.
 */
package net.dalrira;

public class ProgressSnapshot {

	private String name;
	private long timestamp;
	private float ratio;
	private int count;

	public void setName(String s) {
		name = s;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long l) {
		timestamp = l;
	}

	public float getRatio() {
		return ratio;
	}

	public void setRatio(float f) {
		ratio = f;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int i) {
		count = i;
	}
}
