/*
 * Turns a mute result into an error code and the jid named in the reply, for onOrgPlazaShutUp.
 * parse resets both and runs parseWith with this object as the handler. The error callback reads
 * the code attribute, the result callback reads the jid text, and endDocument dispatches the pair
 * to the listener.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.calnovan.Command;
import net.calnovan.NetCallback;

/**
 * 解析禁言结果
 */
public class ParseOrgPlazaShutUp extends IqParser implements XmlHandler {
    private String label = "ParseOrgPlazaShutUp";
    private int resultCode = 0;
    private final String errorTag = "error";
    /**
     * Null until a jid element is read, so the listener gets null when the reply has none.
     */
    private String jid=null;

    public ParseOrgPlazaShutUp() {
    }

    /**
     * 解析禁言结果
     *
     * @param cmd      cmd
     * @param xml      xml
     * @param listener listener
     */
    @Override
    public void parse(Command cmd, String xml, NetCallback listener) {
        this.listener = listener;
        this.resultCode = 0;
        // Reset per call so a reused instance does not carry the previous jid.
        this.jid=null;
        this.parseWith(cmd, xml, this);
    }

    /**
     * 设置错误码
     */
    @Override
    public void onErrorText(String localName) {
        if (localName.equals(errorTag)) {
            // Integer.parseInt throws NumberFormatException for a null or non-numeric code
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
        dispatchResult();
    }

    /**
     * 更新结果给调用者
     */
    @Override
    protected void dispatchResult() {
        super.dispatchResult();

        if (listener != null) {
            // The listener gets the error code first, then the jid.
            listener.onOrgPlazaShutUp(resultCode,jid);
        }
    }
}
