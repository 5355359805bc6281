/*
 * Reports through NetCallback.onFlagResult whether the response reached the result path. parse
 * clears the flag and runs parseWith with this handler. Result callbacks set the flag, error
 * callbacks clear it, and endDocument dispatches the final value.
 */
package net.welvelix.parser;

import net.calnovan.Command;
import net.calnovan.NetCallback;

/**
 * A simple parser which sets a flag to true if {@link #onResultText(String)} is
 * called.
 */
public class FlagParser extends IqParser implements XmlHandler {
	private boolean flag = false;

	@Override
	public void parse(Command parseWith, String data, NetCallback callback) {
		listener = callback;

		// Cleared on each call so that a previous response's result does not carry over.
		flag = false;

		parseWith(parseWith, data, this);
	}

	@Override
	public void onErrorText(String currentTag) {
		// Each callback overwrites the flag, so whichever of an error or a result callback comes
		// last decides the outcome.
		flag = false;
	}

	@Override
	public void onSetText(String currentTag) {
	}

	@Override
	public void onGetText(String currentTag) {
	}

	@Override
	public void onResultText(String currentTag) {
		flag = true;
	}

	@Override
	public void endElement(String namespace) {
	}

	@Override
	public void startDocument() {
	}

	@Override
	public void endDocument() {
		dispatchResult();
	}

	@Override
	protected void dispatchResult() {
		super.dispatchResult();
		if (listener != null)
			listener.onFlagResult(flag);
	}
}
