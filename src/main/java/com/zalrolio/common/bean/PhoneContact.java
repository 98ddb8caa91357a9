/*
 * Carries one phone-book entry between components as a Parcelable. writeToParcel writes the three
 * strings, and the Parcel constructor reads them back. CREATOR uses that constructor to rebuild
 * single objects and arrays.
 */
package com.zalrolio.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of the device's phone book: the provider's contact id (a numeric string), the display
 * name and one phone number.
 */
public class PhoneContact implements Parcelable {
    private String contactId;
    private String name;
    private String phone;

    public PhoneContact(String contactId, String name, String phone) {
        this.contactId = contactId;
        this.name = name;
        this.phone = phone;
    }

    /**
     * Reads in the same order writeToParcel writes: contactId, name, phone. Changing one order
     * without the other shifts every field.
     */
    protected PhoneContact(Parcel in) {
        contactId = in.readString();
        name = in.readString();
        phone = in.readString();
    }

    public String getContactId() {
        return contactId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contactId);
        dest.writeString(name);
        dest.writeString(phone);
    }

    @Override
    public int describeContents() {
        // Zero, because the object holds no file descriptors.
        return 0;
    }

    /**
     * Android finds this field by the exact name CREATOR when it unparcels the object. newArray
     * only allocates an empty array of the given size.
     */
    public static final Creator<PhoneContact> CREATOR = new Creator<PhoneContact>() {
        @Override
        public PhoneContact createFromParcel(Parcel in) {
            return new PhoneContact(in);
        }

        @Override
        public PhoneContact[] newArray(int size) {
            return new PhoneContact[size];
        }
    };
}
