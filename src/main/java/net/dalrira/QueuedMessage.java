package net.dalrira;

/**
 * A chat message waiting in the send queue; it is a Message2 under the queue's name.
 */
public class QueuedMessage extends Message2 {
}
