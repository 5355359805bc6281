package net.dalrira;

import java.io.Serializable;

/**
 * How well another user matches the signed-in one: a score and which traits the two share.
 */
public class ChatRoom implements Serializable {

	public String point;
	public boolean sameJob;
	public boolean sameCity;
	public boolean sameZodiac;
	public boolean sameInterests;
	public boolean adventure;
}
