package app.util;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.zalrolio.common.bean.PhoneContact;

import java.util.ArrayList;

/**
 * The device's phone book (the ContactsContract provider) and SMS invitations.
 */
public class ContactUtils {

    /**
     * Every phone number in the phone book with its contact's id and display name; blanks and
     * dashes are taken out of the numbers. Empty when the provider gives nothing.
     */
    public static ArrayList<PhoneContact> getPhoneContacts(Context context) {
        ArrayList<PhoneContact> contacts = new ArrayList<>();
        String[] projection = {ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null);
        if (cursor == null) {
            return contacts;
        }
        try {
            while (cursor.moveToNext()) {
                String number = cursor.getString(2);
                if (number != null) {
                    contacts.add(new PhoneContact(cursor.getString(0), cursor.getString(1), number.replaceAll("[\\s-]", "")));
                }
            }
        } finally {
            cursor.close();
        }
        return contacts;
    }

    /**
     * Opens the SMS app with the content addressed to the phone.
     */
    public static void sendSms(String content, String phone, Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
        intent.putExtra("sms_body", content);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
