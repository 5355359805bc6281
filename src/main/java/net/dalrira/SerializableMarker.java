package net.dalrira;

import java.io.Serializable;

/**
 * Declares an empty Serializable class with no fields or methods of its own.
 */
public class SerializableMarker implements Serializable {
	
}
