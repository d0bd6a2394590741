package com.cytadex.data.arrivals.model

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

import com.cytadex.core.model.time.UtcTime

import java.io.IOException

/**
 * An arrival of a transit.
 *
 * @property status The status of the arrival.
 * @property staticTime The static time of arrival.
 * @property statisticalTime A time that was calculated based on statistical data.
 * @property realTime An accurate real time information on arrival.
 * @property realTimeCertainty the certainty level of [realTime] arrival times.
 * @property isRealTimeDropped Whether the real time information was dropped.
 * @property tripInfo Information about the trip this arrival relates to.
 * @property platformName The platform name from which the trip departs - can be null if not known.
 * @property vehicleLocation The [ArrivalVehicleLocation] - can be null.
 * @property vehicleAttributes Additional information on the transit.
 * @property trafficStatus The current road traffic congestion status.
 * @property stopEmbarkation Information about how to embark a transit at the arrived stop.
 */
class Arrival(
  val status: ArrivalStatus,
  val staticTime: UtcTime,
  val statisticalTime: UtcTime?,
  val realTime: UtcTime?,
  val realTimeCertainty: ArrivalCertainty?,
  val isRealTimeDropped: Boolean,
  val tripInfo: ArrivalTripInfo,
  val platformName: String?,
  val vehicleLocation: ArrivalVehicleLocation?,
  val vehicleAttributes: ArrivalVehicleAttributes?,
  val trafficStatus: ArrivalTrafficStatus?,
  val stopEmbarkation: ArrivalStopEmbarkation,
) : Comparable<Arrival> {

  /**
   * Returns [realTime] if available, otherwise [statisticalTime] if available, otherwise
   * [staticTime].
   */
  val effectiveTime: UtcTime
    get() = realTime ?: statisticalTime ?: staticTime

  /**
   * Ordering uses only effectiveTime, so two arrivals that differ in every other field compare as
   * 0.
   */
  override fun compareTo(other: Arrival): Int = effectiveTime.compareTo(other.effectiveTime)

  /**
   * The default name is the class's JVM name, so renaming or moving Arrival changes the name this
   * codec uses.
   */
  class ArrivalCoder(name: String = Arrival::class.java.name, version: Int = 0) :
    ObjectCodec<Arrival>(name, version) {
    // Only version 0 is accepted. Changing the field layout requires a new version, and read must
    // handle it.
    override fun isVersionSupported(version: Int): Boolean = version == 0

    @Throws(IOException::class)
    override fun read(source: ReadableSource, version: Int): Arrival {
      // Fields are read in exactly the order write emits them. Adding, removing or reordering a
      // field must change both methods together, or later fields are decoded from the wrong bytes.
      val status = source.readObject(ArrivalStatus.Coder)
      val staticTime = source.readObject(UtcTime.SERIALIZER) as UtcTime
      val statisticalTime = source.readNullableObject(UtcTime.SERIALIZER) as UtcTime?
      val realTime = source.readNullableObject(UtcTime.SERIALIZER) as UtcTime?
      val realTimeCertainty = source.readNullableObject(ArrivalCertainty.Coder)
      // This is a plain boolean with no null marker, unlike the nullable objects around it.
      val isRealTimeDropped = source.readBoolean()
      val tripInfo = source.readObject(ArrivalTripInfo.CODER)
      val platformName = source.readString()
      val vehicleLocation = source.readNullableObject(ArrivalVehicleLocation.CODER)
      val vehicleAttributes = source.readNullableObject(ArrivalVehicleAttributes.CODER)
      val trafficStatus = source.readNullableObject(ArrivalTrafficStatus.Coder)
      val stopEmbarkation = source.readObject(ArrivalStopEmbarkation.CODER)

      return Arrival(
        status,
        staticTime,
        statisticalTime,
        realTime,
        realTimeCertainty,
        isRealTimeDropped,
        tripInfo,
        platformName,
        vehicleLocation,
        vehicleAttributes,
        trafficStatus,
        stopEmbarkation,
      )
    }

    @Throws(IOException::class)
    override fun writeBody(obj: Arrival, target: WritableTarget) {
      // The nullable or non-null call used for each field must match the matching read call,
      // because the two encodings are not interchangeable.
      target.writeObject(obj.status, ArrivalStatus.Coder)
      target.writeObject(obj.staticTime, UtcTime.SERIALIZER)
      target.writeNullableObject(obj.statisticalTime, UtcTime.SERIALIZER)
      target.writeNullableObject(obj.realTime, UtcTime.SERIALIZER)
      target.writeNullableObject(obj.realTimeCertainty, ArrivalCertainty.Coder)
      target.writeBoolean(obj.isRealTimeDropped)
      target.writeObject(obj.tripInfo, ArrivalTripInfo.CODER)
      target.writeString(obj.platformName)
      target.writeNullableObject(obj.vehicleLocation, ArrivalVehicleLocation.CODER)
      target.writeNullableObject(obj.vehicleAttributes, ArrivalVehicleAttributes.CODER)
      target.writeNullableObject(obj.trafficStatus, ArrivalTrafficStatus.Coder)
      target.writeObject(obj.stopEmbarkation, ArrivalStopEmbarkation.CODER)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Arrival) return false

    if (status != other.status) return false
    if (staticTime != other.staticTime) return false
    if (statisticalTime != other.statisticalTime) return false
    if (realTime != other.realTime) return false
    if (realTimeCertainty != other.realTimeCertainty) return false
    if (isRealTimeDropped != other.isRealTimeDropped) return false
    if (tripInfo != other.tripInfo) return false
    if (platformName != other.platformName) return false
    if (vehicleLocation != other.vehicleLocation) return false
    if (vehicleAttributes != other.vehicleAttributes) return false
    if (trafficStatus != other.trafficStatus) return false
    if (stopEmbarkation != other.stopEmbarkation) return false

    return true
  }

  /**
   * Hashes the same twelve fields that equals compares. Any field added to equals must be hashed
   * here too, or equal arrivals could land in different hash buckets.
   */
  override fun hashCode(): Int {
    var result = status.hashCode()
    result = 31 * result + staticTime.hashCode()
    result = 31 * result + (statisticalTime?.epochMilliseconds?.hashCode() ?: 0)
    result = 31 * result + (realTime?.epochMilliseconds?.hashCode() ?: 0)
    result = 31 * result + (realTimeCertainty?.hashCode() ?: 0)
    result = 31 * result + isRealTimeDropped.hashCode()
    result = 31 * result + tripInfo.hashCode()
    result = platformName.hashCode() + 31 * result
    result = 31 * result + (vehicleLocation?.hashCode() ?: 0)
    result = 31 * result + (vehicleAttributes?.hashCode() ?: 0)
    result = 31 * result + (trafficStatus?.hashCode() ?: 0)
    result = 31 * result + stopEmbarkation.hashCode()

    return result
  }

  override fun toString(): String {
    return "Arrival(" +
      "status=$status, " +
      "staticTime=$staticTime, " +
      "statisticalTime=$statisticalTime, " +
      "realTime=$realTime, " +
      "realTimeCertainty=$realTimeCertainty, " +
      "isRealTimeDropped=$isRealTimeDropped, " +
      "tripInfo=$tripInfo, " +
      "platformName=$platformName, " +
      "vehicleLocation=$vehicleLocation, " +
      "vehicleAttributes=$vehicleAttributes, " +
      "trafficStatus=$trafficStatus, " +
      "stopEmbarkation=$stopEmbarkation" +
      ")"
  }

  companion object {
    /**
     * This is a single shared codec instance with the default name and version 0.
     */
    val coder = ArrivalCoder()
  }
}
