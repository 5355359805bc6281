// Stand-in for the JumpMessageHandler of the outside com.common.base library.
package com.common.base;

/**
 * Stand-in for the JumpMessageHandler of the outside com.common.base library: a handler that
 * wraps another; defaultHandler() is the shared default one.
 */
public class JumpMessageHandler {
    private static final MessageHandler DEFAULT = new MessageHandler();

    protected final MessageHandler handler;

    public JumpMessageHandler(MessageHandler handler) {
        this.handler = handler;
    }

    public static MessageHandler defaultHandler() {
        return DEFAULT;
    }
}
