package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.Taps;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;

/**
 * From the Me tab's task row the user opens the daily tasks, picks the finished one (logged in
 * today) and claims its reward: the server credits it once, and a second claim of the same task is
 * refused. Back on the growth tab, the novice group shows one of its two level tasks done; the user
 * opens it and claims that level task's reward.
 */
public class GameTasksTest extends GiftRankJobBase {

    @Test
    public void claimADailyReward() throws Exception {
        String alice = newUser("Alice");
        openMeRow(alice, R.string.string_my_mormal_task);
        waitFor("the task screen", () -> front().getClass().getSimpleName().equals("NewTaskActivity"), 10000);
        waitFor("the daily group", () -> shows("Daily tasks"), 15000);
        tapText("Daily tasks");
        waitFor("the daily list", () -> front().getClass().getSimpleName().equals("MissionListActivity"), 10000);
        waitFor("the daily tasks", () -> listRowsText().contains("Log in today"), 15000);
        ListView list = (ListView) view(R.id.listview);
        assertEquals("the task's status is shown", android.view.View.VISIBLE,
                list.getAdapter().getView(0, null, list).findViewById(R.id.status).getVisibility());
        Taps.tapItem(list, list.getAdapter().getView(0, null, list), 0, 0);
        waitFor("the task's detail", () -> front().getClass().getSimpleName().equals("NewMissionDetailActivity"), 10000);
        waitFor("its reward can be claimed", () -> shows(str(R.string.string_task_status_text6)), 15000);

        click(R.id.button);
        waitFor("the reward is credited", () -> server.jindou(alice) == 20, 15000);
        waitFor("the task shows it claimed", () -> shows(str(R.string.string_task_status_text2)), 15000);

        click(R.id.button); // a second claim of the same task: answered with no reward
        waitFor("the refusal is counted", () -> App.preferences.getInt("taskcompletecount", 0) == 1, 15000);
        assertEquals(20, server.jindou(alice));

        front().onBackPressed(); // back to the task screen, its growth tab: the novice group, one of its two
        front().onBackPressed(); // level tasks done (logged in); that one's reward is claimed
        waitFor("the task screen", () -> front().getClass().getSimpleName().equals("NewTaskActivity"), 10000);
        click(R.id.chengzhang_title);
        waitFor("the growth group", () -> shows("Novice tasks")
                && shows(String.format(str(R.string.string_task_num), 1, 2)), 15000);
        tapText("Novice tasks");
        waitFor("its level tasks", () -> listRowsText().contains("Log in for the first time"), 15000);
        ListView levels = (ListView) view(R.id.listview);
        Taps.tapItem(levels, levels.getAdapter().getView(0, null, levels), 0, 0);
        waitFor("the level task's reward can be claimed", () -> shows(str(R.string.string_task_status_text6)), 15000);
        click(R.id.button);
        waitFor("the level reward is credited", () -> server.jindou(alice) == 70, 15000);
    }
}
