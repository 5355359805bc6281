/*
 * Collects device phone contacts into a list of UserInfo2 entries, each holding a display name and
 * a number. loadContacts starts a ContactsLoadTask, which calls readSimContacts and then
 * readSystemContacts on the same list. An entry is added only when the list does not already
 * contain an equal one, so duplicate handling rests on UserInfo2 equality. A contact without a
 * name takes its number as its display name. getInstance lazily creates one shared loader on its
 * first call.
 */
package com.elvavan.cnmeach.newpack.util.file;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import java.util.ArrayList;

import net.dalrira.UserInfo2;

public class ContactsLoader {
    private static ContactsLoader instance;

    public static ContactsLoader getInstance() {
        if (instance == null) {
            instance = new ContactsLoader();
        }
        return instance;
    }

    public void loadContacts(Activity activity, ContactsCallback callback) {
        ContactsLoadTask task = new ContactsLoadTask(this, activity, callback);
        // Returns at once; the results reach the callback later through the task.
        task.execute(new Void[0]);
    }

    /**
     * Walks every contact row. For each row whose phone flag is above zero, it queries that
     * contact's phone rows and adds one entry per number.
     */
    void readSystemContacts(Activity activity, ArrayList out) {
        String[] projection = null;
        String selection = null;
        String[] selectionArgs = null;
        String parsedContactId;

        Uri contactsUri = Uri.parse("content://com.android.contacts/contacts");
        // A null projection and a null selection request every column of every contact.
        Cursor cursor = activity.getContentResolver().query(contactsUri,
                projection, selection, selectionArgs, null);

        // An empty table skips the loop and goes straight to close.
        if (cursor.moveToFirst()) {
            // get id in contacts
            int idColumnIndex = cursor
                    .getColumnIndex(ContactsContract.Contacts._ID);
            // get name in cursor
            int DisplayNameColumnIndex = cursor
                    .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);

            do {
                // get cursor id column
                parsedContactId = cursor.getString(idColumnIndex);

                // get cursor name column
                String name = cursor.getString(DisplayNameColumnIndex);

                // HAS_PHONE_NUMBER is read as an int; zero means there are no phone rows to query.
                int phoneCount = cursor
                        .getInt(cursor.getColumnIndex(
                                ContactsContract.Contacts.HAS_PHONE_NUMBER));

                if (phoneCount > 0) {
                    Uri phoneDataUri = Uri.parse("content://com.android.contacts/data/phones");
                    // The contact id is joined into the selection text, which limits the phone
                    // query to this contact's numbers.
                    Cursor phones = activity.getContentResolver().query(phoneDataUri, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + parsedContactId, null, null);
                    while (phones.moveToNext()) {
                        String phoneNumber = phones
                                .getString(phones
                                        .getColumnIndex(
                                                ContactsContract.CommonDataKinds.Phone.NUMBER));

                        UserInfo2 info = new UserInfo2();
                        info.setMobileNumber(phoneNumber);

                        // a contact without a name keeps its first number as name
                        if (TextUtils.isEmpty(name)) {
                            name = phoneNumber;
                        }
                        info.setDisplayName(name);
                        info.setPhoneNumber(phoneNumber);
                        // Skips an entry equal to one already collected, as UserInfo2 defines
                        // equality. This check also covers entries added by the SIM readers.
                        if(!out.contains(info))
                        out.add(info);
                    }

                    phones.close();
                }

            } while (cursor.moveToNext());

        }

        cursor.close();
    }

    /**
     * Reads five fixed provider paths in order into the same list. A path whose query returns a
     * null cursor adds nothing.
     */
    final void readSimContacts(Activity activity, ArrayList out) {
        readContactsFromUri(activity, "content://icc/adn", out);
        readContactsFromUri(activity, "content://sim/adn", out);
        readContactsFromUri(activity, "content://icc/fdn", out);
        readContactsFromUri(activity, "content://sim/fdn", out);
        readContactsFromUri(activity, "content://contacts/phones", out);
    }

    /**
     * Queries one provider path for all rows and reads their number and name from columns looked
     * up by literal names.
     */
    private void readContactsFromUri(Activity activity, String uriString, ArrayList out) {
        Cursor cursor = null;
        android.content.ContentResolver resolver = activity.getContentResolver();
        Intent intent = new Intent();
        // The string is parsed into a Uri, stored as an Intent's data and read back for the query.
        intent.setData(Uri.parse(uriString));
        Uri uri = intent.getData();
        cursor = resolver.query(uri, null, null, null, null);

        if (cursor != null) {
            while (cursor.moveToNext()) {
                String parsedName = cursor.getString(cursor.getColumnIndex("name"));
                String parsedNumber = cursor.getString(cursor.getColumnIndex("number"));

                UserInfo2 info = new UserInfo2();
                info.setMobileNumber(parsedNumber);
                // An empty or null name falls back to the number, so a row with no name and number
                // 555 shows 555.
                info.setDisplayName(TextUtils.isEmpty(parsedName) ? parsedNumber : parsedName);
                info.setPhoneNumber(parsedNumber);

                if(!out.contains(info))
                out.add(info);
            }
            cursor.close();
        }
    }
}
