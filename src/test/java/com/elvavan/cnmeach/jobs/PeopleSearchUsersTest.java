package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.elvavan.duimianduixiang.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 25: search a user by id from the Discover tab; an empty search is refused on the screen. */
public class PeopleSearchUsersTest extends PeopleJobBase {

    @Test
    public void searchById() {
        String bob = newUser("Bob");
        logIn(newUser("Alice"), "secret1");
        openFindById();
        // the harmless mistake: searching with an empty field sends nothing and says why
        click(R.id.chat_main_search_key_btn);
        assertEquals(str(R.string.chat_main_search_key_content), ShadowToast.getTextOfLatestToast());
        searchId(bob, "Bob");
        assertFalse("only the user asked for", shownText().contains("Alice"));
    }
}
