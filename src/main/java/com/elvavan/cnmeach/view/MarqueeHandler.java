/*
 * Handler for MarqueeView, bound to the looper of the thread that constructs it.
 */
package com.elvavan.cnmeach.view;

import android.os.Handler;
import android.os.Message;

class MarqueeHandler extends Handler {

    MarqueeHandler( MarqueeView j ) {
        super();
        marqueeView = j;
    }

    @Override
    public void handleMessage( Message msg ) {
        // Only message code 1000 does anything, clearing the marquee text; other codes are
        // ignored.
        switch ( msg.what ) {
            case 1000 :
                marqueeView.marqueeText.setText( "" );
                break;
        }
    }

    final MarqueeView marqueeView;
}
