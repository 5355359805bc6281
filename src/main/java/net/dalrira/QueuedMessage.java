package net.dalrira;

import java.io.Serializable;

public class QueuedMessage implements Serializable {



	public QueuedMessage() {
	}
}
