/*
 * Part of the stand-in for the app's own backend (see StandInServer). Written from the client code.
 *
 * Missions (the task screens): a small catalogue of daily and level (growth) tasks, each finished by what the
 * stand-in sees of the account (logged in: its logins; a signature on its card), and the rewards
 * claimed, a daily task's once a day, a level task's once. Served over HTTP as the task screens read it (net.rallalin.menu parsers): the task menu
 * (/task/menu2, meach:task:menu2: the daily group as item1, with its finished, unfinished and
 * receivable counts and the rewards it still holds), the growth list (/task/main, meach:task:main: its
 * groups, the novice tasks, open (task_activity 1), with its steps finished, all and undone; and the
 * treasure box, type 5, whose one step 60000 the box screen shows), a group's
 * level tasks (/task/level_list/index/TYPE: step_status 1 to be claimed, 2 under way, 3 claimed; each
 * step open, step_activity 1) and one level task (/task/level_info/index/ID), the daily
 * list (/task/daily_list, task_status 1 to be claimed, 2 under way, 3 claimed) and one daily task
 * (/task/daily_info/index/ID). The claim (/Task/reward.action, dailytask, token and sign checked by
 * Http) credits the task's gold and jindou once (a daily task once a day, dailytask; a level task once,
 * leveltask; the treasure box's once, xmission) and answers them in headers; a task not finished or already claimed gets code 201 and no
 * reward.
 */
package standin.server;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

final class Missions {

    static final String CLAIMED = "task:claimed";

    /** id, name, detail, gold, jindou, exp, what finishes it (login: a login, sig: a signature) */
    static final String[][] DAILY = {
        { "60001", "Log in today", "Log in once a day.", "0", "20", "5", "login" },
        { "60003", "Write your signature", "Put a signature on your card.", "0", "30", "10", "sig" },
    };

    /** The level tasks, claimed once: as DAILY. */
    static final String[][] LEVEL = {
        { "61001", "Log in for the first time", "Log in once.", "0", "50", "10", "login" },
        { "61003", "Sign your card", "Put a signature on your card.", "0", "60", "20", "sig" },
    };

    /**
     * The treasure box (the X mission), claimed once: as DAILY. The box screen asks for its one step by
     * the id 60000 (XmissionActivity), and its claim comes as tasktype xmission.
     */
    static final String[][] XMISSION = {
        { "60000", "Open the treasure box", "Open the box once you have logged in.", "0", "80", "20", "login" },
    };

    /** The growth tab's groups: task_type, name, description, and the ids of its steps (in LEVEL, or XMISSION for type 5, whose row opens the box screen). */
    static final String[][] GROWTH = {
        { "1", "Novice tasks", "Your first steps here.", "61001", "61003" },
        { "5", "Treasure box", "A box of rewards to open.", "60000" },
    };

    private final StandInServer server;
    private final State state;

    Missions(StandInServer server) {
        this.server = server;
        this.state = server.state;
    }

    /** The task screens' lists (/task/...), for the user the form's token names. */
    void serve(State.Account me, String path, Http.Answer a) {
        if (me == null) {
            a.status = 401;
            return;
        }
        String verb = path.substring("/task/".length());
        Xml.Element q = new Xml.Element("query");
        if (verb.startsWith("menu2")) {
            q.attr("xmlns", "meach:task:menu2");
            int done = 0, undone = 0, due = 0, gold = 0, jindou = 0, exp = 0;
            for (String[] t : DAILY) {
                int s = status(me, t);
                done += s == 2 ? 0 : 1;
                undone += s == 2 ? 1 : 0;
                if (s == 1) {
                    due++;
                    gold += Integer.parseInt(t[3]);
                    jindou += Integer.parseInt(t[4]);
                    exp += Integer.parseInt(t[5]);
                }
            }
            q.add(new Xml.Element("item1").addText("task_id", 1).addText("name", "Daily tasks")
                    .addText("task_type_name", "Daily tasks").addText("complete", done).addText("undone", undone)
                    .addText("receive", due).addText("gold", gold).addText("jindou", jindou).addText("glamour", 0)
                    .addText("exp", exp).addText("status", due > 0 ? 1 : undone > 0 ? 2 : 3).addText("medal", 0)
                    .addText("desc", "Finish them today for rewards."));
        } else if (verb.startsWith("main")) {
            q.attr("xmlns", "meach:task:main");
            for (String[] g : GROWTH) {
                int done = 0;
                for (int i = 3; i < g.length; i++) {
                    done += status(me, stepTask(g[i])) == 2 ? 0 : 1;
                }
                q.add(new Xml.Element("item").addText("task_type", g[0]).addText("task_type_name", g[1])
                        .addText("task_type_desc", g[2]).addText("task_activity", 1).addText("complete", done)
                        .addText("all", g.length - 3).addText("undone", g.length - 3 - done));
            }
        } else if (verb.startsWith("daily_list")) {
            q.attr("xmlns", "meach:task:daily_list");
            for (String[] t : DAILY) {
                q.add(item(me, t));
            }
        } else if (verb.startsWith("daily_info/index/")) {
            q.attr("xmlns", "meach:task:daily_info");
            String id = verb.substring("daily_info/index/".length());
            for (String[] t : DAILY) {
                if (t[0].equals(id)) {
                    for (Xml.Element f : item(me, t).children) {
                        q.add(f);
                    }
                    q.addText("task_require", t[2]);
                }
            }
            if (q.children.isEmpty()) {
                q.addText("error", 404);
            }
        } else if (verb.startsWith("level_list/index/")) {
            q.attr("xmlns", "meach:task:level_list");
            for (String[] g : GROWTH) {
                for (int i = 3; i < g.length && verb.endsWith("/" + g[0]); i++) {
                    q.add(step(me, g, stepTask(g[i])));
                }
            }
        } else if (verb.startsWith("level_info/index/")) {
            q.attr("xmlns", "meach:task:level_info");
            for (String[] g : GROWTH) {
                for (int i = 3; i < g.length; i++) {
                    if (verb.endsWith("/" + g[i])) {
                        q.add(step(me, g, stepTask(g[i])));
                    }
                }
            }
            if (q.children.isEmpty()) {
                q.addText("error", 404);
            }
        } else {
            q.attr("xmlns", "meach:task:" + verb).addText("error", 404);
        }
        a.text(q.toString());
    }

