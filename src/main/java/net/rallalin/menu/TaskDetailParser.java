/*
 * Fills one RoomTask from a task detail XML response and reports it with the status code through
 * onItemLoaded. parse creates the task and starts the parse. startElement then writes each
 * recognised tag's text to a setter or public field on that one task, and endDocument triggers
 * finish. Opening item tags and all closing tags do nothing, so every field lands on the same task
 * and a repeated tag overwrites the earlier value.
 */
package net.rallalin.menu;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.dalrira.RoomTask;
import net.rallalin.menu.http.BaseParser;
import net.rallalin.menu.http.DataCallback;
import net.dorroria.XmlHandler;

public class TaskDetailParser extends BaseParser implements XmlHandler {
    private RoomTask task;

    @Override
    public void parse(String str, DataCallback cb) {
        setCallback(cb);
        // A fresh task on each call keeps values from an earlier parse out of this result.
        this.task = new RoomTask();
        startParse(str, this);
    }

    @Override
    public void startDocument() {
    }

    @Override
    public void startElement(String localName) {
        // Targets are chosen by tag, not by setter name; e.g. task_step_id text goes to
        // setStartTime and addgold text to setImageUrl, so code reading the task must look at
        // those setters' fields rather than at the tag names.
        if (!"item".equals(localName)) {
            if ("error".equals(localName)) {
                // Parsed with 120 as the default, unlike the 0 used for the numeric task tags.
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
                // Hidden only when the text parses to 1; e.g. 0 or 2 leaves the task visible.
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
                // The same pattern with the opposite sense: a value of 1 turns the silent period
                // on, and any other value turns it off.
                int activity = NumberParser.parseIntOrDefault(readText(), 0);
                this.task.setSilentPeriod(false);
                if (activity == 1) {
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
            } else if ("addpoints".equals(localName)) {
                this.task.setBirthday(readText());
            } else if ("invite_type".equals(localName)) {
                this.task.setAvatar(readText());
            } else if ("invite_redirect".equals(localName)) {
                this.task.setIntro(readText());
            } else if ("invite_sum".equals(localName)) {
                this.task.setVipLevel(readText());
            } else if ("button".equals(localName)) {
                // These last three tags write public fields directly instead of going through
                // setters.
                this.task.title = readText();
            } else if ("props".equals(localName)) {
                this.task.subtitle = readText();
            } else if ("share".equals(localName)) {
                this.task.description = readText();
            }
        }
    }

    @Override
    public void endElement(String localName) {
    }

    @Override
    public void endDocument() {
        finish();
    }

    /**
     * Runs after endDocument; when no callback was set, only the base finish runs and the task is
     * not delivered.
     */
    @Override
    protected void finish() {
        super.finish();
        if (this.callback != null) {
            this.callback.onItemLoaded(this.task, this.statusCode);
        }
    }
}
