/*
 * Builds a wedding listing in three sections from one response. Each item element becomes a
 * RequestParams and goes into the wedding, planed or married list, according to the section
 * element read most recently before it. The state field carries that section between onResultText
 * calls. endElement attaches each finished list to a fresh HomeFeed as ads, items or tags. At
 * document end, the HomeFeed, the more flag of the married section and the error code go to the
 * listener in an XMPP_WEDDING_LIST RequestInfo.
 */
package net.welvelix.parser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import net.dalrira.RequestParams;

public class WeddingListParser extends BaseIqParser implements XmlHandler {
	/**
	 * Each list is created anew when its section element starts. If a section is absent, its
	 * HomeFeed field is never assigned.
	 */
	private ArrayList weddingList;
	private ArrayList planedList;
	private ArrayList marriedList;
	private net.dalrira.HomeFeed weddingInfo;

    /**
     * Becomes true only when the married element's more attribute is exactly "true".
     */
    private boolean hasMore = false;
	
	/**
	 * Section codes stored in state. 0 means no section element has been read yet.
	 */
	private final int weddingState = 1;
	private final int planedState = 2;
	private final int marriedState = 3;
	private int state = 0;
	
	public WeddingListParser() {
	}

	@Override
    public void parse(net.calnovan.Command command, String xmlString,
                      net.calnovan.ResultListener ul) {
        this.errorCode = 0;
        this.callback = ul;
        // Each parse gets its own HomeFeed, so a result handed out earlier is not changed by later
        // documents.
        weddingInfo = new net.dalrira.HomeFeed();
        this.runParser(command, xmlString, this);
    }
	
	@Override
	public void onErrorText(String elementName) {
		if (elementName.equals("error")) {
				
            String errorCodeString = readAttribute("code");
            // Falls back to 0, so an unreadable code reports the same as success.
            this.errorCode = com.elvavan.cnmeach.newpack.util.NumberParser
                    .parseIntOrDefault(errorCodeString, 0);
            
        }
	}

	@Override
	public void onSetText(String elementName) {
	}

	@Override
	public void onGetText(String elementName) {
	}

	@Override
	public void onResultText(String elementName) {
		if ("wedding".equals(elementName)) {
			state = weddingState;
			// A repeated section element replaces its list, which discards items gathered under
			// the earlier one.
			weddingList = new ArrayList();
		} else if ("planed".equals(elementName)) {
			state = planedState;
			planedList = new ArrayList();
		} else if ("married".equals(elementName)) {
			state = marriedState;
			marriedList = new ArrayList();

            String moreStr = readAttribute("more");
            // Reset before the test, so a missing or different value, such as "TRUE", gives false.
            hasMore = false;
            if("true".equals(moreStr)){
                hasMore = true;
            }
		} else if ("item".equals(elementName)) {
			RequestParams param = new RequestParams();
			// Attribute strings are copied without checks or conversion.
			param.id = readAttribute("id");
			param.husbandJid = readAttribute("husjid");
			param.husbandNick = readAttribute("husnick");
			param.husbandAvatar = readAttribute("husavatar");
			param.wifeJid = readAttribute("wifejid");
			param.wifeNick = readAttribute("wifenick");
			param.wifeAvatar = readAttribute("wifeavatar");
			String wedType = readAttribute("wedtype");
			// 101 is the default handed to parseIntOrDefault for an unreadable wedtype.
			param.weddingType = com.elvavan.cnmeach.newpack.util.NumberParser
					.parseIntOrDefault(wedType, 101);
			param.weddingDate = readAttribute("weddate");
			param.level = readAttribute("level");
			
			String index = readAttribute("index");
			param.index = com.elvavan.cnmeach.newpack.util.NumberParser
					.parseIntOrDefault(index, 0);
			
			String status = readAttribute("status");
			param.status = com.elvavan.cnmeach.newpack.util.NumberParser
					.parseIntOrDefault(status, 6);
			
			param.requestUser = readAttribute("requser");
			// index is stored twice: parsed as an int with default 0, and as the raw attribute
			// text.
			param.indexText = readAttribute("index");
			
			String dateline = readAttribute("dateline");
			long temp = com.elvavan.cnmeach.newpack.util.NumberParser
					.parseLongOrDefault(dateline, 0);
			// A nonzero dateline replaces the weddate text with a formatted time. Otherwise
			// weddate stays as read.
			if (temp != 0)
				param.weddingDate = formatTime(temp);
			
			// the spouse who is not the requesting user
			if(param.wifeJid.equals(param.requestUser)){
				param.partnerJid = param.husbandJid;
			}else {
				param.partnerJid = param.wifeJid;
			}
			
			// The item joins the list of the current section. In state 0 it takes the default
			// branch and is dropped.
			switch (state) {
			case weddingState:
				weddingList.add(param);
				break;
			case planedState:
				planedList.add(param);
				break;
			case marriedState:
				marriedList.add(param);
				break;

			default:
                break;
			}
		}
	}

	@Override
	public void endElement(String elementName) {
		if ("wedding".equals(elementName)) {
			// Lists are attached on the closing tag, after all of their items have been added.
			weddingInfo.ads = weddingList;
		} else if ("planed".equals(elementName)) {
			weddingInfo.items = planedList;
		} else if ("married".equals(elementName)) {
			weddingInfo.tags = marriedList;
		}
	}

	@Override
	public void startDocument() {
	}

	@Override
	public void endDocument() {
		this.notifyCallback();
	}

	@Override
	protected void notifyCallback() {
		super.notifyCallback();
        if (this.callback != null) {
            net.calnovan.RequestInfo requestInfo = new net.calnovan.RequestInfo(
                    net.calnovan.EventType.XMPP_WEDDING_LIST);
            // RequestInfo slots are reused: hasMore as encrypted, the HomeFeed as payload, and the
            // error code as flags.
            requestInfo.setEncrypted(hasMore);
            requestInfo.setPayload(weddingInfo);
            requestInfo.setFlags(errorCode);
            this.callback.onResponse(requestInfo);
        }
	}
	
	/**
	 * 将日期时间戳转成显示格式
	*/
	private String formatTime(long time) {
		// dateline is taken as seconds and multiplied by 1000 because Date expects milliseconds.
		// For example, 86400 becomes 86400000 ms, one day after the epoch.
		Date date = new Date(time * 1000);
		// The pattern gives the month and day, a line break, then the 24-hour hour and the minute,
		// all unpadded, in the default time zone. For example, March 5 at 09:07 gives
		// "3月5日\n9点7分". A new formatter is made per call because SimpleDateFormat is not
		// thread-safe.
		SimpleDateFormat format = new SimpleDateFormat("M月d日\nH点m分");
		return format.format(date);
	}
}
