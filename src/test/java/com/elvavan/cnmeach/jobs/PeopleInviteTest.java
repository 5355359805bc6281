/*
 * Invites a contact by SMS. A stub contacts provider stands in for the phone's address book, and
 * the test answers the picker the app starts. It then catches the SMS intent the app fires and
 * checks that its number is Carol's and its body holds Alice's invite code.
 */
package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;

import com.elvavan.cnmeach.AppHost;
import com.elvavan.cnmeach.Taps;
import com.elvavan.cnmeach.branch.activity.InviteFriendsActivity;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/** Invite a friend from the phone's contacts by SMS; the message carries the user's invite code from the server. */
public class PeopleInviteTest extends PeopleJobBase {

    /** The phone's contacts: one, Carol, with one number. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Every argument is ignored: any query gets the same single-row cursor, so both the picker
         * lookup and any number lookup see Carol.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[] { ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME,
                    ContactsContract.Contacts.HAS_PHONE_NUMBER, ContactsContract.CommonDataKinds.Phone.NUMBER });
            c.addRow(new Object[] { "7", "Carol", "1", "13800000007" });
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void inviteByContact() {
        // Registering under ContactsContract.AUTHORITY routes the app's contacts queries to the
        // stub above.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        String alice = newUser("Alice");
        logIn(alice, "secret1");
        MainTabs.tap(front(), 4);
        click(R.id.yaoqing_haoyou_layout);
        waitForScreen(InviteFriendsActivity.class, 5000);
        View row = ProfileJobBase.find(front().getWindow().getDecorView(), str(R.string.string_contacts_friend));
        // The label itself takes no taps, so the loop climbs to the nearest ancestor with a click
        // listener: the row the user would touch.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        Taps.tap(row);
        // the contacts app answers with Carol
        org.robolectric.shadows.ShadowActivity screen = Shadows.shadowOf(front());
        // The pending request is answered with RESULT_OK and a contact URI ending in "7", the _ID
        // the stub returns, as the system's contact picker would.
        screen.receiveResult(screen.getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        Intent[] sms = new Intent[1];
        // Each poll takes one started intent off the queue, so non-SMS launches are passed over.
        // The one-element array lets the lambda keep the hit.
        assertTrue("an SMS to Carol", AppHost.waitFor(() -> {
            Intent i = Shadows.shadowOf(app).getNextStartedActivity();
            if (i != null && i.getData() != null && "sms".equals(i.getData().getScheme())) {
                sms[0] = i;
            }
            return sms[0] != null;
        }, 10000 * AppHost.PATIENCE));
        assertTrue(sms[0].getData().toString().contains("13800000007"));
        // The body must hold "I" followed by Alice's id, which is how the server's invite code for
        // her is expected to read.
        assertTrue("the invite code from the server", sms[0].getStringExtra("sms_body").contains("I" + alice));
    }
}
