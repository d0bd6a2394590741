/*
 * Checks how a contact's personal info chooses the name it is shown by, and that a full contact
 * written to an Android Parcel reads back equal through its CREATOR. The tests run under
 * Robolectric, which makes the framework Parcel available on the JVM.
 */
package com.cytadex.payment.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import com.cytadex.payment.contacts.model.PaymentAccountContact;
import com.cytadex.payment.contacts.model.PaymentAccountContactPersonalInfo;
import com.cytadex.payment.contacts.model.PaymentAccountContactStatus;
import com.cytadex.payment.registration.steps.id.PaymentAccountId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The name a payment account contact is shown by, and a contact carried between screens.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentAccountContactTest {

    /**
     * Builds personal info with only the three name fields set; the other four arguments are null,
     * so only the naming rules are exercised.
     */
    private static PaymentAccountContactPersonalInfo info(String nickname, String firstName, String lastName) {
        return new PaymentAccountContactPersonalInfo(null, nickname, firstName, lastName, null, null, null);
    }

    @Test
    public void nicknameComesFirstThenBothNamesThenEither() {
        assertEquals("Bee", info("Bee", "Ana", "Lee").getDisplayName());
        // An empty nickname counts as absent, so the first and last names are joined with a single
        // space.
        assertEquals("Ana Lee", info("", "Ana", "Lee").getDisplayName());
        assertEquals("Lee", info(null, null, "Lee").getDisplayName());
        assertEquals("Ana", info(null, "Ana", null).getDisplayName());
        // With no name at all, the display name is null rather than an empty string.
        assertNull(info(null, null, null).getDisplayName());
    }

    @Test
    public void anEmptyFirstNameShowsTheLastName() {
        assertEquals("Lee", info(null, "", "Lee").getDisplayName());
    }

    @Test
    public void contactSurvivesAParcel() {
        PaymentAccountContact contact = new PaymentAccountContact("c1",
                new PaymentAccountContactPersonalInfo(new PaymentAccountId("123456", PaymentAccountId.IdType.PASSPORT),
                        null, "Ana", "Lee", "+972", "501234567", 631152000000L),
                PaymentAccountContactStatus.PENDING, null);
        Parcel parcel = Parcel.obtain();
        contact.writeToParcel(parcel, 0);
        // Rewinds the parcel so the read starts at the first written value; otherwise
        // createFromParcel would start at the end of what was written.
        parcel.setDataPosition(0);

        assertEquals(contact, PaymentAccountContact.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }
}
