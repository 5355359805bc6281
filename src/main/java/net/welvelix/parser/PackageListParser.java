/*
 * Parses a bag listing into a PagingInfo that holds cell counts and one ItemInfo2 per item. The
 * result is reported as a GET_PACKAGE_LIST RequestInfo with the error code as flags. Many reply
 * attributes land in ItemInfo2 fields with unrelated names, so receivers must read the mapping
 * below rather than go by the setter names.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.dalrira.ItemInfo2;
import net.dalrira.ItemType;
import net.dalrira.PagingInfo;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class PackageListParser extends BaseIqParser implements XmlHandler {
	
	private PagingInfo bagInfo;
	private final String errorKey = "error";
	
	@Override
	public void parse(Command data, String fulldata, ResultListener callback) {
		bagInfo = null;
		bagInfo = new PagingInfo();
		this.callback = callback;
		errorCode = 0;
		runParser(data, fulldata, this);
	}
	
	@Override
	public void onErrorText(String error) {
		if (error.equals(errorKey)) {
			errorCode = NumberParser.parseIntOrDefault(readAttribute("code"),
					0);
			
		}
		
	}
	
	@Override
	public void onGetText(String get) {
		
	}
	
	@Override
	public void onSetText(String set) {
		
	}
	
	@Override
	public void onResultText(String result) {
		if ("baginfo".equals(result)) {
			// maxcell is stored as the page number and usecell as the page size. Both are
			// converted with 0 as the fallback.
			bagInfo.setPageNo(NumberParser.parseIntOrDefault(
					readAttribute("maxcell"), 0));
			bagInfo.setPageSize(NumberParser.parseIntOrDefault(
					readAttribute("usecell"), 0));
		} else if ("item".equals(result)) {
			ItemInfo2 info = new ItemInfo2();
			info.setItemId(readAttribute("cell_id"));
			info.setName2(readAttribute("props_id"));
			
			String type = readAttribute("item_type");
			// Only the exact item_type "gift" maps to Gift. Any other value, including a missing
			// one, becomes Equip.
			info.setType("gift".equals(type) ? ItemType.Gift : ItemType.Equip);
			
			// props_num is stored as the level, and props_level further down is stored as the
			// quantity.
			String level = readAttribute("props_num");
			info.setLevel(NumberParser.parseIntOrDefault(level, 0));
			
			info.setTag(readAttribute("propsname_label"));
			// 设置ICON，用于表示是什么类型的礼物
			info.setIcon(readAttribute("propstype"));
			info.setDesc(readAttribute("props"));
			info.setSubtitle(readAttribute("propsname"));
			// Time and rate values are stored as raw strings: starttime goes to url, endtime to
			// thumb, basic_rate to startTime and add_rate to endTime.
			info.setUrl(readAttribute("starttime"));
			info.setThumb(readAttribute("endtime"));
			
			String people = readAttribute("people");
			info.setStock(NumberParser.parseIntOrDefault(people, 0));
			
			// effective, forever and is_over become true only for the exact string "true". Any
			// other value gives false.
			info.setBindable("true".equals(readAttribute("effective")));
			info.setTradable("true".equals(readAttribute("forever")));
			info.setFileId(readAttribute("fileid"));
			info.setStartTime(readAttribute("basic_rate"));
			info.setEndTime(readAttribute("add_rate"));
			info.setQuantity(NumberParser.parseIntOrDefault(
					readAttribute("props_level"), 0));
			// money_type is stored as the source and upgrade_money as the owner, both unconverted.
			info.setSource(readAttribute("money_type"));
			info.setOwner(readAttribute("upgrade_money"));
			info.setUsed("true".equals(readAttribute("is_over")));
			
			// 加入背包列表内
			bagInfo.getList().add(info);
		} 
	}
	
	@Override
	public void endElement(String result) {
		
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
			RequestInfo info = new RequestInfo(EventType.GET_PACKAGE_LIST);
			info.setFlags(errorCode);
			info.setPayload(bagInfo);
			
			callback.onResponse(info);
		}
	}
	
}
