/*
 * Reads package capacity from a response into a PagingInfo and reports it, together with any error
 * code, as an EXPANSION_PACKAGE event. parse creates a new PagingInfo and clears errorCode,
 * runParser feeds tags to the handler, and endDocument calls notifyCallback.
 */
package net.welvelix.parser;

import net.dalrira.PagingInfo;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;
import com.elvavan.cnmeach.newpack.util.NumberParser;

public class ExpansionPackageParser extends BaseIqParser implements XmlHandler {
	private final String codeKey = "code";

	/**
	 * Information of package volume.
	 */
	private PagingInfo bag;

	@Override
	public void parse(Command parseWith, String data, ResultListener callback) {
		bag = null;
		bag = new PagingInfo();

		this.callback = callback;
		errorCode = 0;

		runParser(parseWith, data, this);
	}

	@Override
	public void onErrorText(String currentTag) {
		// The error code is read from the text of a code tag; non-numeric text yields 0.
		if (currentTag.equals(codeKey))
			errorCode = NumberParser.parseIntOrDefault(readText(), 0);
	}

	@Override
	public void onSetText(String currentTag) {
	}

	@Override
	public void onGetText(String currentTag) {
	}

	@Override
	public void onResultText(String currentTag) {
		// maxcell is stored as the page number and usecell as the page size. For example,
		// maxcell="50" usecell="12" gives pageNo 50 and pageSize 12. Missing attributes give 0.
		if ("baginfo".equals(currentTag)) {
			bag.setPageNo(NumberParser.parseIntOrDefault(
					readAttribute("maxcell"), 0));
			bag.setPageSize(NumberParser.parseIntOrDefault(
					readAttribute("usecell"), 0));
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
			RequestInfo r = new RequestInfo(EventType.EXPANSION_PACKAGE);
			r.setFlags(errorCode);
			r.setPayload(bag);
			callback.onResponse(r);
		}
	}
}
