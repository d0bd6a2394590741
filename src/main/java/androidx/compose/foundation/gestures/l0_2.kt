/*
 * Runs one of thirteen bodies chosen by the selector a. Each body casts the captured b and c and
 * the call argument to the types it expects, so mismatched values fail with ClassCastException at
 * the first cast. The bodies cover scroll input, a running float remainder, handle cleanup, ring
 * drawing, image and list setup, web-ticket loading, view tracking, database writes and overlay
 * painting. Branches 4 and 7 return the object they build, and every other branch returns Unit.
 * Only branch 1 changes captured state.
 */
package androidx.compose.foundation.gestures

import android.net.Uri
import android.view.View
import androidx.compose.foundation.lazy.g0_2
import androidx.compose.material3.p6_2
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.k1_2
import androidx.compose.runtime.n3_2
import androidx.compose.ui.graphics.b0_2
import androidx.compose.ui.graphics.c0_2
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import com.cytadex.app.ads.mapitem.DalviVikHolder
import com.cytadex.app.ads.mapitem.DalviVikView2
import com.cytadex.feature.tripplan.nogroup.ItinerariesNoGroupingState
import com.cytadex.feature.tripplan.nogroup.ItineraryItemContent
import com.cytadex.feature.tripplan.nogroup.ItineraryItemKey
import com.cytadex.feature.tripplan.nogroup.ItineraryItemType
import com.cytadex.request.RequestContext
import com.cytadex.ticketing.purchase.web.PurchaseWebTicketViewModel
import com.cytadex.ticketing.purchase.web.WebPurchaseJsInterface
import com.cytadex.ticketing.ticket.web.WebTicketDetails
import com.cytadex.ticketing.ticket.web.WebTicketDetailsActivity
import components.ComponentContextWrapper
import database.DatabaseConnection
import app.dispatch.DispatchRunnable
import drawing.ContentDrawingScope
import drawing.DrawingScope
import drawing.FillStyle
import drawing.StrokeStyle
import geometry.OffsetMath
import app.googlepay.bridge.GooglePayBridge
import handles.ResourceHandle
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.JobSupport
import app.request.ErrorCodes
import app.request.ImageRequest
import app.resources4.StringResources
import scheduling.PostDelayedHost
import app.shapes.db.ShapeSegmentDaoImpl
import storage.ConnectionArgs
import storage.ConnectionTask
import tokens.SizeTokens
import tracking.ViewTracker
import tracking.ViewTrackerDisposer
import units.DpValueBox

/**
 * Function object shared by several lambdas: [a] selects the body to run,
 * [b] and [c] hold the values that body captured.
 */
