/*
 * Drives the wedding-arranging screen from the couple's engaged state to a kept wedding, using the
 * step helpers of WeddingJobBase and JobTestBase. Each child screen (oath, time slot, guests) is
 * opened from the arranging screen and closed with returnResult, and each step is checked on the
 * arranging screen's own text before the next one starts. The date is picked in a calendar popup
 * that Robolectric records as the app's latest popup window. The submitted wedding is then checked
 * in the server's records and in Carol's kept messages.
 */
package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elvavan.cnmeach.Taps;
import com.elvavan.cnmeach.activity.EditTxtOathActivity;
import com.elvavan.cnmeach.activity.MarryActivity;
import com.elvavan.cnmeach.activity.SelectWeddingTimeActivity;
import com.elvavan.cnmeach.activity.SendInvitationActivity;
import com.elvavan.cnmeach.activity.WeddingCerArrangeActivity;
import com.elvavan.cnmeach.adapter.CalendarAdapter;
import com.elvavan.cnmeach.util.DateFormatter;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Bob agreed to Alice's proposal; Alice arranges the wedding: without an oath it is refused; she
 * writes her oath, picks today and the time slot now going on, buys ten invitations more, invites Carol (found
 * by her id) and submits. The server keeps the wedding with its day, slot, oath and guest; Carol is told; Alice goes on to
 * the wedding's screen.
 */
public class RelationWeddingArrangeTest extends WeddingJobBase {

    @Test
    public void arrangeAndInvite() throws Exception {
        // Carol's account exists before the engagement, so her id can be typed into the guest
        // search later.
        String carol = server.createAccount("secret1", "Carol", "female");
        engage();
        click(R.id.wait_product);
        waitForScreen(WeddingCerArrangeActivity.class, 5000);
        // Submitting is tried only once the screen shows its 10 free invitations, which means it
        // has its data.
        waitFor("the free invitations", () -> shownText().contains(
                app.getString(R.string.string_current_has_invitation_value, 10)), 5000);
        click(R.id.btn_edit_or_save); // no oath yet
        assertEquals(app.getString(R.string.string_please_edit_oath), ShadowToast.getTextOfLatestToast());

        click(R.id.my_txt_oath);
        // The oath text reaches the arranging screen only when this screen is closed with
        // returnResult.
        EditTxtOathActivity oath = waitForScreen(EditTxtOathActivity.class, 5000);
        type(R.id.main_info, "Always with you");
        click(R.id.chat_send);
        returnResult(oath);

        click(R.id.select_date);
        // The calendar opened by select_date is a popup, not a dialog, so it is taken from the
        // application's shadow as its latest popup window.
        PopupWindow calendar = Shadows.shadowOf(app).getLatestPopupWindow();
        GridView days = (GridView) calendar.getContentView().findViewById(R.id.gridview);
        List<?> dates = ((CalendarAdapter) days.getAdapter()).getDates();
        // Today's place in the grid is found by comparing each of the adapter's dates with now,
        // and that index serves as both position and id for tapItem.
        for (int i = 0; i < dates.size(); i++) {
            if (DateFormatter.isSameDay((Date) dates.get(i), new Date())) {
                Taps.tapItem(days, null, i, i);
            }
        }
        Taps.tap(calendar.getContentView().findViewById(R.id.confirm));
        // The shown wedding date uses the yyyy-MM-dd pattern, the same one built here.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, ((TextView) view(R.id.wedding_date)).getText().toString());

        tapToScreen(R.id.select_time);
        SelectWeddingTimeActivity times = waitForScreen(SelectWeddingTimeActivity.class, 5000);
        // A day has six four-hour slots, numbered 0 to 5. At 14:30, for example, 14 / 4 = 3, so
        // the slot is 3 (12:00-16:00), and the server keeps it as timeid 4 (slot + 1).
        int slot = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) / 4; // the slot now going on
        Taps.tapItem(((ListView) view(R.id.listview)), null, slot, slot);
        returnResult(times);
        // For slot 3 this gives "12:00-16:00".
        String hours = String.format("%02d:00-%02d:00", slot * 4, slot * 4 + 4);
        assertEquals(hours, ((TextView) view(R.id.wedding_time)).getText().toString());

        click(R.id.invitation);
        SendInvitationActivity guests = waitForScreen(SendInvitationActivity.class, 5000);
        click(R.id.buy_invitation);
        // The sale popup comes after a tap, so the wait is on both the popup and its buy button.
        waitFor("the invitations on sale", () -> Shadows.shadowOf(app).getLatestPopupWindow() != null && Shadows.shadowOf(app)
                .getLatestPopupWindow().getContentView().findViewById(R.id.tv_send_flower_button) != null, 5000);
        Taps.tap(Shadows.shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_send_flower_button));
        // 10 free invitations plus 10 bought make 20, with none sent yet.
        waitFor("twenty invitations to send", () -> shownText().contains("(0/20)"), 5000);
        // The search starts from the keyboard's search action, not from a button.
        type(R.id.search_input, carol);
        ((TextView) view(R.id.search_input)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView found = (ListView) view(R.id.result_listview);
        waitFor("Carol found", () -> found.getChildCount() > 0 && shownText().contains("Carol"), 5000);
        Taps.tapItem(found, found.getChildAt(0), 0, 0);
        click(R.id.btn_edit_or_save);
        // Back on the arranging screen, one invited guest must be counted.
        returnResult(guests);
        assertTrue(shownText().contains(app.getString(R.string.string_has_invite_person_value, 1)));

        click(R.id.btn_edit_or_save);
        // This confirm dialog's left button submits the wedding.
        Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.left_button)); // confirm
        waitFor("the wedding is arranged", () -> !server.records("*", "marriage:wedding").isEmpty(), 5000);
        String wedding = server.records("*", "marriage:wedding").get(0);
        // The first kept wedding is this one, and it must carry today's date and the slot as
        // timeid slot + 1.
        assertTrue(wedding, wedding.contains("date='" + today + "'") && wedding.contains("timeid='" + (slot + 1) + "'"));
        assertTrue(wedding, wedding.contains("oath='Always with you'") && wedding.contains(carol + "@mk"));
        // Carol is told through a kept message whose text includes "marrige", as spelled here.
        assertTrue(server.keptFor(carol).toString().contains("marrige"));
        // The success notice is a dialog with bt_left, and tapping it leads to the wedding's
        // screen.
        waitFor("the success notice", () -> ShadowDialog.getLatestDialog().findViewById(R.id.bt_left) != null
                && ShadowDialog.getLatestDialog().isShowing(), 5000);
        Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_left));
        waitForScreen(MarryActivity.class, 5000);
    }
}
