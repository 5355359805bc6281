/*
 * Turns the reply to a request that removes someone from an organization blacklist into an error
 * code and a jid for onRemoveOrganizationBlackList. parse resets both and runs parseWith with this
 * object as the handler. The error callback reads the code attribute, and the result callback
 * reads the jid text. endDocument dispatches both.
 */
package net.welvelix.parser;

import net.calnovan.Command;
import net.calnovan.NetCallback;

/**
 * 将某人移出黑名单结果解析
 */
public class ParseRemoveOrganizationBlackList extends IqParser implements XmlHandler {
    private String label = "ParseRemoveOrganizationBlackListResult";
    private int resultCode = 0;
    private final String errorTag = "error";
    /**
     * Starts as an empty string on each parse, so the listener gets "" rather than null when the
     * reply has no jid.
     */
    private String jid;

    public ParseRemoveOrganizationBlackList() {
    }

    /**
     * 将某人移出黑名单结果解析
     *
     * @param cmd      Command
     * @param xml      xml
     * @param listener listener
     */
    @Override
    public void parse(Command cmd, String xml, NetCallback listener) {
        this.listener = listener;
        this.resultCode = 0;
        this.jid="";
        this.parseWith(cmd, xml, this);
    }

    /**
     * 得到错误码
     *
     * @param localName localName
     */
    @Override
    public void onErrorText(String localName) {
        if (localName.equals(errorTag)) {
            // Integer.parseInt throws NumberFormatException if the code attribute is missing or
            // not a decimal integer.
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
        if(qName.equals("jid")){
            // If there are several jid elements, the last one wins.
            this.jid=this.readText();
        }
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
        this.dispatchResult();
    }

    /**
     * 更新结果给调用者
     */
    @Override
    protected void dispatchResult() {
        // The base class dispatch runs before the listener is told.
        super.dispatchResult();

        if (listener != null) {
            // 移除黑名单
            listener.onRemoveOrganizationBlackList(resultCode,jid);
        }
    }
}
