/*
 * Parses a ranked list of RequestParams entries, plus the current user's own rank and a more-pages
 * flag, and reports them with an error code. Each item start tag builds and appends one entry with
 * the husband and wife details and its rank, level text, color and days. A my element supplies the
 * user's rank, and the more attribute of an items element sets hasMore.
 */
package net.welvelix.parser;

import java.util.ArrayList;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.dalrira.RequestParams;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class LiTangWedRankListParser extends BaseIqParser implements XmlHandler
{

    private int                      resultCode;
    private ArrayList<RequestParams> items;
    private final String             parserName = "LiTangWedRankListParser";
    private final String             errorTag = "error";
    private boolean                  hasMore    = false;                        // 是否有更多
    private String                   myRank     = "-1";

    public LiTangWedRankListParser()
    {
        
    }

    @Override
    public void parse(Command cmd, String xml, ResultListener callback)
    {
        this.callback = callback;
        resultCode = 0;
        items = new ArrayList<RequestParams>();
        // This is reset to an empty string on each parse, so a reply without a my element reports
        // an empty rank rather than the declared -1.
        myRank = "";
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
            // rank, levtext, color and days are kept as raw strings; only the family levels are
            // parsed, defaulting to 0.
            request.rank = readAttribute("rank");
            request.levelText = readAttribute("levtext");
            request.color = readAttribute("color");
            request.days = readAttribute("days");
            request.husFamily = NumberParser.parseIntOrDefault(readAttribute("husfam"), 0);
            request.wifeFamily = NumberParser.parseIntOrDefault(readAttribute("wifefam"), 0);
            // Verification is only ever switched on, and only by an exact 1.
            if ("1".equals(readAttribute("husvauth"))) {
                request.husVerified = true;
            }
            if ("1".equals(readAttribute("wifevauth"))) {
                request.wifeVerified = true;
            }

            items.add(request);
        }
        else if ("my".equals(tag))
        {
            // Each my element overwrites myRank, so the last one wins.
            myRank = readAttribute("rank");
        }
        else if ("items".equals(tag))
        {
            if ("true".equals(readAttribute("more")))
            {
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
            RequestInfo info = new RequestInfo(EventType.GET_LITANG_WED_RANK_LIST);
            info.setFlags(resultCode);
            info.setPayload(items);
            info.setEncrypted(hasMore);
            // The user's rank goes in the request-id slot, hasMore in the encrypted flag and the
            // error code in flags.
            info.setRequestId(myRank);
            callback.onResponse(info);
        }

    }

}
