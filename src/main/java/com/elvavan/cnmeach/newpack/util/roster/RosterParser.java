/*
 * Parses a roster reply with a pull parser and fills the caller's two lists with item jids. Each
 * fans or friends start tag chooses which list later items go to and records that section's ver
 * and number attributes. Once the whole document has been read, the listener gets both lists and
 * the four attribute values.
 */
package com.elvavan.cnmeach.newpack.util.roster;

import android.util.Xml;

import com.elvavan.cnmeach.newpack.util.RosterLoader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Reads the roster reply: {@code <roster><fans ver='' number=''><item jid=''/>...</fans>
 * <friends ver='' number=''><item jid=''/>...</friends></roster>}. The jids of the items fill the
 * two lists; the listener then hears both lists with the versions and counts.
 */
public class RosterParser {

    /**
     * Both lists belong to the caller; parse only appends to them and never clears them.
     */
    private final ArrayList fans;
    private final ArrayList friends;
    private final RosterLoader.RosterListener listener;

    public RosterParser(ArrayList fans, ArrayList friends, RosterLoader.RosterListener listener) {
        this.fans = fans;
        this.friends = friends;
        this.listener = listener;
    }

    public void parse(InputStream in, String encoding) throws XmlPullParserException, IOException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(in, encoding);
        // A value stays null if its section tag never appears.
        String fansVer = null, fansNumber = null, friendsVer = null, friendsNumber = null;
        ArrayList current = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if ("fans".equals(name)) {
                current = fans;
                fansVer = parser.getAttributeValue(null, "ver");
                fansNumber = parser.getAttributeValue(null, "number");
            } else if ("friends".equals(name)) {
                current = friends;
                friendsVer = parser.getAttributeValue(null, "ver");
                friendsNumber = parser.getAttributeValue(null, "number");
            } else if ("item".equals(name) && current != null) {
                current.add(parser.getAttributeValue(null, "jid"));
            }
        }
        // A parse exception propagates before this point, so the listener is not called.
        if (listener != null) {
            listener.onRosterParsed(fans, friends, fansVer, fansNumber, friendsVer, friendsNumber);
        }
    }
}
