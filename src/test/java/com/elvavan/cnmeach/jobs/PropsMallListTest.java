package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.AllMallMainActivity;
import com.elvavan.cnmeach.newpack.view.PropItemView;
import com.elvavan.duimianduixiang.R;

import net.dalrira.WalletInfo;

import org.junit.Test;

/** The props mall shows the props the server offers, a row of them under each group's name. */
public class PropsMallListTest extends WalletJobBase {

    @Test
    public void mallShowsThePropsByGroup() {
        String user = newUser("Alice");
        openTab(user, ME);
        // the login's props version has the app ask for the props list; the mall reads the stored list once, as it opens
        waitFor("the props list stored", () -> App.sessionStore.getPropTypeGroups().size() == 3, 10000);
        tapText(str(R.string.stirng_buy_props_game));
        AllMallMainActivity mall = waitForScreen(AllMallMainActivity.class, 10000);
        waitFor("the props rows", () -> mall.findViewById(R.id.props_mail_data_content_view).getVisibility() == View.VISIBLE, 10000);

        ViewGroup rows = (ViewGroup) mall.findViewById(R.id.props_mail_data_content_view);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            PropItemView row = (PropItemView) rows.getChildAt(i);
            StringBuilder props = new StringBuilder(); // the ids of the props its four slots show
            for (int slot : new int[] { R.id.image_prop1, R.id.image_prop2, R.id.image_prop3, R.id.image_prop4 }) {
                View image = row.findViewById(slot);
                if (image.getVisibility() == View.VISIBLE) {
                    props.append(' ').append(((WalletInfo) image.getTag()).getBankCardNo());
                }
            }
            if (props.length() > 0) { // (empty rows pad the mall to five)
                shown.append(((TextView) row.findViewById(R.id.text_title)).getText()).append(':').append(props).append(';');
            }
        }
        // the catalogue's three groups: Effects (101, 102), Tools (201), VIP (VIP_VIP2, VIP_VIP3)
        assertEquals("Effects: 101 102;Tools: 201;VIP: VIP_VIP2 VIP_VIP3;", shown.toString());
        assertEquals(5, rows.getChildCount());
    }
}
