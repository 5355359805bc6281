/*
 * Collects the fields of an ORG_SIGN reply and reports them in one RequestInfo when the document
 * ends. These are glory, continuation, leftchance, broken, exp, glamour and jindou, or an error
 * code. Success values arrive through onResultText. onErrorText takes the error code and also
 * leftchance, so the remaining count is reported on either path.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.util.StringUtils;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class OrganizationsSignedParser extends BaseIqParser implements
        XmlHandler {
    private final String parserName = "OrganizationsSignedParser";
    private String error;
    private int continuation;
    private String glory;
    private int leftChance;
    private boolean broken;
    private String exp;
    private String glamour;
    private String jindou;

    public OrganizationsSignedParser() {
        super();
    }

    @Override
    public void parse(Command command, String body, ResultListener listener) {
        super.parse(command, body, listener);
        this.resultType = command.getAction();
        this.callback = listener;
        continuation = 0;
        glory = null;
        error = null;
        broken = false;
        exp = null;
        glamour = null;
        jindou = null;
        this.runParser(command, body, this);
    }

    @Override
    public void onSetText(String name) {

    }

    @Override
    public void onResultText(String name) {
        if (name.equals("glory")) {
            glory = readText();
        } else if (name.equals("continuation")) {
            String text = readText();
            // continuation stays 0 unless a continuation element has non-empty text; non-numeric
            // text makes parseInt throw.
            if (!StringUtils.isEmpty(text)) {
                continuation = Integer.parseInt(text);
            }
        } else if (name.equals("leftchance")) {
            String text = readText();
            // A missing or unparseable count gives 0.
            leftChance = NumberParser.parseIntOrDefault(text, 0);
        } else if (name.equals("broken")) {
            String text = readText();
            // Any text other than exactly "0" sets broken to true, including "1" or empty text.
            if (text.equals("0")) {
                broken = false;
            } else {
                broken = true;
            }
        } else if ("exp".equals(name)) {
            exp = readText();
        } else if ("glamour".equals(name)) {
            glamour = readText();
        } else if ("jindou".equals(name)) {
            jindou = readText();
        }
    }

    @Override
    public void onErrorText(String name) {
        if (name.equals("error")) {
            // The code attribute of the error element is the only error detail kept.
            error = readAttribute("code");
        } else if (name.equals("leftchance")) {
            String text = readText();
            leftChance = NumberParser.parseIntOrDefault(text, 0);
        }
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
            RequestInfo info = new RequestInfo(EventType.ORG_SIGN);
            // RequestInfo fields carry values unrelated to their names: glory goes in requestId,
            // continuation in sequence, exp in targetJid, glamour in sourceJid and jindou in
            // token. Consumers must read these values from those fields.
            info.setRequestId(glory);
            info.setSequence(continuation);
            info.setRequestType(error);// 错误码
            info.setState(leftChance);// 签到机会
            info.setEncrypted(broken);// 是否断签了
            info.setTargetJid(exp);
            info.setSourceJid(glamour);
            info.setToken(jindou);
            callback.onResponse(info);
        }
    }

    @Override
    public void endElement(String name) {

    }
}
