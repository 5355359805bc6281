/*
 * Parses a list of SwornInfo2 groups, each with its FriendRequest members, plus a total count and
 * a more-pages flag, and reports them with an error code. An item start tag creates currentItem
 * with an empty fellows list, each following fellow tag adds a member to that group, and the item
 * end tag appends the group to items. parse resets every result field so that a reused instance
 * starts clean.
 */
package net.welvelix.parser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.dalrira.FriendRequest;
import net.dalrira.SwornInfo2;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class LiTangJieYiInfoParser extends BaseIqParser implements XmlHandler
{

    private int                  resultCode;
    private ArrayList<SwornInfo2> items;
    private boolean               hasMore;
    private int                   number;
    private SwornInfo2            currentItem;
    private FriendRequest         currentFellow;

    private final String          parserName = "LiTangJieYiInfoParser";
    private final String          errorTag = "error";

    public LiTangJieYiInfoParser()
    {

    }

    @Override
    public void parse(Command cmd, String xml, ResultListener callback)
    {
        this.callback = callback;
        resultCode = 0;
        hasMore = false;
        number = 0;
        items = new ArrayList<SwornInfo2>();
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
     * dateline is in seconds, so multiplying by 1000 gives the milliseconds that Date expects; for
     * example, 90 becomes 90000. The pattern shows the date followed by hours and minutes, in the
     * default time zone.
     */
    private String formatDate(long time)
    {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日  HH:mm");
        Date d = new Date(time * 1000);
        return sdf.format(d);
    }

    @Override
    public void onResultText(String tag)
    {
        if ("item".equals(tag))
        {
            currentItem = new SwornInfo2();
            long dateTime = NumberParser.parseLongOrDefault(readAttribute("dateline"), 0);
            // A missing or unparseable dateline comes back as 0 and leaves date unset, so no
            // epoch date is shown.
            if (dateTime != 0)
            {

                currentItem.date = formatDate(dateTime);
            }

            currentItem.content = readAttribute("desc");
            currentItem.swornId = readAttribute("id");
            currentItem.name = readAttribute("name");
            // level defaults to 0, while tache and uptache stay as raw strings.
            currentItem.level = NumberParser.parseIntOrDefault(readAttribute("level"), 0);
            currentItem.levelName = readAttribute("levelname");
            currentItem.experience = readAttribute("tache");
            currentItem.maxExperience = readAttribute("uptache");
            // Each group starts with its own empty member list, which the later fellow elements
            // fill.
            currentItem.fellows = new ArrayList<FriendRequest>();
        }

        else if ("items".equals(tag))
        {
            // hasMore can only turn true during a parse, because parse set it to false.
            if ("true".equals(readAttribute("more")))
            {
                hasMore = true;
            }
        }
        else if ("number".equals(tag))
        {
            // The total count comes from the number element's text and is 0 if that text is
            // missing or non-numeric.
            number = NumberParser.parseIntOrDefault(readText(), 0);
        }
        else if ("fellow".equals(tag))
        {
            currentFellow = new FriendRequest();
            currentFellow.setUsername(readAttribute("username"));
            currentFellow.setSeniority(readAttribute("seniority"));
            currentFellow.setRank(readAttribute("rank"));
            currentFellow.setSex(readAttribute("sex"));
            currentFellow.setAvatar(readAttribute("avatar"));
            currentFellow.setNick(readAttribute("nick"));
            // verified is set to false first and becomes true only when vauth is exactly 1.
            currentFellow.verified = false;
            if ("1".equals(readAttribute("vauth"))) {
                currentFellow.verified = true;
            }
            currentFellow.setFamilyLevel(readAttribute("famlev"));
            // The member goes to the group opened by the latest item start tag, so fellow elements
            // need to sit inside an item.
            currentItem.fellows.add(currentFellow);
        }

    }

    @Override
    public void endElement(String name)
    {
        if ("item".equals(name))
        {
            // The group is appended only at its end tag, after all its fellows have been added.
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
            RequestInfo info = new RequestInfo(EventType.GET_LITANG_JIYYI_INFO);
            // The results travel in generic slots: the error code in flags, hasMore in the
            // encrypted flag, the groups as the payload and the total count in state.
            info.setFlags(resultCode);
            info.setEncrypted(hasMore);
            info.setPayload(items);
            info.setState(number);
            callback.onResponse(info);
        }

    }

}
