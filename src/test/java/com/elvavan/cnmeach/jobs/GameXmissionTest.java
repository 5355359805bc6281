package com.elvavan.cnmeach.jobs;

import com.elvavan.cnmeach.activity.NewTaskActivity;
import com.elvavan.cnmeach.newpack.activity.NewMissionDetailActivity;
import com.elvavan.cnmeach.newpack.activity.XmissionActivity;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The treasure box (the X mission): on the task screen's growth tab the user taps the box group
 * (type 5), which opens the box screen; once its task has come the user taps the box and it opens onto the
 * task's detail. Until its reward is claimed the box group opens that detail straight away: there the user
 * claims it, and the server credits it.
 */
public class GameXmissionTest extends GiftRankJobBase {

    @Test
    public void openTheTreasureBox() throws Exception {
        String alice = newUser("Alice");
        openMeRow(alice, R.string.string_my_mormal_task);
        waitFor("the task screen", () -> front() instanceof NewTaskActivity, 10000);
        click(R.id.chengzhang_title);
        waitFor("the box group", () -> shows("Treasure box"), 15000);
        tapText("Treasure box");
        waitFor("the box screen", () -> front() instanceof XmissionActivity, 10000);
        waitFor("the box's task has come", () -> !ShadowDialog.getLatestDialog().isShowing(), 15000);

        click(R.id.treasure_box);
        waitFor("the box opens onto its task", () -> front() instanceof NewMissionDetailActivity, 10000);
        waitFor("its reward can be claimed", () -> shows("Open the treasure box")
                && shows(str(R.string.string_task_status_text6)), 15000);

        front().onBackPressed(); // not claimed yet: the box group now opens the task straight away
        waitFor("the task screen", () -> front() instanceof NewTaskActivity, 10000);
        click(R.id.chengzhang_title);
        waitFor("the box group", () -> shows("Treasure box"), 15000);
        tapText("Treasure box");
        waitFor("the box's task, straight away", () -> front() instanceof NewMissionDetailActivity, 10000);
        waitFor("its reward can be claimed", () -> shows(str(R.string.string_task_status_text6)), 15000);
        click(R.id.button);
        waitFor("the reward is credited", () -> server.jindou(alice) == 80, 15000);
        waitFor("the task shows it claimed", () -> shows(str(R.string.string_task_status_text2)), 15000);
    }
}
