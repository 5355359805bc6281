/*
 * Builds a list of shop items and a list of category entries from a response. When the document
 * ends, it delivers both lists and an error code through onListsLoaded. The attributes of an item
 * element create a fresh ShopItem, and later desc and desc2 elements fill in its text. The item
 * joins the list only at its end tag, so those text elements count only while they sit inside it.
 * Each kind element becomes a FileEntry that is added at once. parse creates new lists on every
 * call, so lists already handed to a listener are no longer touched.
 */
package net.welvelix.parser;

import android.text.TextUtils;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.dalrira.FileEntry;
import net.dalrira.ShopItem;
import net.calnovan.Command;
import net.calnovan.ResultListener;

import java.util.ArrayList;

public class ShopItemListParser extends BaseIqParser implements XmlHandler{
	private ArrayList items;
	private ArrayList kinds;
	
	/**
	 * The item being built. onSetText and endElement share it, and it keeps pointing at the last
	 * item after that item has been added.
	 */
	private ShopItem item;
	
	@Override
	public void parse(Command p, String data, ResultListener l) {
		errorCode = 0;
		items = null;
		kinds = null;
		items = new ArrayList();
		kinds = new ArrayList();
		callback = l;
		super.runParser(p, data, this);
	}

	@Override
	public void onErrorText(String tag) {
		if(tag.equals("error")){
			errorCode = NumberParser.parseIntOrDefault(readAttribute("code"), 0);
		}
	}

	@Override
	public void onSetText(String tag) {
		if(tag.equals("item")){
			// Attributes are paired with setters as written here, not by matching names. For
			// example, the id attribute goes to setTitle and price goes to setName. Code that
			// reads ShopItem must use the getters that match these setters.
			item = new ShopItem();
			item.setTitle(readAttribute("id"));
			item.setItemId(readAttribute("url2"));
			item.setIconUrl(readAttribute("name"));
			item.setName(readAttribute("price"));
			item.setNameSmall(readAttribute("vip1rice"));
			item.setNameMedium(readAttribute("vip2price"));
			item.setNameLarge(readAttribute("vip3price"));
			item.setPrice(readAttribute("type"));
			item.setCurrencyType(readAttribute("exchangecount"));
			item.setHint(readAttribute("precious"));
			item.setRemark(readAttribute("points"));
			item.setLevel(readAttribute("kind"));
			// Each of these flags is true only for the exact string "true". A missing attribute or
			// any other value gives false.
			item.setLocked("true".equals(readAttribute("timer")));
			item.setPromoted("true".equals(readAttribute("limit")));
			item.setNameCn(readAttribute("index"));
			item.setNameEn(readAttribute("sale"));
			item.setSpecial("true".equals(readAttribute("mingren")));
			item.setBound("true".equals(readAttribute("hot")));
			item.setCode(readAttribute("moneytype"));
			
			// For these three flags only "1" sets true. Otherwise the setter is not called, and
			// the ShopItem keeps its own default.
			String free = readAttribute("customize");
            if (!TextUtils.isEmpty(free)) {
                if ("1".equals(free)) {
                item.setFree(true);
                }
            }
            
            String visible = readAttribute("mar");
            if (!TextUtils.isEmpty(visible)) {
                if ("1".equals(visible)) {
                     item.setVisible(true);
                }
            }
            
            String selected = readAttribute("is_discount");
            if (!TextUtils.isEmpty(selected)) {
                if ("1".equals(selected)) {
                     item.setSelected(true);
                }
            }
            
            item.setDiscount(readAttribute("discount"));

            // The fallback is the current Unix time in seconds: the milliseconds are divided by
            // 1000, so 1700000000500 becomes 1700000000.
            item.setCreatedTime(NumberParser.parseLongOrDefault(readAttribute("discount_end"), (System.currentTimeMillis()/1000)));
            
            item.setActionText(readAttribute("backpic"));
            
		}else if("desc".equals(tag)){
			// desc and desc2 write into the item created by the most recent item element.
			item.setExtraInfo(readText());
		}else if("desc2".equals(tag)){
			item.setNotice(readText());
		}else if(tag.equals("kind")){
			FileEntry entry = new FileEntry();
			entry.setId(readAttribute("id"));
			entry.setName(readAttribute("desc"));
			entry.setFileId(readAttribute("pic2"));
			entry.setExtra(readAttribute("pic3"));
			kinds.add(entry);
		}
	}

	@Override
	public void onGetText(String tag) {

	}

	@Override
	public void onResultText(String tag) {


	}

	@Override
	public void endElement(String tag) {
		if("item".equals(tag)){
			// The item is added here, at its end tag, rather than in onSetText. That way the desc
			// and desc2 text read inside the element is already set.
			items.add(item);
		}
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
		if(callback!=null){
			callback.onListsLoaded(errorCode, items, kinds);
		}
		
	}
	

}
