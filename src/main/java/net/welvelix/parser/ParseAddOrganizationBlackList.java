/*
 * Turns the reply to a request that adds someone to an organization blacklist into an error code
 * and a jid for a NetCallback. parse resets both values and runs parseWith with this object as the
 * handler. The error callback reads the code attribute, the result callback reads the jid text,
 * and endDocument hands both to onAddOrganizationBlackList.
 */
package net.welvelix.parser;

import net.calnovan.Command;
import net.calnovan.NetCallback;

/**
 * 将某人加入黑名单结果解析
 */
public class ParseAddOrganizationBlackList extends IqParser implements XmlHandler {
    private String label = "ParseAddOrganizationBlackListResult";
    private int code = 0;
    private String jid;
    private final String errorTag = "error";

    public ParseAddOrganizationBlackList() {
    }

    /**
     * 将某人加入黑名单结果解析
     *
     * @param cmd      Command
     * @param xml      xml
     * @param listener listener
     */
    @Override
    public void parse(Command cmd, String xml, NetCallback listener) {
        this.listener = listener;
        // Reset on every call so a reused instance never reports the code or jid of an earlier
        // reply.
        this.code = 0;
        this.jid = "";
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
            // Integer.parseInt throws NumberFormatException for a null or non-numeric code, so the
            // attribute must be a plain decimal integer.
            code = Integer.parseInt(this.getAttribute("code"));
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
        if (qName.equals("jid")) {
            // A later jid element overwrites an earlier one, so the last one in the reply is
            // reported.
            jid = this.readText();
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
        super.dispatchResult();

        // Without a listener the parsed values are simply dropped.
        if (listener != null) {
            listener.onAddOrganizationBlackList(code, jid);
        }
    }
}
