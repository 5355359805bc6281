/*
 * Turns an organization VIP list reply into an error code and a list of OrganizationMember for
 * onOrganizationVip. parse resets the code, creates a new list and runs parseWith with this object
 * as the handler. Each item element becomes one member built from its attributes, and endDocument
 * dispatches the code and list.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import java.util.ArrayList;
import net.dalrira.OrganizationMember;
import net.calnovan.Command;
import net.calnovan.NetCallback;

/**
 * 解析社团VIP列表
 */
public class ParseOrganizationVip extends IqParser implements XmlHandler {
    private String label = "ParseOrgnizationVip";
    private int resultCode = 0;
    private final String errorTag = "error";
    /**
     * Replaced by a new list on every parse; the listener receives this list object.
     */
    private ArrayList items;

    public ParseOrganizationVip() {
    }

    /**
     * 解析社团VIP列表
     *
     * @param cmd      cmd
     * @param xml      xml
     * @param listener listener
     */
    @Override
    public void parse(Command cmd, String xml, NetCallback listener) {
        this.listener = listener;
        this.resultCode = 0;
        items=new ArrayList();
        this.parseWith(cmd, xml, this);
    }

    /**
     * 设置错误码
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
        if("item".equals(qName)){
             OrganizationMember member=new OrganizationMember();
             // jid, nick, sex, avatar, vauthed, viplevel and contribute are passed as raw strings;
             // only the level fields below are parsed to numbers.
             member.setJid(this.getAttribute("jid"));
             member.setNick(this.getAttribute("nick"));
             member.setSex(this.getAttribute("sex"));
             member.setAvatar(this.getAttribute("avatar"));
             member.setVauthed(this.getAttribute("vauthed"));
             member.setVipLevel(this.getAttribute("viplevel"));
             member.setContribute(this.getAttribute("contribute"));
             // Level fields go to NumberParser with 0 as the fallback argument. famouslevel feeds
             // both famousLevel and famousLevelValue with the same number.
             member.setFamousLevel(NumberParser.parseIntOrDefault(this.getAttribute("famouslevel"), 0));
             member.setFamousLevelValue(NumberParser.parseIntOrDefault(this.getAttribute("famouslevel"), 0));
             member.setNvshenLevel(NumberParser.parseIntOrDefault(this.getAttribute("nvshenlevel"), 0));
             member.setAreaNvshenLevel(NumberParser.parseIntOrDefault(this.getAttribute("areanvshenlevel"), 0));
             member.setMeiliLevel(NumberParser.parseIntOrDefault(this.getAttribute("meililevel"), 0));
             member.setAreaMeiliLevel(NumberParser.parseIntOrDefault(this.getAttribute("areameililevel"), 0));
             // remark holds the raw nvshenlevel string, alongside the parsed number set above.
             member.remark=this.getAttribute("nvshenlevel");
             items.add(member);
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
             // The list may be empty when the reply has no items; it is never null here.
             listener.onOrganizationVip(resultCode,items);
        }
    }
}
