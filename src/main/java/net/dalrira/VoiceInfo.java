/*
 * Empty serializable type with only a no-argument constructor and no state.
 */
package net.dalrira;

import java.io.Serializable;

public class VoiceInfo implements Serializable {



	public VoiceInfo() {
	}
}
