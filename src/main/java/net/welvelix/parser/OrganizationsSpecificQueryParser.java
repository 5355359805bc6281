/*
 * Builds one Organization from a QUERY_SPECT_ORG result document and reports it, with any error
 * code, when the document ends. parse first creates the Organization and attaches three empty
 * lists to it: members, honors and applicants. Items added while parsing therefore appear in the
 * Organization directly. Scalar elements set fields one at a time. Item elements are routed by two
 * values that earlier container elements set: state, which is 1 after members and 2 after honors,
 * and the visitant flag.
 */
package net.welvelix.parser;

import java.util.ArrayList;

import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.util.StringUtils;
import net.dalrira.Organization;
import net.dalrira.OrganizationMember;
import net.dalrira.OrgHonor;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class OrganizationsSpecificQueryParser extends BaseIqParser implements
        XmlHandler {
    private Organization org;
    /**
     * The same list objects the Organization holds, so adding an entry here updates the
     * Organization; honors and visitants work the same way.
     */
    private ArrayList members;
    private ArrayList honors;
    private ArrayList visitants;
    private final String name = "OrganizationsSpecificQueryParser";
    private String error = null;
    /**
     * Stays 0 until a members element (which sets 1) or an honors element (which sets 2) is seen.
     * Item elements that come before either are ignored unless visitant is set.
     */
    private int state = 0;
    /**
     * Once a visitant element sets it, it stays true for the rest of the document and takes
     * precedence over state.
     */
    private boolean visitant = false;

    public OrganizationsSpecificQueryParser() {
        super();
    }

    @Override
    public void parse(Command command, String body, ResultListener listener) {
        super.parse(command, body, listener);
        this.resultType = command.getAction();
        this.callback = listener;

        org = new Organization();
        members = new ArrayList();
        honors = new ArrayList();
        visitants = new ArrayList();
        org.setMembers(members);
        org.setHonors(honors);
        org.setApplicants(visitants);
        state = 0;
        error = null;
        visitant = false;
        this.runParser(command, body, this);
    }

    @Override
    public void onSetText(String name) {

    }

    @Override
    public void onResultText(String name) {
        LogUtil.error("==========processResultStartTag");

        if (name.equals("id")) {
            String id = readText();
            if (org != null) {
                org.setId(id);
            }
        } else if (name.equals("logo")) {
            String logo = readText();
            if (org != null) {
                org.setLogo(logo);
            }
        } else if (name.equals("name")) {
            String namecolor = readAttribute("color");
            String orgName = readText();
            if (org != null) {
                org.setNamecolor(namecolor);
                org.setName(orgName);
            }
        } else if (name.equals("rank")) {
            String rank = readText();
            if (org != null) {
                org.setRank(rank);
            }
        } else if (name.equals("title")) {
            String title = readText();
            if (org != null) {
                org.setTitle(title);
            }
        } else if (name.equals("dateline")) {
            String dateline = readText();
            if (org != null) {
                org.setDateline(dateline);
            }
        } else if (name.equals("totalgp")) {
            String totalgp = readText();
            if (org != null) {
                org.setTotalgp(totalgp);
            }
        } else if (name.equals("weekgp")) {
            String weekgp = readText();
            if (org != null) {
                org.setWeekgp(weekgp);
            }
        } else if (name.equals("exp")) {
            // level is stored both as text and, parsed with default 0, as memberState. For
            // example, level "5" gives memberState 5, and "x" gives 0.
            String curexp = readAttribute("cur");
            String nextexp = readAttribute("next");
            String level = readAttribute("level");
            String title = readAttribute("title");
            if (org != null) {
                org.setExpCur(curexp);
                org.setExpNext(nextexp);
                org.setExpLevel(level);
                org.setExpTitle(title);
                org.setMemberState(NumberParser.parseIntOrDefault(level, 0));
            }
        } else if (name.equals("members")) {
            state = 1;
            // max and cur are applied only when present; a value that is present but non-numeric
            // throws.
            String max = readAttribute("max");
            String cur = readAttribute("cur");
            if (org != null) {
                if (!StringUtils.isEmpty(max)) {
                    org.setMemberMax(Integer.parseInt(max));
                }
                if (!StringUtils.isEmpty(cur)) {
                    org.setMemberCur(Integer.parseInt(cur));
                }
            }
        } else if (name.equals("visitant")) {
            visitant = true;
        } else if (name.equals("item")) {
            // The check order matters: visitant is checked first. After a visitant element, every
            // later item, even one under honors, becomes an applicant with only jid, avatar and
            // nick.
            if (visitant) {
                OrganizationMember member = new OrganizationMember();
                member.setJid(readAttribute("jid"));
                member.setAvatar(readAttribute("avatar"));
                member.setNick(readAttribute("nick"));
                visitants.add(member);
            } else if (state == 1) {
                String level = this.readAttribute("level");
                String jid = this.readAttribute("jid");
                String avatar = this.readAttribute("avatar");
                String nick = this.readAttribute("nick");
                // Member items without a level are dropped, and a non-numeric level throws.
                if (!StringUtils.isEmpty(level)) {
                    OrganizationMember member = new OrganizationMember(
                            Integer.parseInt(level), jid, avatar, nick);
                    if (members != null) {
                        members.add(member);
                    }
                }
            } else if (state == 2) {
                String fileid1 = this.readAttribute("fileid");
                String fileid2 = this.readAttribute("lighten");
                // fileid and lighten go to the constructor, and fileid2 is set afterwards.
                OrgHonor honor = new OrgHonor(fileid1, fileid2);
                honor.setFileId2(readAttribute("fileid2"));
                if (honors != null) {
                    honors.add(honor);
                }

            }
        } else if (name.equals("myorg")) {
            // The myorg text is parsed as an int only when non-empty; signed comes from the
            // element's attribute and is also stored only when non-empty.
            String signed = readAttribute("signed");
            String myorg = readText();
            if (!StringUtils.isEmpty(myorg)) {
                if (org != null)
                    org.setMyorg(Integer.parseInt(myorg));
            }
            if (!StringUtils.isEmpty(signed)) {
                if (org != null)
                    org.setSigned(signed);
            }
        } else if (name.equals("sig")) {
            String sig = readText();
            if (!StringUtils.isEmpty(sig)) {
                if (org != null)
                    org.setSig(sig);
            }
        } else if (name.equals("largelogo")) {
            String largelogo = readText();
            if (!StringUtils.isEmpty(largelogo)) {
                if (org != null)
                    org.setLargelogo(largelogo);
            }
        } else if (name.equals("open")) {
            String open = readText();
            if (!StringUtils.isEmpty(open)) {
                if (org != null)
                    org.setOpen(open);
            }
        } else if (name.equals("openspeak")) {
            // The openspeak text is stored through setCreator and the openplaza text through
            // setManager, each only when non-empty.
            String creator = readText();
            if (!StringUtils.isEmpty(creator)) {
                if (org != null)
                    org.setCreator(creator);
            }
        } else if (name.equals("openplaza")) {
            String manager = readText();
            if (!StringUtils.isEmpty(manager)) {
                if (org != null)
                    org.setManager(manager);
            }
        } else if (name.equals("background")) {
            String icon = readText();
            if (!StringUtils.isEmpty(icon)) {
                if (org != null)
                    org.setBackground(icon);// 背景
            }
        } else if (name.equals("honors")) {
            state = 2;
        } else if (name.equals("fundgold")) {
            String fundgold = readText();
            // The fundgold text is stored through setRegion, even when it is empty.
            org.setRegion(fundgold);
        } else if (name.equals("directjoin")) {
            String directjoin = readText();
            if (!StringUtils.isEmpty(directjoin)) {
                // The directjoin text goes into the Organization's public extra field.
                if (org != null)
                    org.extra = directjoin;
            }
        } else if (name.equals("signcount")) {
            LogUtil.error("==========signcount");
            // The signcount text is stored as the Organization's tag.
            org.setTag(readText());
        }
    }

    @Override
    public void onErrorText(String name) {
        if (name.equals("error")) {
            // Only the code attribute is kept; it stays null when no error element appears.
            error = readAttribute("code");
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
            RequestInfo info = new RequestInfo(EventType.QUERY_SPECT_ORG);
            // The Organization is sent even when an error code is present, and the code travels in
            // requestId.
            info.setPayload(org);
            info.setRequestId(error);
            callback.onResponse(info);
        }
    }

    @Override
    public void endElement(String name) {

    }
}
