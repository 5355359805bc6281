/*
 * Reads an XML task list into RoomTask objects and reports them with the status code through
 * onListLoaded. Recognised tag text goes onto a current task that starts hidden. Each closing item
 * tag appends that task to the list and replaces it with a new hidden one. Opening item tags do
 * nothing, and endDocument calls finish to deliver the list.
 */
package net.rallalin.menu;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import java.util.ArrayList;

import net.dalrira.RoomTask;
import net.rallalin.menu.http.BaseParser;
import net.rallalin.menu.http.DataCallback;
import net.dorroria.XmlHandler;

public class TaskListParser extends BaseParser implements XmlHandler {
    private RoomTask task;
    /**
     * The list handed to the callback, reset on each parse so that a reused parser does not mix
     * results.
     */
    private ArrayList tasks;

    @Override
    public void parse(String str, DataCallback cb) {
        setCallback(cb);
        this.task = new RoomTask();
        // Hidden by default; only a task_activity value other than 1 shows the task.
        this.task.setVisible(false);
        this.tasks = new ArrayList();
        startParse(str, this);
    }

    @Override
    public void startDocument() {
    }

    @Override
    public void startElement(String localName) {
        if (!"item".equals(localName)) {
            if ("error".equals(localName)) {
                // One code for the whole response, parsed with 120 as the default.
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
                int activity = NumberParser.parseIntOrDefault(readText(), 0);
                this.task.setVisible(true);
                if (activity == 1) {
                    this.task.setVisible(false);
                }
            } else if ("task_step_id".equals(localName)) {
                // Tag names and setters differ: step_title text goes to setEndTime and
                // step_award_desc text to setNextCode.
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
            } else if ("addexp".equals(localName)) {
                this.task.setAddress(readText());
            } else if ("step_status".equals(localName)) {
                this.task.setStatusCode(readText());
            } else if ("step_activity".equals(localName)) {
                // A value of 1 turns the silent period on; e.g. 0 turns it off.
                int stepActivity = NumberParser.parseIntOrDefault(readText(), 0);
                this.task.setSilentPeriod(false);
                if (stepActivity == 1) {
                    this.task.setSilentPeriod(true);
                }
            } else if ("redirect".equals(localName)) {
                this.task.setEmail(readText());
            } else if ("step_task_detail".equals(localName)) {
                this.task.setReason(readText());
            } else if ("step_difficulty".equals(localName)) {
                this.task.setScore(NumberParser.parseIntOrDefault(readText(), 0));
            } else if ("addpoints".equals(localName)) {
                this.task.setBirthday(readText());
            }
        }
    }

    @Override
    public void endElement(String localName) {
        // A fresh task after each append keeps the stored task unchanged by later tags. Text after
        // the last item goes into a task that is never reported.
        if ("item".equals(localName)) {
            this.tasks.add(this.task);
            this.task = null;
            this.task = new RoomTask();
            this.task.setVisible(false);
        }
    }

    @Override
    public void endDocument() {
        finish();
    }

    @Override
    protected void finish() {
        super.finish();
        if (this.callback != null) {
            this.callback.onListLoaded(this.tasks, this.statusCode);
        }
    }
}
