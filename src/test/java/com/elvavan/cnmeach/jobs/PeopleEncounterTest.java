package com.elvavan.cnmeach.jobs;

import com.elvavan.cnmeach.branch.new_xiehou.XieHouActivity;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;

/** The encounter page from the Discover tab shows a partner the server picked. */
public class PeopleEncounterTest extends PeopleJobBase {

    @Test
    public void encounter() {
        newUser("Bob");
        logIn(newUser("Alice"), "secret1");
        MainTabs.tap(front(), 0);
        click(R.id.btn_xiehou);
        waitForScreen(XieHouActivity.class, 5000);
        waitFor("Bob as the partner", () -> "Bob".contentEquals(((android.widget.TextView) view(R.id.nick)).getText()), 10000);
    }
}
