/*
 * Reads a contact's display name and phone number from the contacts provider, either for a picked
 * row uri or for one random row that has a number. Both paths share PROJECTION and read, and
 * return a ContactModel with two empty strings whenever the context or uri is null, the query
 * finds no row or it throws.
 */
package com.valtavio.mnld.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.valtavio.mnld.model.ContactModel;

import java.util.Random;

public class ContactHelper {
    private static final String[] PROJECTION = {
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER};

    public ContactModel parsePhone(Context context, Uri uri) {
        if (context == null || uri == null) {
            return new ContactModel("", "");
        }
        // try-with-resources closes the cursor on every exit, and a null cursor is simply not
        // closed.
        try (Cursor cursor = context.getContentResolver().query(uri, PROJECTION, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return read(cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ContactModel("", "");
    }

    public ContactModel randomPhone(Context context) {
        if (context == null) {
            return new ContactModel("", "");
        }
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                PROJECTION, ContactsContract.CommonDataKinds.Phone.NUMBER + " IS NOT NULL", null, null)) {
            // The count test comes first because nextInt(0) throws; with 5 rows nextInt(5) picks a
            // position from 0 to 4.
            if (cursor != null && cursor.getCount() > 0
                    && cursor.moveToPosition(new Random().nextInt(cursor.getCount()))) {
                return read(cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ContactModel("", "");
    }

    /**
     * getColumnIndexOrThrow throws if a column is absent; both callers catch it and fall back to
     * empty strings.
     */
    private ContactModel read(Cursor cursor) {
        return new ContactModel(
                cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)),
                cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER)));
    }
}
