/*
 * Reads red-packet and sweet counts from a response and reports them, with the error code, as a
 * WEDDING_SUGAR_AND_REDPACKT event. parse resets all three values, runParser hands each tag to the
 * handler, and endDocument calls notifyCallback. The numbers travel in general-purpose RequestInfo
 * fields rather than in a payload object.
 */
package net.welvelix.parser;

import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;
import com.elvavan.cnmeach.newpack.util.NumberParser;

public class FreeSugarRedPacketParser extends BaseIqParser implements
        XmlHandler {
    private final String parserName = "FreeSugarAndRedParse";
    private final String errorKey = "error";
    private int redPacket = 0;
    private int sweet = 0;
    /**
     * Declared here, so it hides any errorCode of the same name in BaseIqParser, and this field is
     * the one notifyCallback sends.
     */
    private int errorCode;

    @Override
    public void parse(Command parseWith, String data, ResultListener callback) {
        this.callback = callback;

        errorCode = 0;
        redPacket = 0;
        sweet = 0;

        runParser(parseWith, data, this);
    }

    @Override
    public void onErrorText(String currentTag) {
        if (currentTag.equals(errorKey))
            errorCode = NumberParser.parseIntOrDefault(
                    readAttribute("code"), 0);
    }

    @Override
    public void onSetText(String currentTag) {
    }

    @Override
    public void onGetText(String currentTag) {
    }

    @Override
    public void onResultText(String currentTag) {
        // Text that cannot be parsed gives 0, so a redpacket tag reading "x" reports 0 red
        // packets.
        if ("redpacket".equals(currentTag)) {
            redPacket = NumberParser.parseIntOrDefault(readText(), 0);
        } else if ("sweet".equals(currentTag)) {
            sweet = NumberParser.parseIntOrDefault(readText(), 0);
        }
    }

    @Override
    public void endElement(String namespace) {
    }

    @Override
    public void startDocument() {
    }

    @Override
    public void endDocument() {
        notifyCallback();
    }

    @Override
    protected void notifyCallback() {
        super.notifyCallback();

        if (callback != null) {
            RequestInfo info = new RequestInfo(
                    EventType.WEDDING_SUGAR_AND_REDPACKT);

            // sequence holds the error code, state the red-packet count and priority the sweet
            // count. For example, redpacket 3 and sweet 5 with no error arrive as sequence 0,
            // state 3, priority 5.
            info.setSequence(errorCode);
            info.setState(redPacket);
            info.setPriority(sweet);

            callback.onResponse(info);
        }
    }
}
