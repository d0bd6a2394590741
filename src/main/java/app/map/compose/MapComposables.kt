/*
 * Draws a trip map. updateCamera builds a map state that is remembered per MapUiState and aims its
 * camera at the route bounds or at one endpoint. It then passes remembered marker states and point
 * lists to GoogleMapContent, which renders them through MapOverlayContent inside MapHost. Each
 * remembered value is rebuilt only when its own input changes.
 */
package app.map.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.theme.LocalCytadexColors as LocalAppColors
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.b_2
import com.google.maps.android.compose.j1_2
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.commons.geo.Polyline
import com.cytadex.feature.tripplan.model.MapUiState
import immutable.StableList
import immutable.toStableList
import mapsupport.MapHost
import mapsupport.toLatLng
import mapsupport.toLatLngBounds
import metrics.DimensionUtils
import kotlin.math.ceil

internal object MapComposables {
  @Composable
  fun GoogleMapContent(
    googleMapState: b_2,
    startMarker: MarkerState?,
    endMarker: MarkerState?,
    selectedMarker: MarkerState?,
    linePoints: StableList<LatLng>?,
    outlinePoints: StableList<LatLng>?,
    modifier: Modifier?,
  ) {
    MapHost(modifier, false, googleMapState, null, null, null) {
      MapOverlayContent(
        startMarker = startMarker,
        endMarker = endMarker,
        selectedMarker = selectedMarker,
        linePoints = linePoints,
        outlinePoints = outlinePoints
      )
    }
  }

  @Composable
  fun updateCamera(map: MapUiState, modifier: Modifier?) {
    // Keyed on map: a different MapUiState builds a new state and recomputes the camera.
    val googleMapState = remember(map) {
      b_2.a_2.a().apply {
        val localData = map.line
        if (localData != null) {
          var bounds2 = localData.getBounds().toLatLngBounds()
          // With an outline, the bounds grow to take in its northeast and southwest corners so
          // both shapes fit; otherwise bounds2 stays the line's bounds.
          map.outline?.let { other ->
            bounds2.including(other.getBounds().toLatLngBounds().northeast)
              .including(other.getBounds().toLatLngBounds().southwest)
          }?.let {
            bounds2 = it
          }
          // The padding passed with the bounds is 72 converted by DimensionUtils.toPixels and
          // rounded up, so 189.2 becomes 190.
          val dimensionPixelSize = ceil(DimensionUtils.toPixels(72.0f, 1)).toInt()
          val cameraUpdateForLatLngBounds =
            CameraUpdateFactory.newLatLngBounds(bounds2, dimensionPixelSize)
          // Holding d's lock: when e has a value the update is applied with moveCamera, otherwise
          // it is stored in f; g is set to null either way.
          synchronized(this.d) {
            val map2 = this.e.value
            this.g.value = null
            if (map2 == null) {
              val pendingMovement = this.f.value
              this.f.value =
                com.google.maps.android.compose.a_2(cameraUpdateForLatLngBounds)
            } else {
              map2.moveCamera(cameraUpdateForLatLngBounds)
            }
          }
        } else {
          // No line data.
          val location = map.end ?: map.start
          if (location != null) {
            b(
              CameraPosition.fromLatLngZoom(location.toLatLng(), 17.0f)
            )
          }
        }
      }
    }
    GoogleMapContent(
      googleMapState = googleMapState,
      startMarker = rememberMarkerPosition(map.start),
      endMarker = rememberMarkerPosition(map.end),
      selectedMarker = rememberMarkerPosition(map.selected),
      linePoints = rememberPolylinePoints(map.line),
      outlinePoints = rememberPolylinePoints(map.outline),
      modifier = modifier
    )
  }

  @Composable
  fun drawPoints(points: StableList<LatLng>) {
    j1_2.a(
      points,
      LocalAppColors.current.lineColor,
      null,
      2,
      null,
      false,
      null
    )
  }

  @Composable
  fun rememberMarkerPosition(position: LatLonE6?): MarkerState? {
    // A null position gives null instead of a marker state.
    return remember(position) {
      position?.toLatLng()?.let { MarkerState(it) }
    }
  }

  @Composable
  fun rememberPolylinePoints(polyline: Polyline?): StableList<LatLng>? {
    return remember(polyline) {
      polyline?.getPoints()?.asSequence()?.map {
        it.toLatLng()
      }?.toStableList()
    }
  }
}
