/*
 * Describes a navigation session: its id, its timestamp and expiration in epoch milliseconds, its
 * legs, critical areas, navigation mode and itinerary id, and it is labeled by its id.
 * NavigableSessionCoder writes and reads these fields in one fixed order. Each time is wrapped as
 * a UtcTime preceded by the time serializer's version, and the itinerary id is preceded by its
 * codec's version. Only version 0 is readable.
 */
package app.navigation.session

import codec.ObjectCodec
import codec.ReadableSource
import codec.WritableTarget
import app.common.Labeled
import com.cytadex.core.model.geo.Geofence
import com.cytadex.core.model.time.UtcTime
import com.cytadex.core.navigation.model.NavigationLeg
import com.cytadex.core.navigation.model.NavigationMode
import com.cytadex.data.tripplan.model.ItineraryId
import java.io.IOException

class NavigableSession(
  val navigableId: String,
  val timestamp: Long,
  val legs: List<NavigationLeg>,
  val criticalAreas: List<Geofence>,
  val expiration: Long,
  val navigationMode: NavigationMode,
  val itineraryId: ItineraryId,
) : Labeled {

  /**
   * The label is the id itself.
   */
  override val label: String get() = navigableId

  companion object {
    @JvmField
    val CODER =
      NavigableSessionCoder(NavigableSession::class.java.name, 0)
  }

  class NavigableSessionCoder(name: String, version: Int) : ObjectCodec(name, version) {
    override fun canRead(version: Int) = version == 0

    @Throws(IOException::class)
    override fun readBody(source: ReadableSource, version: Int): Any {
      val idValue: String = source.readNonNullString()
      val timestamp = (UtcTime.SERIALIZER.read(source) as UtcTime).epochMilliseconds
      // The !! turns a null collection result into a NullPointerException instead of a null list.
      val legs: List<NavigationLeg> = source.readNonNullCollectionNonNull(NavigationLeg.CODER)!!
      val criticalAreas: List<Geofence> = source.readNonNullCollectionNonNull(Geofence.CODER)!!
      val expiration = (UtcTime.SERIALIZER.read(source) as UtcTime).epochMilliseconds
      val mode: NavigationMode = NavigationMode.Coder.read(source) as NavigationMode
      val itineraryId: ItineraryId = ItineraryId.CODER.read(source) as ItineraryId

      val navigableId = idValue
      return NavigableSession(
        navigableId, timestamp, legs, criticalAreas, expiration, mode, itineraryId
      )
    }

    @Throws(IOException::class)
    override fun writeBody(value: Any, target: WritableTarget) {
      val obj: NavigableSession = value as NavigableSession

      // The order here must match readBody exactly: id, timestamp, legs, critical areas,
      // expiration, mode, itinerary id.
      target.writeString(obj.navigableId)
      val utcTime = UtcTime(obj.timestamp)
      val timeCodec = UtcTime.SERIALIZER
      target.writeInt(timeCodec.version)
      timeCodec.writeBody(utcTime, target)
      target.writeCollection(obj.legs, NavigationLeg.CODER)
      target.writeCollection(obj.criticalAreas, Geofence.CODER)
      val utcTime2 = UtcTime(obj.expiration)
      val timeCodec2 = UtcTime.SERIALIZER
      target.writeInt(timeCodec2.version)
      timeCodec2.writeBody(utcTime2, target)
      val mode = obj.navigationMode
      // The mode goes through NavigationMode.Coder.write as a whole, unlike itineraryId, whose
      // version and body are written separately.
      NavigationMode.Coder.write(mode, target)
      val itineraryId = obj.itineraryId
      val itineraryCodec = ItineraryId.CODER
      target.writeInt(itineraryCodec.version)
      itineraryCodec.writeBody(itineraryId, target)
    }
  }
}