    /** /Task/reward.action: the finished task's reward, credited once (a daily task once a day). */
    void reward(State.Account me, Map<String, String> p, Http.Answer a) {
        String type = p.containsKey("tasktype") ? p.get("tasktype") : p.get("type");
        String[] task = find("leveltask".equals(type) ? LEVEL : "dailytask".equals(type) ? DAILY
                : "xmission".equals(type) ? XMISSION : null, p.get("taskid"));
        long gold;
        long jindou;
        synchronized (state) {
            if (task == null || status(me, task) != 1) {
                a.header("code", 201); // nothing due: not finished, or claimed (today, a daily task)
                return;
            }
            state.addRecord(me.username, CLAIMED, new Xml.Element("item").attr("id", task[0]).attr("day", today()));
            gold = Long.parseLong(task[3]);
            jindou = Long.parseLong(task[4]);
            me.gold += gold;
            me.jindou += jindou;
        }
        server.iqs.goldChanged(me);
        a.header("code", 200).header("gold", gold).header("jindou", jindou).header("exp", task[5]).header("glamour", 0);
    }

    /** A growth group's step: a level task or the treasure box. */
    private static String[] stepTask(String id) {
        String[] t = find(LEVEL, id);
        return t != null ? t : find(XMISSION, id);
    }

    private static String[] find(String[][] tasks, String id) {
        for (String[] t : tasks == null ? new String[0][] : tasks) {
            if (t[0].equals(id)) {
                return t;
            }
        }
        return null;
    }

    /** 1 finished and not yet claimed, 2 under way, 3 claimed (a daily task: today). */
    private int status(State.Account me, String[] t) {
        boolean daily = find(DAILY, t[0]) != null;
        for (Xml.Element c : state.records(me.username, CLAIMED)) {
            if (t[0].equals(c.attr("id")) && (!daily || today().equals(c.attr("day")))) {
                return 3;
            }
        }
        boolean done;
        if (t[6].equals("login")) {
            synchronized (state) {
                done = me.logins > 0;
            }
        } else {
            List<Xml.Element> card = state.records(me.username, Iqs.VCARD);
            String sig = card.isEmpty() ? null : card.get(0).childText("sig");
            done = sig != null && !sig.isEmpty();
        }
        return done ? 1 : 2;
    }

    private Xml.Element item(State.Account me, String[] t) {
        return new Xml.Element("item").addText("task_type", 1).addText("task_type_name", "Daily tasks")
                .addText("task_type_desc", "Finish them today for rewards.").addText("task_id", t[0])
                .addText("task_name", t[1]).addText("step_task_detail", t[2]).addText("task_status", status(me, t))
                .addText("addgold", t[3]).addText("addjindou", t[4]).addText("addglamour", 0).addText("addexp", t[5])
                .addText("task_difficulty", 1);
    }

    /** One level task of group g, as the level list and the level task's detail read it (TaskListParser, TaskDetailParser). */
    private Xml.Element step(State.Account me, String[] g, String[] t) {
        return new Xml.Element("item").addText("task_type", g[0]).addText("task_type_name", g[1])
                .addText("task_type_desc", g[2]).addText("task_activity", 1).addText("task_step_id", t[0])
                .addText("step_title", t[1]).addText("step_task_detail", t[2]).addText("step_status", status(me, t))
                .addText("step_activity", 1).addText("addgold", t[3]).addText("addjindou", t[4])
                .addText("addglamour", 0).addText("addexp", t[5]).addText("step_difficulty", 1);
    }

    private static String today() {
        return LocalDate.now().toString();
    }
}
