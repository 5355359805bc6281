package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.caltenor.view.tableview.ALBasicListItem;
import com.elvavan.cnmeach.Taps;
import com.elvavan.cnmeach.activity.NewPersonInfo;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;

/** The user opens the own home page from the card at the top of the Me tab. */
public class ProfileHomePageTest extends ProfileJobBase {

    @Test
    public void viewMyHomePage() {
        String user = openMeTab("Alice");
        // the card shows the id she logged in with; the wallet row her balances, from her card that the login asks for
        assertEquals("ID:" + user, ((TextView) MainTabs.onShownTab(front(), R.id.my_id)).getText().toString());
        String none = str(R.string.exchange_gold_title) + ":0 " + str(R.string.string_yuanbao) + ":0";
        waitFor("the wallet row: " + none, () -> none.equals(walletRow()), 10000);
        Taps.tap(MainTabs.onShownTab(front(), R.id.my_info_layout));
        open(NewPersonInfo.class);
        // the page fills from the server's home card of this user
        waitFor("the home card", () -> "Alice".equals(((TextView) view(R.id.tv_nick)).getText().toString()), 15000);
        assertEquals(str(R.string.string_id) + user, ((TextView) view(R.id.tv_jid)).getText().toString());
        assertEquals("Alice", ((TextView) view(R.id.tv_title)).getText().toString());
    }

    private String walletRow() {
        ALBasicListItem row = (ALBasicListItem) find(front().getWindow().getDecorView(), str(R.string.string_my_wallet)).getParent();
        return row.infoView.getText().toString();
    }
}
