/*
 * Reads the reply to leaving a wedding and passes on only its error code. parse resets the code to
 * 0 and runs parseWith with this object as handler. onErrorText stores the code attribute of an
 * error element, and endDocument calls dispatchResult, which reports the code through
 * onWeddingExit.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.calnovan.Command;
import net.calnovan.NetCallback;

public class ExitParser  extends IqParser implements XmlHandler {
	private final String errorKey = "error";
	private final String parserName = "WeddingExitIqParser";
	private int code;
	
	public void parse(Command command, String response, NetCallback cb) {
		super.parse(command, response, cb);
		this.resultType = command.getAction();
		listener = cb;
		// Resetting the code keeps an error code from an earlier parse on this instance out of the
		// next result.
		code = 0;
		parseWith(command, response, this);
	}
	
	@Override
	public void onErrorText(String key) {
		if (key.equals(errorKey)) {
			code = NumberParser.parseIntOrDefault(getAttribute("code"), 0);
		}
	}

	@Override
	public void onSetText(String key) {
		
	}
	
	@Override
	public void onGetText(String key) {
		
	}

	@Override
	public void onResultText(String key) {
		
	}

	@Override
	public void endElement(String key) {
		
	}

	@Override
	public void startDocument() {
		
	}

	@Override
	public void endDocument() {
		dispatchResult();
	}
	
	protected void dispatchResult() {
		super.dispatchResult();
		if (listener != null) {
			listener.onWeddingExit(code);
		}
	}
}
