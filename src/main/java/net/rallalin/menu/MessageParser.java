/*
 * Turns an XML message list into Message2 objects and hands them to a DataCallback. parse resets
 * the state and starts the parse, which drives startElement and endElement. Each msg_item opening
 * starts a fresh Message2 that later tags fill, and its closing tag appends it. endDocument calls
 * finish, which reports the list together with the error status.
 */
package net.rallalin.menu;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import java.util.ArrayList;

import net.dalrira.Message2;
import net.rallalin.menu.http.BaseParser;
import net.rallalin.menu.http.DataCallback;
import net.dorroria.XmlHandler;

public class MessageParser extends BaseParser implements XmlHandler {
    private Message2 msg;
    private ArrayList messages;

    @Override
    public void parse(String str, DataCallback cb) {
        setCallback(cb);
        // Fields seen before the first msg_item land in this placeholder, which is never added to
        // the list.
        this.msg = new Message2();
        this.messages = new ArrayList();
        this.statusCode = 0;
        startParse(str, this);
    }

    @Override
    public void startDocument() {
    }

    @Override
    public void startElement(String localName) {
        if ("msg_item".equals(localName)) {
            this.msg = new Message2();
        } else if ("url_type".equals(localName)) {
            this.msg.setPushTypeUrl(readText());
        } else if ("subject".equals(localName)) {
            this.msg.setTitle(readText());
        } else if ("body".equals(localName)) {
            this.msg.setBody(readText());
        } else if ("error".equals(localName)) {
            // The status is parsed with 0 as the default, the same value parse resets it to.
            this.statusCode = NumberParser.parseIntOrDefault(readText(), 0);
        }
    }

    @Override
    public void endElement(String localName) {
        if ("msg_item".equals(localName)) {
            this.messages.add(this.msg);
        }
    }

    @Override
    public void endDocument() {
        finish();
    }

    @Override
    protected void finish() {
        super.finish();
        if (this.callback != null) {
            this.callback.onListCleared(this.messages, this.statusCode);
        }
    }
}
