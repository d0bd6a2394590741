/*
 * Writes certificate address data into an Intent extra, flattens the whole Intent into a Parcel
 * and rebuilds it, then reads the data back and compares each field. The null additional details
 * must still be null after the round trip.
 */
package com.cytadex.payment.registration.steps.profile.certificate.address.model

import android.content.Intent
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The address the certificate address screen returns reads back from its result intent as written:
 * the city and street identifiers through their coders, with no house number.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileCertificateAddressDataParcelTest {

    @Test
    fun addressWithoutNumberReadsBackFromTheResultIntent() {
        val data = ProfileCertificateAddressData(
            "address-spec",
            ProfileCertificateCityIdentifier("c1", "Haifa"),
            ProfileCertificateStreetIdentifier("s7", "Herzl"),
            null
        )
        val parcel = Parcel.obtain()
        Intent().putExtra("certificateAddressData", data).writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val intent = Intent.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        // The rebuilt Intent's extras are unparcelled on first access. The data class's class
        // loader is set before getParcelableExtra so the Parcelable type can be resolved.
        intent.setExtrasClassLoader(ProfileCertificateAddressData::class.java.classLoader)

        val read = intent.getParcelableExtra("certificateAddressData", ProfileCertificateAddressData::class.java)!!
        assertEquals("address-spec", read.id)
        assertEquals(data.cityIdentifier, read.cityIdentifier)
        assertEquals(data.streetIdentifier, read.streetIdentifier)
        assertNull(read.additionalDetails)
    }
}
