package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.elvavan.cnmeach.activity.SearchResultActivity;
import com.elvavan.cnmeach.newpack.activity.AdvanceSearchActivity;
import com.elvavan.cnmeach.newpack.activity.SearchUserActivity;
import com.elvavan.cnmeach.newpack.activity.SetAdvanceSearchConActivity;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Search a user by id from the Discover tab; an empty search is refused on the screen. The advanced
 * search finds the users of the sex chosen.
 */
public class PeopleSearchUsersTest extends GiftRankJobBase {

    @Test
    public void searchById() {
        String bob = newUser("Bob");
        logIn(newUser("Alice"), "secret1");
        server.createAccount("secret1", "Carol", "female");
        openFindById();
        // the harmless mistake: searching with an empty field sends nothing and says why
        click(R.id.chat_main_search_key_btn);
        assertEquals(str(R.string.chat_main_search_key_content), ShadowToast.getTextOfLatestToast());
        searchId(bob, "Bob");
        assertFalse("only the user asked for", shownText().contains("Alice"));

        // the advanced search, for women
        click(R.id.view_back);
        waitForScreen(SearchUserActivity.class, 5000);
        click(R.id.btn_advance_search);
        waitForScreen(AdvanceSearchActivity.class, 5000);
        click(R.id.select_sex);
        SetAdvanceSearchConActivity picker = waitForScreen(SetAdvanceSearchConActivity.class, 5000);
        tapText(app.getResources().getStringArray(R.array.search_condition_sex)[2]);
        // the picker's choice goes back to the search form, as the system hands it over
        ShadowActivity form = Shadows.shadowOf(waitForScreen(AdvanceSearchActivity.class, 5000));
        form.receiveResult(form.getNextStartedActivityForResult().intent, Shadows.shadowOf(picker).getResultCode(),
                Shadows.shadowOf(picker).getResultIntent());
        click(R.id.search);
        waitForScreen(SearchResultActivity.class, 5000);
        waitFor("the women found", () -> listRowsText().contains("Carol"), 10000);
        assertFalse("no man among them", listRowsText().contains("Bob"));
        // the row under the results (the "more" footer), tapped beside its button: no user to open
        ListView results = (ListView) view(R.id.result_listview);
        clickItem(R.id.result_listview, results.getCount() - 1);
        assertTrue(front() instanceof SearchResultActivity);
    }
}
