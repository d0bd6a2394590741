/*
 * Grades road congestion around a vehicle and makes it both codable, through the shared EnumCoder
 * in Coder, and Parcelable, writing only the constant's name.
 */
package com.cytadex.data.arrivals.model

import android.os.Parcel
import android.os.Parcelable

import serialization.EnumCoder

/** Road traffic congestion around the vehicle. */
enum class ArrivalTrafficStatus : Parcelable {
  NO_TRAFFIC,
  MEDIUM_TRAFFIC,
  HEAVY_TRAFFIC;

  class ArrivalTrafficStatusCoder(
    type: Class<ArrivalTrafficStatus> = ArrivalTrafficStatus::class.java,
    values: Array<ArrivalTrafficStatus> = values(),
  ) : EnumCoder<ArrivalTrafficStatus>(type, values)

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(name)
  }

  class ArrivalTrafficStatusCreator : Parcelable.Creator<ArrivalTrafficStatus> {
    override fun createFromParcel(parcel: Parcel): ArrivalTrafficStatus {
      // Reverses writeToParcel by looking up the written name with valueOf; a null string fails
      // the !! check and an unknown name makes valueOf throw.
      return ArrivalTrafficStatus.valueOf(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<ArrivalTrafficStatus?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    val Coder = ArrivalTrafficStatusCoder()
    @JvmField val CREATOR = ArrivalTrafficStatusCreator()
  }
}
