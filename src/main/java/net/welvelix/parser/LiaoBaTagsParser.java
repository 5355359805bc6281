/*
 * Parses a list of tags into TagInfo objects and reports the kept ones with an error code as a
 * LIAOBA_TAGS event. parse resets the error state and the list, and error tags set both the code
 * and a message. Each item tag builds one TagInfo that is kept only when its status allows, and
 * endDocument triggers notifyCallback.
 */
package net.welvelix.parser;

import java.util.ArrayList;

import com.elvavan.cnmeach.liaoba.model.TagInfo;
import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class LiaoBaTagsParser extends BaseIqParser implements XmlHandler
{

    /**
     * 聊吧标签
     */

    private ArrayList<TagInfo> tags;              // 标签
    private boolean            hasMore;
    private String             errorMessage;

    private final String       parserName = "LiaoBaTagsParser";
    private final String       errorTag = "error";
    private int                state      = 0;

    public LiaoBaTagsParser()
    {
    }

    @Override
    public void parse(Command cmd, String xml, ResultListener callback)
    {
        this.callback = callback;
        // Reset on each call, along with the inherited errorCode, so a reused parser does not
        // carry over an earlier failure.
        errorMessage = "";
        errorCode = 0;
        hasMore = false;
        tags = new ArrayList<TagInfo>();

        runParser(cmd, xml, this);
    }

    @Override
    public void onErrorText(String tag)
    {
        if (tag.equals(errorTag))
        {
            errorCode = NumberParser.parseIntOrDefault(readAttribute("code"), 0);
            // The message is the error element's text, read alongside its code attribute.
            errorMessage = readText();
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

            TagInfo tagInfo = new TagInfo();
            // tag_id and status fall back to 0 when missing or non-numeric, so an item with no
            // status attribute is kept.
            tagInfo.setTagId(NumberParser.parseIntOrDefault(readAttribute("tag_id"), 0));
            tagInfo.setTagName(readAttribute("tag_name"));
            tagInfo.setTagColor(readAttribute("tag_color"));
            tagInfo.setStatus(NumberParser.parseIntOrDefault(readAttribute("status"), 0));
            // only tags with status 0 are kept
            if (tagInfo.getStatus() == 0)
            {
                tags.add(tagInfo);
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
        if (callback != null)
        {
            RequestInfo info = new RequestInfo(EventType.LIAOBA_TAGS);
            // Only the code and the kept tags are sent; an empty list means either no item arrived
            // or none passed the filter.
            info.setFlags(errorCode);
            info.setPayload(tags);
            callback.onResponse(info);
        }

    }

}
