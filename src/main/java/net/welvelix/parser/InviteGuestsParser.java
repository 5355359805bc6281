/*
 * Reads the reply to a wedding-guest invitation and reports only its error code. parse resets the
 * code and runs the parser with this object as the handler. An error tag sets the code, and
 * endDocument sends an INVITE_WEDDING_USER_RESULT event to the listener.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class InviteGuestsParser extends BaseIqParser implements XmlHandler
{

    private final String parserName;
    private final String errorTag = "error";
    private int          resultCode;

    public InviteGuestsParser()
    {
        parserName = "InviteGuestsParse";
    }

    @Override
    public void parse(Command cmd, String xml, ResultListener callback)
    {
        this.callback = callback;
        // Reset on each call so that a reused parser does not report an earlier error.
        resultCode = 0;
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
            RequestInfo info = new RequestInfo(EventType.INVITE_WEDDING_USER_RESULT);
            // The code goes in the sequence slot, and 0 means no error element with a numeric code
            // was seen.
            info.setSequence(resultCode);
            callback.onResponse(info);
        }

    }

}
