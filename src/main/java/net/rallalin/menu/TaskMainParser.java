/*
 * Parses a task summary XML into a list of RoomTask objects plus two counters and reports them
 * through onPagedListLoaded. An opening item tag starts a new task and its closing tag appends it,
 * and the tags in between fill counts and flags on that task. The daily_complete value goes to
 * errorCount and the error value to statusCode, and finish reports both alongside the list.
 */
package net.rallalin.menu;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import java.util.ArrayList;

import net.dalrira.RoomTask;
import net.rallalin.menu.http.BaseParser;
import net.rallalin.menu.http.DataCallback;
import net.dorroria.XmlHandler;

public class TaskMainParser extends BaseParser implements XmlHandler {
    private final String TAG;
    private ArrayList items;
    private RoomTask task;

    public TaskMainParser() {
        this.TAG = "TaskMainParser";
    }

    @Override
    public void parse(String str, DataCallback cb) {
        // This initial task catches tags that come before the first item and is never added to the
        // list.
        this.task = new RoomTask();
        this.items = new ArrayList();
        setCallback(cb);
        startParse(str, this);
    }

    @Override
    public void startDocument() {
    }

    @Override
    public void startElement(String localName) {
        if ("item".equals(localName)) {
            // Unlike the list parsers, this one replaces the task on opening. Tags between an item
            // close and the next opening therefore still change the task already in the list.
            this.task = new RoomTask();
        } else if ("error".equals(localName)) {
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
        } else if ("complete".equals(localName)) {
            // complete, all and undone are parsed as integers with 0 as the default.
            this.task.setSortIndex(NumberParser.parseIntOrDefault(readText(), 0));
        } else if ("daily_complete".equals(localName)) {
            // Stored on the parser, not on the task, and passed to the callback as its third
            // argument.
            this.errorCount = NumberParser.parseIntOrDefault(readText(), 0);
        } else if ("all".equals(localName)) {
            this.task.setLevel(NumberParser.parseIntOrDefault(readText(), 0));
        } else if ("undone".equals(localName)) {
            this.task.setTotalCount(NumberParser.parseIntOrDefault(readText(), 0));
        }
    }

    @Override
    public void endElement(String localName) {
        if ("item".equals(localName)) {
            this.items.add(this.task);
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
            this.callback.onPagedListLoaded(this.items, this.statusCode, this.errorCount);
        }
    }
}
