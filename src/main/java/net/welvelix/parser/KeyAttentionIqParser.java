/*
 * Reads the reply to a key-attention request and reports only its error code as a KEY_ATTENTION
 * event. parse resets the inherited errorCode and runs the parser with this object as the handler.
 * Only error tags change state, and endDocument triggers notifyCallback.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class KeyAttentionIqParser extends BaseIqParser implements XmlHandler
{

    private final String parserName;
    private final String errorTag = "error";

    public KeyAttentionIqParser()
    {
        parserName = "KeyAttentionIQParser";
    }

    @Override
    public void parse(Command cmd, String xml, ResultListener callback)
    {
        this.callback = callback;
        // errorCode is declared in the superclass, and resetting it here stops a reused parser
        // from reporting an old failure.
        errorCode = 0;
        runParser(cmd, xml, this);
    }

    @Override
    public void onErrorText(String tag)
    {
        if (tag.equals(errorTag))
        {
            errorCode = NumberParser.parseIntOrDefault(readAttribute("code"), 0);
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
        if (callback != null)
        {
            RequestInfo info = new RequestInfo(EventType.KEY_ATTENTION);
            // The code goes in the flags slot, and no payload is attached.
            info.setFlags(errorCode);
            callback.onResponse(info);
        }

    }

}
