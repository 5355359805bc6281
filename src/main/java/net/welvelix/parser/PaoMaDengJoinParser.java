/*
 * Collects the text of each anims element in a reply into a list of strings and reports it with an
 * error code as a WEDDING_PAOMADENG_JOIN event. parse resets the code and the list and runs the
 * parser with this object as the handler, and endDocument triggers notifyCallback.
 */
package net.welvelix.parser;

import java.util.ArrayList;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class PaoMaDengJoinParser extends BaseIqParser implements XmlHandler
{

    private final String  parserName;
    private int           resultCode;
    private ArrayList<String>      anims;

    private final String  errorTag = "error";

    public PaoMaDengJoinParser()
    {
        parserName = "JoinWeddingPaoMaDengParser";
    }

    @Override
    public void parse(Command cmd, String xml, ResultListener callback)
    {
        this.callback = callback;
        resultCode = 0;
        // A new list is created on each call, so entries from an earlier reply are not carried
        // over.
        anims = new ArrayList<String>();
        runParser(cmd, xml, this);
    }

    @Override
    public void onErrorText(String tag)
    {
        if (tag.equals(errorTag))
        {
            resultCode = NumberParser.parseIntOrDefault(readAttribute("code"), 0);
        }

    }

    @Override
    public void onSetText(String tag)
    {
    }

    @Override
    public void onGetText(String tag)
    {
    }

    @Override
    public void onResultText(String tag)
    {
        if (tag.equals("anims"))
        {
            // Each anims element adds one entry in document order, so repeated elements give
            // several entries and duplicates are kept.
            String anim = new String();
            anim = readText();
            anims.add(anim);
        }
    }

    @Override
    public void endElement(String name)
    {
    }

    @Override
    public void startDocument()
    {
    }

    @Override
    public void endDocument()
    {
        notifyCallback();
    }

    @Override
    protected void notifyCallback()
    {
        super.notifyCallback();
        if (callback != null)
        {
            RequestInfo info = new RequestInfo(EventType.WEDDING_PAOMADENG_JOIN);
            // Here the error code goes in the state slot, whereas most other parsers here use
            // flags.
            info.setState(resultCode);
            info.setPayload(anims);
            callback.onResponse(info);
        }

    }

}
