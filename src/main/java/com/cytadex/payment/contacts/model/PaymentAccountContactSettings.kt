/*
 * Holds the configuration for a payment-account contact flow (screens, dialogs, theme, legal text
 * and picker state) and carries it between Android components as a Parcelable. equals, hashCode
 * and toString each cover all twelve properties, so two instances built from the same values
 * compare and hash as equal. writeToParcel and CREATOR.createFromParcel must visit the fields in
 * exactly the same order, because a Parcel is read back by position. Nested settings objects write
 * themselves inline into the same Parcel. Each nullable member is preceded by an int flag, 0 for
 * null and 1 for present.
 */
package com.cytadex.payment.contacts.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property is a read-only val; only addContactSuccessDialogSettings, legalTextSettings and
 * pickerSettings may be null.
 */
class PaymentAccountContactSettings(
    val paymentContext: String,
    val shouldCheckConfig: Boolean,
    val defaultNameResId: Int,
    val contactIconResId: Int,
    val contactScreenSettings: PaymentAccountContactScreenSettings,
    val contactScreenEmptyLayoutResId: Int,
    val addContactScreenSettings: PaymentAccountContactScreenSettings,
    val addContactSuccessDialogSettings: PaymentAccountContactScreenSettings?,
    val removeContactDialogSettings: PaymentAccountContactScreenSettings,
    val customThemeResId: Int,
    val legalTextSettings: LegalTextSettings?,
    val pickerSettings: PickerSettings?
) : Parcelable {

    /**
     * Nested settings are compared through their own equals, so equality here is only as deep as
     * those implementations make it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentAccountContactSettings) return false

        if (paymentContext != other.paymentContext) return false
        if (shouldCheckConfig != other.shouldCheckConfig) return false
        if (defaultNameResId != other.defaultNameResId) return false
        if (contactIconResId != other.contactIconResId) return false
        if (contactScreenSettings != other.contactScreenSettings) return false
        if (contactScreenEmptyLayoutResId != other.contactScreenEmptyLayoutResId) return false
        if (addContactScreenSettings != other.addContactScreenSettings) return false
        if (addContactSuccessDialogSettings != other.addContactSuccessDialogSettings) return false
        if (removeContactDialogSettings != other.removeContactDialogSettings) return false
        if (customThemeResId != other.customThemeResId) return false
        if (legalTextSettings != other.legalTextSettings) return false
        if (pickerSettings != other.pickerSettings) return false

        return true
    }

    /**
     * Mixes the fields with the multiplier 31 in the same order as equals, so equal objects get
     * equal hashes. Int resource ids are added as they are, and a null nullable member adds 0.
     */
    override fun hashCode(): Int {
        var result = paymentContext.hashCode()
        result = 31 * result + shouldCheckConfig.hashCode()
        result = 31 * result + defaultNameResId
        result = 31 * result + contactIconResId
        result = 31 * result + contactScreenSettings.hashCode()
        result = 31 * result + contactScreenEmptyLayoutResId
        result = 31 * result + addContactScreenSettings.hashCode()
        result = 31 * result + (addContactSuccessDialogSettings?.hashCode() ?: 0)
        result = 31 * result + removeContactDialogSettings.hashCode()
        result = 31 * result + customThemeResId
        result = 31 * result + (legalTextSettings?.hashCode() ?: 0)
        result = 31 * result + (pickerSettings?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PaymentAccountContactSettings(paymentContext=$paymentContext, shouldCheckConfig=$shouldCheckConfig, defaultNameResId=$defaultNameResId, contactIconResId=$contactIconResId, contactScreenSettings=$contactScreenSettings, contactScreenEmptyLayoutResId=$contactScreenEmptyLayoutResId, addContactScreenSettings=$addContactScreenSettings, addContactSuccessDialogSettings=$addContactSuccessDialogSettings, removeContactDialogSettings=$removeContactDialogSettings, customThemeResId=$customThemeResId, legalTextSettings=$legalTextSettings, pickerSettings=$pickerSettings)"
    }

    /**
     * Returning 0 reports no special objects, such as file descriptors, in the flattened form.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the read order in CREATOR.createFromParcel; adding, removing or
     * reordering a field on one side only shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(paymentContext)
        // The Boolean travels as an int, and the reader treats any non-zero value as true.
        out.writeInt(if (shouldCheckConfig) 1 else 0)
        out.writeInt(defaultNameResId)
        out.writeInt(contactIconResId)
        contactScreenSettings.writeToParcel(out, flags)
        out.writeInt(contactScreenEmptyLayoutResId)
        addContactScreenSettings.writeToParcel(out, flags)
        // The presence flag comes before the object, so the reader can see a 0 and return null
        // without trying to read a nested object.
        if (addContactSuccessDialogSettings == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            addContactSuccessDialogSettings.writeToParcel(out, flags)
        }
        removeContactDialogSettings.writeToParcel(out, flags)
        out.writeInt(customThemeResId)
        if (legalTextSettings == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            legalTextSettings.writeToParcel(out, flags)
        }
        if (pickerSettings == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            pickerSettings.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentAccountContactSettings> {
            override fun newArray(size: Int): Array<PaymentAccountContactSettings?> {
                return arrayOfNulls(size)
            }

            // Kotlin evaluates named arguments in the order they are written at the call site, so
            // this list is the actual read sequence. paymentContext uses !!, so a null string in
            // the Parcel throws here.
            override fun createFromParcel(parcel: Parcel): PaymentAccountContactSettings {
                return PaymentAccountContactSettings(
                    paymentContext = parcel.readString()!!,
                    shouldCheckConfig = parcel.readInt() != 0,
                    defaultNameResId = parcel.readInt(),
                    contactIconResId = parcel.readInt(),
                    contactScreenSettings = PaymentAccountContactScreenSettings.CREATOR.createFromParcel(parcel),
                    contactScreenEmptyLayoutResId = parcel.readInt(),
                    addContactScreenSettings = PaymentAccountContactScreenSettings.CREATOR.createFromParcel(parcel),
                    addContactSuccessDialogSettings = if (parcel.readInt() == 0) null else PaymentAccountContactScreenSettings.CREATOR.createFromParcel(parcel),
                    removeContactDialogSettings = PaymentAccountContactScreenSettings.CREATOR.createFromParcel(parcel),
                    customThemeResId = parcel.readInt(),
                    legalTextSettings = if (parcel.readInt() == 0) null else LegalTextSettings.CREATOR.createFromParcel(parcel),
                    pickerSettings = if (parcel.readInt() == 0) null else PickerSettings.CREATOR.createFromParcel(parcel),
                )
            }
        }
    }
}
