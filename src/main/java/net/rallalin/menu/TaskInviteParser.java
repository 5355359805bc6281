/*
 * Builds one RoomTask from a task XML response that may contain an invite block, then reports it
 * through onItemUpdated. parse resets the task, the entry list and the in-block flag. startElement
 * writes task tags onto the task and, while inside invite, starts an InviteParser for each item,
 * which later invite_type and invite_redirect tags fill. endElement appends each finished entry
 * and, when invite closes, hands the list to the task as its members. endDocument calls finish to
 * deliver the result.
 */
package net.rallalin.menu;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import java.util.ArrayList;
import java.util.Objects;

import net.dalrira.InviteParser;
import net.dalrira.RoomTask;
import net.rallalin.menu.http.BaseParser;
import net.rallalin.menu.http.DataCallback;
import net.dorroria.XmlHandler;

public class TaskInviteParser extends BaseParser implements XmlHandler {
    /**
     * True between the opening and closing invite tags; it decides whether item tags create and
     * collect invite entries.
     */
    private boolean inInvite;
    /**
     * The entry currently being filled, replaced at each item opening inside invite.
     */
    private InviteParser inviteItem;
    private ArrayList items;
    private RoomTask task;

    public TaskInviteParser() {
        this.inInvite = false;
    }

    @Override
    public void parse(String str, DataCallback cb) {
        setCallback(cb);
        this.task = new RoomTask();
        // Resetting these lets one parser instance be reused for several responses.
        this.inInvite = false;
        this.items = new ArrayList();
        this.inviteItem = null;
        startParse(str, this);
    }

    @Override
    public void startDocument() {
    }

    @Override
    public void startElement(String localName) {
        if ("item".equals(localName)) {
            // invite entries are only created inside an <invite> block
            if (this.inInvite) {
                this.inviteItem = null;
                // Each entry is constructed with the task it belongs to.
                this.inviteItem = new InviteParser(Objects.requireNonNull(this.task));
            }
        } else if ("invite".equals(localName)) {
            this.inInvite = true;
        } else if ("error".equals(localName)) {
            // Parsed with 120 as the default, against 0 for the task's numeric fields.
            this.statusCode = NumberParser.parseIntOrDefault(readText(), 120);
        } else if ("task_type".equals(localName)) {
            this.task.setStatus(NumberParser.parseIntOrDefault(readText(), 0));
        } else if ("task_type_name".equals(localName)) {
            this.task.setNickname(readText());
        } else if ("task_type_desc".equals(localName)) {
            this.task.setOwnerName(readText());
        } else if ("step_status".equals(localName)) {
            this.task.setStatusCode(readText());
        } else if ("task_activity".equals(localName)) {
            // Hidden only when the text parses to 1; any other value shows the task.
            int activity = NumberParser.parseIntOrDefault(readText(), 0);
            this.task.setVisible(true);
            if (activity == 1) {
                this.task.setVisible(false);
            }
        } else if ("task_step_id".equals(localName)) {
            this.task.setStartTime(readText());
        } else if ("step_title".equals(localName)) {
            this.task.setEndTime(readText());
        } else if ("step_award_desc".equals(localName)) {
            this.task.setNextCode(readText());
        } else if ("addgold".equals(localName)) {
            this.task.setImageUrl(readText());
        } else if ("addjindou".equals(localName)) {
            this.task.setIconUrl(readText());
        } else if ("addglamour".equals(localName)) {
            this.task.setPhone(readText());
        } else if ("step_status".equals(localName)) {
            this.task.setStatusCode(readText());
        } else if ("step_activity".equals(localName)) {
            int stepActivity = NumberParser.parseIntOrDefault(readText(), 0);
            this.task.setSilentPeriod(false);
            if (stepActivity == 1) {
                this.task.setSilentPeriod(true);
            }
        } else if ("addexp".equals(localName)) {
            this.task.setAddress(readText());
        } else if ("redirect".equals(localName)) {
            this.task.setEmail(readText());
        } else if ("step_task_detail".equals(localName)) {
            this.task.setReason(readText());
        } else if ("step_difficulty".equals(localName)) {
            this.task.setScore(NumberParser.parseIntOrDefault(readText(), 0));
        } else if ("task_award_desc".equals(localName)) {
            this.task.setGreeting(readText());
        } else if ("task_require".equals(localName)) {
            this.task.setSign(readText());
        } else if ("task_difficulty".equals(localName)) {
            // Both step_difficulty and task_difficulty write the score, so whichever appears later
            // in the document wins.
            this.task.setScore(NumberParser.parseIntOrDefault(readText(), 0));
        } else if ("task_status".equals(localName)) {
            this.task.setRegion(readText());
        } else if ("task_name".equals(localName)) {
            this.task.setInviteType(readText());
        } else if ("addpoints".equals(localName)) {
            this.task.setBirthday(readText());
        } else if ("invite_type".equals(localName)) {
            // These two tags write to the current invite entry rather than to the task, so an item
            // must have opened inside invite before them.
            this.inviteItem.setSource(readText());
        } else if ("invite_redirect".equals(localName)) {
            this.inviteItem.setChannel(readText());
        } else if ("invite_sum".equals(localName)) {
            // invite_sum stays on the task even though it sits beside the invite tags.
            this.task.setVipLevel(readText());
        } else if ("invite".equals(localName)) {
            this.inInvite = true;
        } else if ("task_id".equals(localName)) {
            this.task.setGender(readText());
        } else if ("progress".equals(localName)) {
            this.task.setRemark(readText());
        } else if ("button".equals(localName)) {
            this.task.title = readText();
        } else if ("props".equals(localName)) {
            this.task.subtitle = readText();
        } else if ("share".equals(localName)) {
            this.task.description = readText();
        }
    }

    @Override
    public void endElement(String localName) {
        // Closing invite also ends collection, so item tags after it add nothing to the members.
        // An invite block with no items still sets an empty list.
        if (localName.equals("invite")) {
            this.inInvite = false;
            this.task.setMembers(this.items);
        } else if (localName.equals("item") && this.inInvite) {
            // Each closing item tag inside an invite block appends the entry created by the latest
            // opening item tag.
            this.items.add(this.inviteItem);
        }
    }

    @Override
    public void endDocument() {
        finish();
    }

    /**
     * Delivers the task even when no invite block appeared; in that case setMembers was not
     * called.
     */
    @Override
    protected void finish() {
        super.finish();
        if (this.callback != null) {
            this.callback.onItemUpdated(this.task, this.statusCode);
        }
    }
}