class l0_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
) : Function1<Any?, Any?> {
    override operator fun invoke(arg: Any?): Any? = when (a) {
        0 -> {
            val scrollState = b as z_2
            val config = c as p0_2
            val event = arg as j_2.b_2
            // A true event.b flips the sign so the scaled offset points the opposite way, and
            // false leaves it unchanged.
            val direction = if (event.b) -1.0f else 1.0f
            val position = event.a
            // Keep only the component along the configured orientation.
            val cursorOffset = if (config.d == Orientation.Horizontal)
                OffsetMath.axisOffset(position, 0.0f, 1)
            else OffsetMath.axisOffset(position, 0.0f, 2)
            scrollState.b(1, OffsetMath.scaledBy(cursorOffset, direction))
            Unit
        }

        1 -> {
            val remaining = b as Ref.FloatRef
            val onValue = c as (Float) -> Any?
            val delta = arg as Float
            // The FloatRef is shared across calls, so deltas accumulate: starting at 10, deltas of
            // 3 then 2 pass 7 then 5 to onValue.
            remaining.element -= delta
            onValue(remaining.element)
            Unit
        }

        2 -> {
            val onDismiss = b as () -> Any?
            val shouldClose = c as (() -> Any?)?
            val handle = arg as ResourceHandle
            // onDismiss runs before the close check, so it still fires when shouldClose returns
            // false and the handle stays open.
            onDismiss()
            // Without a check the handle is always closed.
            if (shouldClose == null || shouldClose() as Boolean) {
                handle.close()
            }
            Unit
        }

        3 -> {
            val colorState = b as n3_2<*>
            val dotRadiusState = c as n3_2<*>
            val scope = arg as DrawingScope
            val strokeWidth = scope.toPx(p6_2.c)
            val color = (colorState.value as b0_2).a
            val outerSize = SizeTokens.outerSize
            val half = 2f
            // The stroke is centred on the circle's path, so taking half the stroke off the radius
            // keeps the ring's outer edge at half of outerSize. For example, with 10px and a 2px
            // stroke, the path radius is 9 and the stroke spans 8 to 10.
            val radius = scope.toPx(outerSize / half)
            val halfStroke = strokeWidth / half
            DrawingScope.drawCircle(scope, color, radius - halfStroke, 0L, StrokeStyle(strokeWidth, 0.0f, 0, 0, 30), 108)
            // The inner dot is filled only for a positive dot radius, and its radius is also
            // reduced by half the stroke width.
            if (DpValueBox.compare((dotRadiusState.value as DpValueBox).value, 0.0f) > 0) {
                DrawingScope.drawCircle(
                    scope,
                    (colorState.value as b0_2).a,
                    scope.toPx((dotRadiusState.value as DpValueBox).value) - halfStroke,
                    0L,
                    FillStyle.DEFAULT,
                    108,
                )
            }
            Unit
        }

        4 -> {
            val contextWrapper = b as ComponentContextWrapper
            val adHolder = c as DalviVikHolder
            val requestContext = arg as RequestContext
            val session = requestContext.session
            val source = adHolder.source
            val urlResId = source.urlResId
            val protocolVersion = source.protocolVersion
            // The URI joins the CDN base path string with the holder source's resource id, its
            // protocol version and the request session.
            val uri: Uri = ImageRequest.createResourceUri(
                contextWrapper,
                StringResources.server_path_cdn_resources_base_path,
                urlResId,
                protocolVersion,
                session,
                null,
            )
            // Returns the built ImageRequest, typed for DalviVikView2, rather than Unit.
            ImageRequest(requestContext, uri, DalviVikView2::class.java)
        }

        5 -> {
            val state = b as ItinerariesNoGroupingState.Success
            val itemState = c as k1_2<*>
            val listScope = arg as g0_2
            val itineraries = state.itineraries
            val keyFactory = androidx.compose.foundation.pager.b_2(6)
            val size = itineraries.size
            val itemKey = ItineraryItemKey(0, keyFactory, itineraries)
            val itemType = ItineraryItemType(itineraries, 0)
            val itemContent = ItineraryItemContent(itineraries, itemState)
            // Registers one entry per itinerary; the key, type and content factories all read the
            // same itineraries list, and the content also gets itemState.
            listScope.a(size, itemKey, itemType, ComposableLambdaImpl(true, 2039820996, itemContent))
            Unit
        }

        6 -> {
            val activity = b as WebTicketDetailsActivity
            val job: JobSupport = c as kotlinx.coroutines.m0_2
            val error = arg as Throwable?
            activity.progressBar?.visibility = 8
            // A null error means the job finished, so its result can be read as WebTicketDetails.
            if (error == null) {
                val details = job.N() as WebTicketDetails
                val webView = activity.webView
                // Both interfaces are added only when a web view exists and the details ask for
                // exposure, and they are added before loadUrl because WebView exposes added
                // objects only to pages loaded after the call.
                if (webView != null && details.isExposeJSInterface) {
                    val purchaseViewModel = activity.purchaseViewModel.value as PurchaseWebTicketViewModel
                    val paymentContext = details.paymentContext
                    val analyticKey = details.analyticKey
                    val jsHost = WebPurchaseJsInterface.Host(activity, null)
                    val purchaseJsInterface = WebPurchaseJsInterface(
                        jsHost,
                        webView,
                        purchaseViewModel,
                        paymentContext,
                        analyticKey,
                        "WebTicketDetailsActivity",
                    )
                    // Stored on the activity as paymentCallback, then exposed to page scripts
                    // under the name cytadex.
                    activity.paymentCallback = purchaseJsInterface
                    webView.addJavascriptInterface(purchaseJsInterface, "cytadex")
                    val bridgeWebView = activity.webView
                    val paymentDataLauncher = activity.paymentDataLauncher
                    val bridgeHost = GooglePayBridge.Host(activity, null)
                    val googlePayBridge = GooglePayBridge(bridgeHost, bridgeWebView, paymentDataLauncher, "WebTicketDetailsActivity")
                    // The Google Pay bridge is kept as dialogController and exposed under
                    // cytadex_gpay, next to the purchase interface.
                    activity.dialogController = googlePayBridge
                    webView.addJavascriptInterface(googlePayBridge, "cytadex_gpay")
                }
                val currentWebView = activity.webView
                // The URL loads with the details' extra headers whether or not the interfaces were
                // added; with no web view, nothing loads.
                currentWebView?.loadUrl(details.url, details.additionalHeaders)
            } else {
                // On failure no page loads, and the error dialog is shown through the fragment
                // manager with a null tag.
                ErrorCodes.createErrorDialog(activity, null, error).show(activity.supportFragmentManager, null)
            }
            Unit
        }

        7 -> {
            val tracker = b as ViewTracker
            val view = c as View
            arg as androidx.compose.runtime.m0_2
            tracker.attach(view)
            // Returns the disposer rather than Unit, built from the same tracker and view that
            // were just attached.
            ViewTrackerDisposer(tracker, view)
        }

        8 -> {
            val task = b as ConnectionTask
            val args = c as ConnectionArgs
            val connection = arg as DatabaseConnection
            task.operation.run(connection, args)
            Unit
        }

        9 -> {
            val output = b as androidx.work.e_2
            val id = c as String
            val connection = arg as DatabaseConnection
            val statement = connection.prepare("UPDATE workspec SET output=? WHERE id=?")
            // Parameters are 1-based: 1 takes the blob encoded from output and 2 the id; if no
            // workspec row has that id, the UPDATE changes nothing.
            try {
                statement.bindBlob(1, androidx.work.e_2.b_2.c(output))
                statement.bindText(2, id)
                statement.step()
            } finally {
                // Closing in finally releases the statement even if binding or step throws.
                statement.close()
            }
            Unit
        }

        // The Throwable argument is ignored, so the runnable is removed from the handler whether
        // completion was normal or failed.
        10 -> {
            val host = b as PostDelayedHost
            val runnable = c as DispatchRunnable
            arg as Throwable?
            host.handler.removeCallbacks(runnable)
            Unit
        }

        // Content is drawn first, so the painter is painted over it.
        11 -> {
            val painter = b as Painter
            val colorFilter = c as c0_2?
            val scope = arg as ContentDrawingScope
            scope.drawContent()
            // Centre the painter on the top corner at the end of the layout direction.
            val left = if (scope.layoutDirection == LayoutDirection.Ltr)
                // Sizes are packed in a Long as float bits, with width in the high 32 bits and
                // height in the low 32. With a width of 100 and a painter width of 24, LTR gives
                // left 88 and RTL gives -12, putting the painter's centre on the edge.
                Float.fromBits((scope.size() shr 32).toInt()) - Float.fromBits((painter.e() shr 32).toInt()) / 2
            else -Float.fromBits((painter.e() shr 32).toInt()) / 2
            // For a painter height of 16, this moves it up by 8.
            val top = -Float.fromBits((painter.e() and 0xffffffffL).toInt()) / 2
            scope.drawContext().transform.translate(left, top)
            // The translation is undone in finally, so drawing after this lambda is not shifted
            // even when the painter throws.
            try {
                painter.d(scope, painter.e(), 1.0f, colorFilter)
            } finally {
                scope.drawContext().transform.translate(-left, -top)
            }
            Unit
        }

        else -> {
            // Any selector outside 0 to 11 lands here, and all items are written through the DAO's
            // adapter on the given connection.
            val dao = b as ShapeSegmentDaoImpl
            val items = c as Collection<*>
            val connection = arg as DatabaseConnection
            dao.adapter.writeAll(connection, items)
            Unit
        }
    }
}
