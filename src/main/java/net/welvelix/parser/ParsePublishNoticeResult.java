/*
 * Reads only the error code from a notice publish reply and passes it to onPublishNotice. parse
 * resets the code and runs parseWith with this object as the handler. The error callback takes the
 * code attribute of an error element, and endDocument dispatches it. The result body is not read.
 */
package net.welvelix.parser;

import net.calnovan.Command;
import net.calnovan.NetCallback;

/**
 * 发布公告结果解析
 */
public class ParsePublishNoticeResult extends IqParser implements XmlHandler {
    private String label = "ParsePublishNoticeResult";
    /**
     * Stays 0 unless an error element gives a code; reset on each parse.
     */
    private int resultCode = 0;
    private final String errorTag = "error";

    public ParsePublishNoticeResult() {
    }

    /**
     * 发布公告
     *
     * @param cmd      cmd
     * @param xml      xml
     * @param listener listener
     */
    @Override
    public void parse(Command cmd, String xml, NetCallback listener) {
        this.listener = listener;
        this.resultCode = 0;
        this.parseWith(cmd, xml, this);
    }

    /**
     * 设置错误码
     */
    @Override
    public void onErrorText(String localName) {
        if (localName.equals(errorTag)) {
            // Integer.parseInt throws NumberFormatException for a missing or non-numeric code
            // attribute.
            resultCode = Integer.parseInt(this.getAttribute("code"));
        }
    }

    @Override
    public void onSetText(String qName) {
    }

    @Override
    public void onGetText(String qName) {
    }

    @Override
    public void onResultText(String qName) {
    }

    @Override
    public void endElement(String qName) {
    }

    @Override
    public void startDocument() {
    }

    /**
     * 回调监听及信息上报
     */
    @Override
    public void endDocument() {
        dispatchResult();
    }

    /**
     * 更新结果给调用者
     */
    @Override
    protected void dispatchResult() {
        // Base dispatch runs before the listener.
        super.dispatchResult();

        if (listener != null) {
            // 发布公告回调
            listener.onPublishNotice(resultCode);
        }
    }
}
