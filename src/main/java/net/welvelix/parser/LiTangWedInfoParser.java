/*
 * Parses a list of records into RequestParams objects and reports them with an error code and a
 * more-pages flag. Each record carries the husband and wife ids, nicks, avatars, family levels and
 * verification, plus status, applicant, destination user, date and invitation state. Each item
 * start tag builds and appends one record, and the more flag comes from the text of a separate
 * more element.
 */
package net.welvelix.parser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.dalrira.RequestParams;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class LiTangWedInfoParser extends BaseIqParser implements XmlHandler
{

    private int                  resultCode;
    private ArrayList<RequestParams> items;
    private final String          parserName = "LiTangWedParser";
    private final String          errorTag = "error";
    private boolean hasMore = false;                        // 是否有更多

    public LiTangWedInfoParser()
    {

    }

    @Override
    public void parse(Command cmd, String xml, ResultListener callback)
    {
        this.callback = callback;
        resultCode = 0;
        hasMore = false;
        items = new ArrayList<RequestParams>();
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
        if ("item".equals(tag))
        {
            RequestParams request = new RequestParams();

            request.id = readAttribute("id");
            request.husJid = readAttribute("husjid");
            request.husNick = readAttribute("husnick");
            request.husAvatar = readAttribute("husavatar");
            request.wifeJid = readAttribute("wifejid");
            request.wifeNick = readAttribute("wifenick");
            request.wifeAvatar = readAttribute("wifeavatar");
            // status, husfam and wifefam fall back to 0 when they are missing or non-numeric.
            request.status = NumberParser.parseIntOrDefault(readAttribute("status"), 0);
            request.applicant = readAttribute("applicant");
            request.destUser = readAttribute("destuser");
            long dateTime = NumberParser.parseLongOrDefault(readAttribute("dateline"), 0);
            // A dateline of 0, whether missing or unparseable, leaves dateText unset.
            if (dateTime != 0)
            {

                request.dateText = formatDate(dateTime);
            }
            request.husFamily = NumberParser.parseIntOrDefault(readAttribute("husfam"), 0);
            request.wifeFamily = NumberParser.parseIntOrDefault(readAttribute("wifefam"), 0);
            // The verification flags are only ever set to true here, and only on an exact 1;
            // otherwise the object's initial value stays.
            if ("1".equals(readAttribute("husvauth"))) {
                request.husVerified = true;
            }
            if ("1".equals(readAttribute("wifevauth"))) {
                request.wifeVerified = true;
            }

            String invited = readAttribute("invited");
            // Only the text true marks the record as invited; anything else, including a missing
            // attribute, sets it to false explicitly.
            if ("true".equals(invited))
            {
                request.setInvited(true);
            }
            else
            {
                request.setInvited(false);
            }
            items.add(request);
        }
        else if ("more".equals(tag))
        {
            // Here hasMore is read from this element's text, not from a more attribute on items as
            // in the rank parsers.
            if ("true".equals(readText()))
            {
                hasMore = true;
            }

        }

    }

    private String formatDate(long time)
    {
        // Seconds times 1000 gives milliseconds; the pattern puts the time on one line and the
        // date on the next.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm\nyyyy-MM-dd");
        Date d = new Date(time * 1000);
        return sdf.format(d);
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
            RequestInfo info = new RequestInfo(EventType.GET_LITANG_WED_INFO);
            info.setFlags(resultCode);
            info.setPayload(items);
            // hasMore travels in the encrypted flag and the error code in flags.
            info.setEncrypted(hasMore);
            callback.onResponse(info);
        }

    }

}
