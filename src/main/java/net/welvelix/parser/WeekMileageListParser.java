/*
 * Parses a weekly mileage ranking into UserProfile entries with rank, avatar, mileage and jid,
 * plus a more-pages flag and a timeline value, and reports the entries with an error code. parse
 * calls the superclass parse, resets its own fields and runs the parser with this object as the
 * handler. Each item start tag builds and appends one entry, and endDocument triggers
 * notifyCallback.
 */
package net.welvelix.parser;

import java.util.ArrayList;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.dalrira.UserProfile;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class WeekMileageListParser extends BaseIqParser implements XmlHandler
{

    private int                  resultCode;
    private ArrayList<UserProfile> items;
    private boolean                hasMore;
    private String                 timeline;
    private final String           errorTag = "error";

    @Override
    public void parse(Command cmd, String xml, ResultListener callback)
    {
        // The superclass parse runs before this class's own reset and parse.
        super.parse(cmd, xml, callback);
        this.callback = callback;
        resultCode = 0;
        items = new ArrayList<UserProfile>();
        hasMore = false;
        // timeline starts as null on each call and is set only if a timeline element appears.
        timeline = null;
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
        if ("items".equals(tag))
        {
            String more = readAttribute("more");
            // Only the exact value true sets hasMore, and it is never set back to false during a
            // parse.
            if ("true".equals(more))
            {
                hasMore = true;
            }
        }
        else if ("timeline".equals(tag))
        {
            timeline = readAttribute("timeline");

        }

        else if ("item".equals(tag))
        {
            UserProfile data = new UserProfile();
            // rank, avatar and mileage stay as raw strings, so no numeric default applies to them.
            data.setRank(readAttribute("rank"));
            data.setAvatar(readAttribute("avatar"));
            data.setMileage(readAttribute("mileage"));
            data.setJid(readAttribute("jid"));

            items.add(data);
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
            RequestInfo info = new RequestInfo(EventType.GET_LAST_WEEK_TOTAL_MILEAGE_LIST);
            // The error code goes in flags and hasMore in the encrypted flag.
            info.setFlags(resultCode);
            info.setPayload(items);
            info.setEncrypted(hasMore);
            callback.onResponse(info);
        }
    }

}
