/*
 * Stand-in for the banner ad slot: ad services are not rebuilt here, so the slot loads no ad and
 * takes no room.
 */
package adview

import androidx.compose.runtime.Composable
import com.cytadex.lib.ads.AdSource

/** The banner ad of [source]; with no ad service, nothing is shown. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun AdView(source: AdSource) {
}
