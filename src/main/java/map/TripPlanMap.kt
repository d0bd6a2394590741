/*
 * Stand-in for the trip plan's map: a map renderer and its tiles (a map service) are not rebuilt
 * here. It draws the map's content alone, fitted to the box: the two route lines and the origin,
 * destination and intermediate stop markers, on a plain ground.
 */
package map

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.feature.tripplan.model.MapUiState

@Composable
fun TripPlanMap(mapUiState: MapUiState, modifier: Modifier = Modifier) {
    val points = listOfNotNull(mapUiState.start, mapUiState.end, mapUiState.selected) +
        mapUiState.line?.points.orEmpty() + mapUiState.outline?.points.orEmpty()
    Canvas(modifier.fillMaxSize().background(Color(0xFFE8EAE3))) {
        if (points.isEmpty()) return@Canvas
        val minLat = points.minOf { it.latitudeE6 }
        val maxLat = points.maxOf { it.latitudeE6 }
        val minLon = points.minOf { it.longitudeE6 }
        val maxLon = points.maxOf { it.longitudeE6 }
        val margin = size.minDimension * 0.1f
        val scale = minOf(
            (size.width - 2 * margin) / maxOf(maxLon - minLon, 1),
            (size.height - 2 * margin) / maxOf(maxLat - minLat, 1),
        )
        // North up: a higher latitude is drawn higher.
        fun LatLonE6.toOffset() = Offset(
            margin + (longitudeE6 - minLon) * scale,
            size.height - margin - (latitudeE6 - minLat) * scale,
        )
        fun drawLine(line: List<LatLonE6>?, color: Color) {
            if (line.isNullOrEmpty()) return
            val path = Path()
            line.forEachIndexed { i, p -> p.toOffset().let { if (i == 0) path.moveTo(it.x, it.y) else path.lineTo(it.x, it.y) } }
            drawPath(path, color, style = Stroke(width = 4f * density))
        }
        drawLine(mapUiState.outline?.points, Color(0xFF7A8A99))
        drawLine(mapUiState.line?.points, Color(0xFF1565C0))
        mapUiState.start?.let { drawCircle(Color(0xFF2E7D32), 8f * density, it.toOffset()) }
        mapUiState.selected?.let { drawCircle(Color(0xFFF9A825), 8f * density, it.toOffset()) }
        mapUiState.end?.let { drawCircle(Color(0xFFC62828), 8f * density, it.toOffset()) }
    }
}
