/*
 * Describes the address step of profile certification, on top of the id and status kept by
 * ProfileCertificationSpec. It holds the labels, an icon, the city, street and number input
 * fields, any address already entered, and a file path. getCertificateFragment hands the whole
 * spec to a new ProfileCertificateAddressFragment through its arguments. Parcel support goes
 * through SERIALIZER: writeToParcel and CREATOR both delegate to the serialization library with
 * it, so the parcel carries the binary layout that writeValue produces and readValue consumes. The
 * field order in those two methods must stay in step.
 */
package com.cytadex.payment.registration.steps.profile.certificate.address.model

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import certificates.CertificateFragmentProvider
import app.dispatch3.ObjectAdapter
import com.cytadex.image.ImageCoders
import com.cytadex.core.model.image.Image
import com.cytadex.inputfields.InputField
import com.cytadex.payment.registration.steps.profile.certificate.PaymentCertificateStatus
import com.cytadex.payment.registration.steps.profile.certificate.ProfileCertificationSpec
import com.cytadex.payment.registration.steps.profile.certificate.address.ProfileCertificateAddressFragment

import java.io.IOException

import serialization.BinaryWriter
import serialization.ObjectSerializer
import serialization.ParcelReader
import serialization.ParcelUtils
import serialization.ParcelWriter

import validation.Checks

open class ProfileCertificationAddressSpec(
    id: String,
    status: PaymentCertificateStatus,
    val title: String,
    val subtitle: String?,
    val icon: Image,
    val screenTitle: String,
    val screenSubtitle: String,
    val cityInputField: InputField,
    val streetInputField: InputField,
    val numberInputField: InputField,
    val addressData: ProfileCertificateAddressData?,
    val filePath: String
) : ProfileCertificationSpec(id, status) {

    /**
     * Keeps the id as a readable property because the constructor passes id straight to the
     * superclass; writeValue reads it from here.
     */
    val certificateId: String = id

    /**
     * Each required argument is passed to Checks.checkNotNullWithMessage with its name as the
     * message. subtitle and addressData are left out because their types allow null.
     */
    init {
        Checks.checkNotNullWithMessage(id, "id")
        Checks.checkNotNullWithMessage(status, "status")
        Checks.checkNotNullWithMessage(title, "title")
        Checks.checkNotNullWithMessage(icon, "icon")
        Checks.checkNotNullWithMessage(screenTitle, "screenTitle")
        Checks.checkNotNullWithMessage(screenSubtitle, "screenSubtitle")
        Checks.checkNotNullWithMessage(cityInputField, "cityInputField")
        Checks.checkNotNullWithMessage(streetInputField, "streetInputField")
        Checks.checkNotNullWithMessage(numberInputField, "numberInputField")
        Checks.checkNotNullWithMessage(filePath, "filePath")
    }

    override fun getCertificateFragment(provider: CertificateFragmentProvider): Any {
        return ProfileCertificateAddressFragment().apply {
            // The Bundle is sized for its single entry: this spec, stored as a Parcelable under
            // the key addressSpec.
            arguments = Bundle(1).apply {
                putParcelable("addressSpec", this@ProfileCertificationAddressSpec)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Delegates to ParcelWriter with SERIALIZER, so the parcel holds the layout of writeValue;
        // CREATOR reads it with the same serializer.
        ParcelWriter.writeToParcel(parcel, this, SERIALIZER)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileCertificationAddressSpec> = object : Parcelable.Creator<ProfileCertificationAddressSpec> {
            override fun createFromParcel(parcel: Parcel): ProfileCertificationAddressSpec =
                ParcelUtils.readFromParcel(parcel, SERIALIZER) as ProfileCertificationAddressSpec

            override fun newArray(size: Int): Array<ProfileCertificationAddressSpec?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val SERIALIZER: ObjectSerializer = object : ObjectSerializer<Any>(0, ProfileCertificationAddressSpec::class.java) {
            override fun isVersionSupported(version: Int) = version == 0

            @Throws(IOException::class)
            override fun readValue(src: ParcelReader, serverVersion: Int): ProfileCertificationAddressSpec {
                // Arguments are read in the exact order writeValue writes them: id, status, title,
                // subtitle, icon, screen title, screen subtitle, the city, street and number
                // fields, address data, then file path. Reordering either side shifts every later
                // value.
                return ProfileCertificationAddressSpec(
                    src.readString(),
                    ObjectAdapter.readEnum(PaymentCertificateStatus.CODER, src) as PaymentCertificateStatus,
                    src.readString(),
                    src.readString(),
                    ImageCoders.getInstance().resourceResourceCoder.read(src) as Image,
                    src.readString(),
                    src.readString(),
                    InputField.CODER.read(src) as InputField,
                    InputField.CODER.read(src) as InputField,
                    InputField.CODER.read(src) as InputField,
                    src.readObject(ProfileCertificateAddressData.SERIALIZER),
                    src.readString()
                )
            }

            @Throws(IOException::class)
            override fun writeValue(`object`: Any, dest: BinaryWriter) {
                val spec = `object` as ProfileCertificationAddressSpec
                dest.writeString(spec.certificateId)
                PaymentCertificateStatus.CODER.write(spec.status, dest)
                dest.writeString(spec.title)
                // The subtitle may be null: writeString writes it as length -1, and readString
                // reads it back as null.
                dest.writeString(spec.subtitle)
                ImageCoders.getInstance().resourceResourceCoder.write(spec.icon, dest)
                dest.writeString(spec.screenTitle)
                dest.writeString(spec.screenSubtitle)

                // Each input field is written as its coder version followed by the value
                val version = InputField.CODER.version
                // The version is fetched once and repeated before each of the three fields.
                dest.writeInt(version)
                InputField.CODER.writeBody(spec.cityInputField, dest)
                dest.writeInt(version)
                InputField.CODER.writeBody(spec.streetInputField, dest)
                dest.writeInt(version)
                InputField.CODER.writeBody(spec.numberInputField, dest)
                // writeObject receives the nullable addressData with its own serializer, matching
                // the readObject call in readValue.
                dest.writeObject(spec.addressData, ProfileCertificateAddressData.SERIALIZER)
                dest.writeString(spec.filePath)
            }
        }
    }
}
