/*
 * Parses a price-info reply into a list of items and an error code, then hands both to the
 * caller's listener. parse stores the listener, clears any earlier results and passes the XML to
 * runParser with this object as the handler. Error tags set the code, each item tag adds one
 * ItemInfo, and endDocument sends the result through notifyCallback.
 */
package net.welvelix.parser;

import java.util.ArrayList;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.dalrira.ItemInfo;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class InvitationInfoParser extends BaseIqParser implements XmlHandler
{
    private final String  parserName;
    private int           resultCode;
    private ArrayList<ItemInfo>      items;

    private final String  errorTag = "error";

    public InvitationInfoParser()
    {
        parserName = "InvitationInfoParse";
    }

    @Override
    public void parse(Command cmd, String xml, ResultListener callback)
    {
        // The listener is kept on the instance because the result is delivered later from
        // notifyCallback rather than returned from this method.
        this.callback = callback;
        resultCode = 0;
        items = null;
        items = new ArrayList<ItemInfo>();
        runParser(cmd, xml, this);
    }

    @Override
    public void onErrorText(String tag)
    {
        if (tag.equals(errorTag))
        {
            // A missing or non-numeric code attribute leaves the code at 0.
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
        if (tag.equals("item"))
        {
            ItemInfo item = new ItemInfo();
            // id falls back to 0 when it is absent or unparseable, while amount and price stay as
            // raw strings.
            item.setId(NumberParser.parseIntOrDefault(readAttribute("id"), 0));
            item.setAmount(readAttribute("amount"));
            item.setPrice(readAttribute("price"));
            items.add(item);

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
            RequestInfo info = new RequestInfo(EventType.QINGTIE_PRICE_INFO);
            // The error code travels in the sequence slot and the item list is the payload; with
            // no item tags the list is empty rather than null.
            info.setSequence(resultCode);
            info.setPayload(items);
            callback.onResponse(info);
        }
    }

}
