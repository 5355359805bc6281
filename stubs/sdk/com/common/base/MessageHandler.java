// Stand-in for the MessageHandler of the outside com.common.base library.
package com.common.base;

/**
 * Stand-in for the MessageHandler of the outside com.common.base library: the handler a
 * JumpMessageHandler wraps. It handles nothing itself.
 */
public class MessageHandler {
}
