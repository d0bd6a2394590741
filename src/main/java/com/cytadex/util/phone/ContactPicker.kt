/*
 * Lets a payment contact screen pick a phone contact and turns the picked entry into a calling
 * code and a national-format number. The constructor registers an activity-result launcher whose
 * callback, ContactSelectionCallback, calls resolveContact off the main thread and posts the
 * outcome to resultLiveData, which results exposes to observers. The activity is held weakly, so
 * once it is gone each query yields null.
 */
package com.cytadex.util.phone

import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.WorkerThread
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import com.cytadex.payment.contacts.PaymentAccountAddContactActivity
import java.lang.ref.WeakReference

/**
 *  Contact Picker
 */
class ContactPicker(activity: PaymentAccountAddContactActivity) {

    // region vars

    val activityRef = WeakReference<AppCompatActivity>(activity)
    /**
     * registerForActivityResult must run before the activity reaches STARTED, so the picker has to
     * be constructed during the activity's setup.
     */
    val contactLauncher: ActivityResultLauncher<Intent> = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
        ContactSelectionCallback(this))

    val resultLiveData = MutableLiveData<Result<ContactInfo>>()
    /**
     * Same object as resultLiveData, not a copy.
     */
    val results: MutableLiveData<Result<ContactInfo>> = resultLiveData

    // endregion

    fun queryColumn(uri: Uri, column: String): String? {
        // Stays null when the activity is gone, the query returns no cursor or the cursor has no
        // rows; only the first row is read, and use closes the cursor afterwards.
        var value: String? = null
        activityRef.get()?.let { activity ->
            activity.contentResolver?.let { resolver ->
                resolver.query(uri, null, null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        value = cursor.getString(cursor.getColumnIndex(column))
                    }
                }
            }
        }
        return value
    }

    @WorkerThread
    fun resolveContact(uri: Uri): Pair<Int?, String?> {
        var callingCode: Int? = null
        var number: String? = null
        activityRef.get()?.let { activity ->
            //get phone number String
            queryColumn(uri, ContactsContract.CommonDataKinds.Phone.NUMBER)?.let {
                var phoneNumber: PhoneNumber? = null

                val countries = PhoneNumberFormatter.getCountries(activity)
                val countryPosition = PhoneNumberFormatter.getDefaultCountryIndex(activity)
                val country = countries[countryPosition]

                phoneNumber = PhoneNumberFormatter.parse(it, country.regionCode)
                // If parse yields no number, the default country's calling code is used instead.
                callingCode = phoneNumber?.countryCode ?: country.callingCode

                // The number is formatted from the raw column text, not from the parsed
                // PhoneNumber, so both steps read the same input independently.
                number = PhoneNumberFormatter.format(activity, it, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
            }
        }

        return callingCode to number
    }
}
