/*
 * Carries one entrance-activation step: the nearest station, an optional server id, price and fare
 * info, and a required context string. @JvmField exposes each value as a plain public field to
 * Java callers. Parcelling writes the five values in a fixed order that the creator reads back
 * unchanged. The step interface it implements supplies the writeToParcel and describeContents
 * contract.
 */
package com.cytadex.app.mot.model

import android.os.Parcel
import android.os.Parcelable.Creator
import com.cytadex.network.model.ServerId

class MotConfirmationStep(
    @JvmField val nearestStationInfo: MotNearestStationInfo,
    @JvmField val serverId: ServerId?,
    @JvmField val activationPrice: MotActivationPrice?,
    @JvmField val fareInfo: MotActivationFareInfo?,
    @JvmField val activationContext: String
) : MotEntranceActivationStep {

    /**
     * This order must match ConfirmationStepCreator.createFromParcel exactly, or every later read
     * lands on the wrong value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(nearestStationInfo, flags)
        dest.writeParcelable(serverId, flags)
        dest.writeParcelable(activationPrice, flags)
        dest.writeParcelable(fareInfo, flags)
        dest.writeString(activationContext)
    }

    override fun describeContents() = 0

    class ConfirmationStepCreator : Creator<MotConfirmationStep> {

        /**
         * Station info and context are asserted non-null. Server id, price and fare info may come
         * back null because writeParcelable accepts null and records it.
         */
        override fun createFromParcel(parcel: Parcel): MotConfirmationStep {
            return MotConfirmationStep(
                parcel.readParcelable<MotNearestStationInfo>(MotConfirmationStep::class.java.classLoader)!!,
                parcel.readParcelable(MotConfirmationStep::class.java.classLoader),
                parcel.readParcelable(MotConfirmationStep::class.java.classLoader),
                parcel.readParcelable(MotConfirmationStep::class.java.classLoader),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<MotConfirmationStep>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Creator<MotConfirmationStep> = ConfirmationStepCreator()
    }
}
