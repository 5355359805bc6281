package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Holds a raw picture list with a getter only, so a fresh album returns null from getPictures.
 */
public class PhotoAlbum implements Serializable {

	private ArrayList pictures;

	public PhotoAlbum() {
	}

	public ArrayList getPictures() {
		return pictures;
	}
}
