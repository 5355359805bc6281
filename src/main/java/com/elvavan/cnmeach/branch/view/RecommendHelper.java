/*
 * A JumpMessageHandler that can be built only through create(), which wraps
 * JumpMessageHandler.defaultHandler(); it adds no behaviour of its own.
 */
package com.elvavan.cnmeach.branch.view;

import com.common.base.JumpMessageHandler;
import com.common.base.MessageHandler;

public class RecommendHelper extends JumpMessageHandler {

    public static RecommendHelper create() {
        return new RecommendHelper(JumpMessageHandler.defaultHandler());
    }

    private RecommendHelper(MessageHandler handler) {
        super(handler);
    }

}
