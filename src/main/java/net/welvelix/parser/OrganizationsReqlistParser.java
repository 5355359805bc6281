/*
 * Reads item elements of a result document into OrganizationIdentity entries, plus a more flag,
 * and reports both to the callback in a REQUEST_ORG RequestInfo when the document ends. parse
 * creates a new list and clears the flag before the XML walk starts, so each run reports only its
 * own document.
 */
package net.welvelix.parser;

import java.util.ArrayList;

import com.elvavan.cnmeach.util.StringUtils;
import net.dalrira.OrganizationIdentity;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class OrganizationsReqlistParser extends BaseIqParser implements XmlHandler {
    private ArrayList list;
    private boolean more = false;
    private final String name = "OrganizationsReqlistParser";

    public OrganizationsReqlistParser() {
        super();
    }

    @Override
    public void parse(Command command, String body, ResultListener listener) {
        super.parse(command, body, listener);
        this.resultType = command.getAction();
        this.callback = listener;

        // Reset on each run so that a reused instance never reports the previous document's more
        // flag.
        more = false;
        list = new ArrayList();
        this.runParser(command, body, this);
    }

    @Override
    public void onSetText(String name) {

    }

    @Override
    public void onResultText(String name) {
        if (name.equals("item")) {
            String jid = this.readAttribute("jid");
            String nick = this.readAttribute("nick");
            String sex = this.readAttribute("sex");
            String avatar = this.readAttribute("avatar");
            String dateline = this.readAttribute("dateline");
            // The constructor takes avatar and dateline before sex, which is not the order in
            // which the attributes are read.
            OrganizationIdentity identity = new OrganizationIdentity(jid, nick,
                    avatar, dateline, sex);
            if (list != null) {
                list.add(identity);
            }
        } else if (name.equals("more")) {
            String text = readText();
            if (!StringUtils.isEmpty(text)) {
                // Only "true", in any letter case, sets more; "false", empty or a missing element
                // leaves it false.
                if (text.equalsIgnoreCase("true")) {
                    more = true;
                }
            }
        }
    }

    @Override
    public void onErrorText(String name) {

    }

    @Override
    public void onGetText(String name) {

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
            RequestInfo info = new RequestInfo(EventType.REQUEST_ORG);
            info.setPayload(list);
            // The more flag travels in RequestInfo's encrypted field, while the list is the
            // payload.
            info.setEncrypted(more);
            callback.onResponse(info);
        }
    }

    @Override
    public void endElement(String name) {

    }
}
