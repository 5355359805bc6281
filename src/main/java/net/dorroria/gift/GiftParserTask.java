/*
 * Runs one gift parse. The constructor keeps the owner and handler and sets the input stream, and
 * run installs the handler before parsing, so nothing is read until run is called.
 */
package net.dorroria.gift;

import java.io.IOException;
import java.io.InputStream;

import net.dorroria.XmlHandler;
import net.dorroria.XmlParserBase;

import org.xmlpull.v1.XmlPullParserException;

public class GiftParserTask extends XmlParserBase {

    final BaseGiftParser owner;
    private XmlHandler handler;

    protected GiftParserTask(BaseGiftParser owner, InputStream in,
            XmlHandler handler) throws XmlPullParserException {
        this.owner = owner;
        this.handler = handler;
        setInput(in);
    }

    protected void run() throws IOException, XmlPullParserException {
        setHandler(handler);
        parse();
    }
}
