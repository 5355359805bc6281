package com.elvavan.cnmeach.jobs;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elvavan.cnmeach.Taps;
import com.elvavan.cnmeach.activity.FindByAccountActivity;
import com.elvavan.cnmeach.activity.NewFriendInfo;
import com.elvavan.cnmeach.newpack.activity.SearchUserActivity;
import com.elvavan.duimianduixiang.R;

/** Steps the "other people" jobs share: find a user by id from the Discover tab and open the profile. */
abstract class PeopleJobBase extends JobTestBase {

    /** Discover tab (the first) → search → "by account": the search-by-id screen in front. */
    protected FindByAccountActivity openFindById() {
        MainTabs.tap(front(), 0);
        front();
        click(R.id.chat_main_search_button);
        waitForScreen(SearchUserActivity.class, 10000);
        click(R.id.chat_main_search_button);
        return waitForScreen(FindByAccountActivity.class, 10000);
    }

    /** Types the id, taps search and waits for the row with that nick. */
    protected void searchId(String id, String nick) {
        type(R.id.input, id);
        click(R.id.chat_main_search_key_btn);
        waitFor("a result row showing " + nick, () -> shownText().contains(nick), 10000);
    }

    /** From the main screen to the profile page of another user, found by id. */
    protected NewFriendInfo openProfile(String id, String nick) {
        openFindById();
        searchId(id, nick);
        clickItem(R.id.result_listview, 0);
        NewFriendInfo page = waitForScreen(NewFriendInfo.class, 10000);
        waitFor("the profile's home card", () -> nick.contentEquals(((TextView) view(R.id.tv_nick)).getText()), 10000);
        return page;
    }

    /** Back (each screen's view_back) until the main screen is in front. */
    protected void backToMain() {
        for (int i = 0; i < 5 && !front().getClass().getSimpleName().equals("MainActivity"); i++) {
            android.app.Activity shown = front();
            click(R.id.view_back);
            waitFor("the screen behind " + shown.getClass().getSimpleName(), () -> front() != shown, 5000);
        }
        waitFor("the main screen", () -> front().getClass().getSimpleName().equals("MainActivity"), 5000);
    }

    /** Taps the list row at a position, as the user does. */
    protected void clickItem(int listId, int position) {
        AdapterView<?> list = (AdapterView<?>) view(listId);
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        Taps.tapItem(list, row, position, list.getItemIdAtPosition(position));
        front();
    }

    /** Taps the button showing that text on the dialog in front (an alert's positive button). */
    protected void clickDialog(String text) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        org.junit.Assert.assertNotNull("a dialog", d);
        View b = d instanceof android.app.AlertDialog
                ? ((android.app.AlertDialog) d).getButton(android.app.AlertDialog.BUTTON_POSITIVE)
                : ProfileJobBase.find(d.getWindow().getDecorView(), text);
        org.junit.Assert.assertNotNull("a button \"" + text + "\" on the dialog " + d, b);
        Taps.tap(b);
        front();
    }

    protected String str(int res, Object... args) {
        return app.getString(res, args);
    }
}
