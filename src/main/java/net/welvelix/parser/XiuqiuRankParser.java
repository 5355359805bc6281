/*
 * Assembles flowerball ranking data into a FlowerBallRanking and sends it as an XIUQIU_RANK event.
 * parse resets the lists and the current type, runParser hands each tag to the handler, and
 * endDocument calls notifyCallback. Each of the four header tags creates a FlowerBallRankingInfo
 * from its myval and rank attributes and sets currentType. Every later item tag joins the list of
 * the most recent header, so document order decides which ranking an item belongs to. The four
 * rankings are attached to the result only when the callback is sent.
 */
package net.welvelix.parser;

import java.util.ArrayList;
import net.dalrira.FlowerBallRanking;
import net.dalrira.FlowerBallRankingInfo;
import net.dalrira.RankUserItem;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;
import com.elvavan.cnmeach.util.StringUtils;

public class XiuqiuRankParser extends BaseIqParser implements XmlHandler {
	private final String parserName = "FlowerballRankingParser";
	
	/**
	 * Created fresh in parse, so the payload is never null.
	 */
	private FlowerBallRanking rankResult;
	
	private FlowerBallRankingInfo maxThrow;	
	private FlowerBallRankingInfo maxWorth;
	
	private FlowerBallRankingInfo maxGetCount;
	private FlowerBallRankingInfo maxGetWorth;
	
	/**
	 * One list per ranking, each created fresh on every parse call and filled by the item tags
	 * under its header.
	 */
	private ArrayList throwItems;	
	private ArrayList worthItems;
	
	private ArrayList getCountItems;
	private ArrayList getWorthItems;
	
	/**
	 * Tag name of the last header seen. Item tags use it to pick their list and to choose between
	 * the count form and the gold form.
	 */
	private String currentType;
	
	@Override
	public void parse(Command parseWith, String data, ResultListener callback) {
		super.parse(parseWith, data, callback);
		resultType = parseWith.getAction();
		this.callback = callback;
		currentType = null;
		
		rankResult = new FlowerBallRanking();
		throwItems = new ArrayList();
				
		worthItems = new ArrayList();
		getCountItems = new ArrayList();
		getWorthItems = new ArrayList();

		runParser(parseWith, data, this);
	}

	@Override
	public void onErrorText(String currentTag) {
		
	}

	@Override
	public void onSetText(String currentTag) {
		
	}

	@Override
	public void onGetText(String currentTag) {		
	}

	@Override
	public void onResultText(String currentTag) {
		if(currentTag.equals("maxthrow")){
			String myVal = readAttribute("myval");
			String rank = readAttribute("rank");
						
			maxThrow = new FlowerBallRankingInfo(myVal, rank);
			// Recording the header lets the item tags that follow it attach to this ranking.
			currentType = currentTag;
		}else if(currentTag.equals("maxworth")){
			String myVal = readAttribute("myval");
			String rank = readAttribute("rank");
			
			maxWorth = new FlowerBallRankingInfo(myVal, rank);
			currentType = currentTag;
		}else if(currentTag.equals("maxgetcount")){
			String myVal = readAttribute("myval");
			String rank = readAttribute("rank");
			
			maxGetCount = new FlowerBallRankingInfo(myVal, rank);
			currentType = currentTag;
		}else if(currentTag.equals("maxgetworth")){
			String myVal = readAttribute("myval");
			String rank = readAttribute("rank");
			
			maxGetWorth = new FlowerBallRankingInfo(myVal, rank);
			currentType = currentTag;
		}else if (currentTag.equals("item")) {			
			String jid = readAttribute("jid");
			String nick = readAttribute("nick");
			String avatar = readAttribute("avatar");
			
			
			// maxthrow and maxgetcount items store an int count with byCount set to true, and an
			// empty or missing count gives 0. maxworth and maxgetworth items keep the gold string
			// with byCount set to false. For example, under maxthrow, count="7" gives an item with
			// count 7.
			if(currentType.equals("maxthrow")){
				String count = readAttribute("count");
				int countValue = (!StringUtils.isEmpty(count)) ? Integer.parseInt(count) : 0;
				RankUserItem aItem = new RankUserItem(jid, nick, avatar, countValue);	
				aItem.setByCount(true);
				
				throwItems.add(aItem);
				
				// setItems runs after every added item and passes the same list each time, so the
				// info holds the list with all items so far.
				if(maxThrow != null)
					maxThrow.setItems(throwItems);
												
			}else if(currentType.equals("maxworth")){				
				String gold = readAttribute("gold");					
				RankUserItem aItem = new RankUserItem(jid, nick, avatar, gold);		
				aItem.setByCount(false);
				
				worthItems.add(aItem);
				
				if(maxWorth != null)
					maxWorth.setItems(worthItems);
			}else if(currentType.equals("maxgetcount")){
				String count = readAttribute("count");
				int countValue = (!StringUtils.isEmpty(count)) ? Integer.parseInt(count) : 0;
				RankUserItem aItem = new RankUserItem(jid, nick, avatar, countValue);
				aItem.setByCount(true);
				
				getCountItems.add(aItem);
				
				if(maxGetCount != null)
					maxGetCount.setItems(getCountItems);
			}else if(currentType.equals("maxgetworth")){
				String gold = readAttribute("gold");
				RankUserItem aItem = new RankUserItem(jid, nick, avatar, gold);	
				aItem.setByCount(false);
				
				getWorthItems.add(aItem);
				
				if(maxGetWorth != null)
					maxGetWorth.setItems(getWorthItems);
			}
		}	
	}

	@Override
	public void endElement(String namespace) {		
	}

	@Override
	public void startDocument() {
		
	}

	@Override
	public void endDocument() {
		notifyCallback();
	}
	
	@Override
	protected void notifyCallback() {
		super.notifyCallback();

		if (callback != null) {
			// The rankings are placed into the result here, at send time, rather than as each
			// header is parsed.
			if(rankResult != null){
				rankResult.setMaxThrow(maxThrow);
				rankResult.setMaxWorth(maxWorth);
				rankResult.setMaxGetCount(maxGetCount);
				rankResult.setMaxGetWorth(maxGetWorth);
			}
			
			RequestInfo r = new RequestInfo(EventType.XIUQIU_RANK);
			r.setPayload(rankResult);
			callback.onResponse(r);
		}
	}

}
