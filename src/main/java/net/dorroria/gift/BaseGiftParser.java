/*
 * Base for gift parsers: parseWith wraps a stream and a handler in a new GiftParserTask and runs
 * it on the calling thread, and readText fetches element text from that task; parse and onComplete
 * are empty here.
 */
package net.dorroria.gift;

import java.io.InputStream;

import net.dorroria.XmlHandler;
import net.dorroria.callback.ResultCallback;

public class BaseGiftParser {
    protected ResultCallback callback;
    /**
     * Null until parseWith runs, so calling readText before that throws NullPointerException.
     */
    protected GiftParserTask handler;

    protected final String tagRedirect = "redirect";
    protected final String tagItem = "item";
    protected final String tagGiftId = "gift_id";
    protected final String tagPicUrl = "gift_picurl";
    protected final String tagPoints = "gift_points";
    protected final String tagSales = "gift_sales";

    protected int statusCode = 200;

    public void parse(InputStream in, ResultCallback callback) {

    }

    protected void setCallback(ResultCallback callback) {
        statusCode = 200;
        this.callback = callback;
    }

    protected void parseWith(InputStream in, XmlHandler handler) {
        try {
            this.handler = new GiftParserTask(this, in, handler);
            this.handler.run();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected String readText(String tag) {
        return handler.getText(tag);
    }

    protected void onComplete() {

    }
}
