package com.elvavan.cnmeach.jobs;

import com.elvavan.cnmeach.newpack.activity.NewLookActivity;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;

/** Job 24: the people nearby, from the Discover tab's "near" button; the list comes from the server. */
public class PeopleNearbyTest extends PeopleJobBase {

    @Test
    public void nearby() {
        newUser("Bob");
        logIn(newUser("Alice"), "secret1");
        MainTabs.tap(front(), 0);
        click(R.id.btn_near);
        waitForScreen(NewLookActivity.class, 5000);
        waitFor("Bob in the list", () -> shownText().contains("Bob"), 15000);
    }
}
