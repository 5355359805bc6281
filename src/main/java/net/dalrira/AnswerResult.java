/*
 * Public int counters read and written directly, each starting at 0.
 */
package net.dalrira;

import java.io.Serializable;

public class AnswerResult implements Serializable {

	public int reward;
	public int jindou;
	public int goldKey;
	public int jindouKey;
	public int rightCount;


	public AnswerResult() {
	}
}
