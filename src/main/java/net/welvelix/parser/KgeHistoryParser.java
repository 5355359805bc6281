/*
 * Builds one KgeHomeInfo from a song-history reply, holding user, org and score details plus a
 * list of audio items, and reports it with an error code. Each item is built across two callbacks:
 * the item start tag in onResultText creates currentItem and reads its attributes, and the item
 * end tag in endElement appends it. The list itself is created at the items start tag and attached
 * to kgeInfo only at the items end tag, so an items element has to enclose the item elements.
 */
package net.welvelix.parser;

import java.util.ArrayList;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.dalrira.AudioItem;
import net.dalrira.KgeHomeInfo;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class KgeHistoryParser extends BaseIqParser implements XmlHandler
{

    private KgeHomeInfo     kgeInfo;
    private ArrayList<AudioItem> items;
    private AudioItem           currentItem;

    @Override
    public void parse(Command cmd, String xml, ResultListener callback)
    {
        errorCode = 0;
        this.callback = callback;
        // items is not reset here; it is replaced when an items element starts.
        kgeInfo = new KgeHomeInfo();
        runParser(cmd, xml, this);
    }

    @Override
    public void onErrorText(String tag)
    {
        if (tag.equals("error"))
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

        if ("user".equals(tag))
        {
            kgeInfo.setJid(readAttribute("jid"));
            kgeInfo.setNick(readAttribute("nick"));
            kgeInfo.setAvatar(readAttribute("avatar"));
            kgeInfo.setKgeSig(readAttribute("kgesig"));

        }
        else if ("org".equals(tag))
        {
            kgeInfo.setOrgId(readAttribute("id"));
            kgeInfo.setOrgName(readAttribute("name"));
        }
        else if ("kge".equals(tag))
        {
            kgeInfo.setRank(readAttribute("rank"));
            kgeInfo.setScore(readAttribute("score"));
        }
        else if ("items".equals(tag))
        {
            String more = readAttribute("more");
            // Only the exact string true sets hasMore; any other value, or a missing attribute,
            // sets it to false.
            if ("true".equals(more))
            {
                kgeInfo.setHasMore(true);
            }
            else
            {
                kgeInfo.setHasMore(false);
            }

            items = new ArrayList<AudioItem>();
        }
        else if ("item".equals(tag))
        {
            // bubble is assigned as a field while the other values go through setters; praise and
            // flowers default to 0 when missing or non-numeric.
            currentItem = new AudioItem();

            currentItem.bubble = readAttribute("bubble");
            currentItem.setSongId(readAttribute("songid"));
            currentItem.setLength(readAttribute("len"));
            currentItem.setUrl(readAttribute("url"));
            String praise = readAttribute("praise");
            currentItem.setPraiseCount(NumberParser.parseIntOrDefault(praise, 0));
            String flowers = readAttribute("flowers");
            currentItem.setFlowerCount(NumberParser.parseIntOrDefault(flowers, 0));
        }
    }

    @Override
    public void endElement(String name)
    {
        if ("items".equals(name))
        {
            // Without an items element, kgeInfo never receives a list from this parser.
            kgeInfo.setItems(items);
        }
        else if ("item".equals(name))
        {
            // Each closing item tag adds the object created by the most recent item start tag.
            items.add(currentItem);
        }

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
            RequestInfo info = new RequestInfo(EventType.XMPP_KGE_HISTORY_INFO);
            // The error code goes in flags and kgeInfo is the payload.
            info.setFlags(errorCode);
            info.setPayload(kgeInfo);
            callback.onResponse(info);
        }
    }

}
