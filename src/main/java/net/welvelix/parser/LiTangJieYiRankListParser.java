/*
 * Parses a ranked list of SwornInfo2 entries, each with a date, a description and a nick list,
 * plus a more-pages flag, and reports them with an error code. Each item start tag builds and
 * appends a complete entry at once, so endElement has nothing to do. endDocument triggers
 * notifyCallback.
 */
package net.welvelix.parser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.dalrira.SwornInfo2;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class LiTangJieYiRankListParser extends BaseIqParser implements XmlHandler
{

    private int                   resultCode;
    private ArrayList<SwornInfo2> items;
    private final String          parserName = "LiTangJieYiRankListParser";
    private final String          errorTag = "error";
    private boolean               hasMore    = false;                        // 是否有更多

    public LiTangJieYiRankListParser()
    {

    }

    @Override
    public void parse(Command cmd, String xml, ResultListener callback)
    {
        this.callback = callback;
        resultCode = 0;
        items = new ArrayList<SwornInfo2>();
        hasMore = false;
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

    /**
     * dateline seconds times 1000 gives milliseconds, and only the date part is shown, as
     * year-month-day.
     */
    private String formatDate(long time)
    {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date d = new Date(time * 1000);
        return sdf.format(d);
    }

    @Override
    public void onResultText(String tag)
    {
        if ("item".equals(tag))
        {
            SwornInfo2 currentItem = new SwornInfo2();
            long dateTime = NumberParser.parseLongOrDefault(readAttribute("dateline"), 0);
            // A value of 0, which comes from a missing or unparseable dateline, leaves dateText
            // unset.
            if (dateTime != 0)
            {

                currentItem.dateText = formatDate(dateTime);
            }

            currentItem.desc = readAttribute("desc");
            // nicks is kept as a single raw string.
            currentItem.nicks = readAttribute("nicks");

            // The entry is added immediately because it has no child elements to wait for.
            items.add(currentItem);
        }

        else if ("items".equals(tag))
        {
            if ("true".equals(readAttribute("more")))
            {
                // Once true, hasMore stays true for the rest of this parse; parse resets it.
                hasMore = true;
            }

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
            RequestInfo info = new RequestInfo(EventType.GET_LITANG_JIEYI_RANK_LIST);
            info.setFlags(resultCode);
            // hasMore rides in the encrypted flag and the error code in flags.
            info.setEncrypted(hasMore);
            info.setPayload(items);
            callback.onResponse(info);
        }

    }

}
