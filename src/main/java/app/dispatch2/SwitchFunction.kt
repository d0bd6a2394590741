/*
 * Runs one of many small one-argument callbacks, picked by an integer code: cases 0 to 27, plus a
 * fallback branch for any other code. The captured target and the code are fixed at construction,
 * so a given instance runs the same branch on every call, and only the argument changes between
 * calls. Each branch casts the target and the argument to the types it needs, so a mismatched pair
 * fails with a cast exception rather than falling through. The branches cover drawing a shape's
 * border into a cached bitmap or path, shutting down a recomposer, finishing jobs, pushing values
 * into view-model state, and filling a line-and-stop selection list.
 */
package app.dispatch2

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.foundation.BorderCache
import androidx.compose.foundation.BorderModifierNode
import androidx.compose.foundation.gestures.ScrollableContainerNode
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSimple
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import collections.CollectionUtils
import com.braze.BrazeUser
import com.braze.enums.Gender
import com.braze.ui.UserJavascriptInterfaceBase
import com.cytadex.CytadexBaseComponentActivity
import com.cytadex.app.AttrIds
import com.cytadex.app.StringResourceIds
import com.cytadex.app.ViewIds
import com.cytadex.app.ads.reward.ActionClickListener
import com.cytadex.app.ads.reward.MultiActionClickListener
import com.cytadex.app.home.dashboard.PackageSection
import com.cytadex.app.tod.cancellation.TodCancelFeeDialogInfo
import com.cytadex.app.tod.cancellation.TodOrderId
import com.cytadex.app.tod.center.subscriptions.TodWeeklySubscriptionDetailsFragment
import com.cytadex.commons.view.list.FixedListView
import com.cytadex.design.view.list.AbstractListItemView
import com.cytadex.design.view.list.ListItemView
import com.cytadex.design.view.swipebutton.SwipeButton
import com.cytadex.feature.settings.metro.MetroSelectionViewModel
import com.cytadex.l10n.LinePresentation
import com.cytadex.l10n.LinePresentationType
import com.cytadex.metroentities.MetroEntityIndex
import com.cytadex.network.model.ServerId
import com.cytadex.payment.account.model.PaymentAccount
import com.cytadex.payment.contacts.PaymentAccountAddContactActivity
import com.cytadex.payment.wallet.widget.MyWalletViewModel
import com.cytadex.ticketing.ticket.TicketDisputeActivity
import com.cytadex.ticketing.wallet.widget.PayAsYouGoViewModel
import com.cytadex.transit.TransitLine
import com.cytadex.transit.TransitStop
import com.cytadex.util.CurrencyAmount
import com.cytadex.web.WebViewActivity
import app.payment.phone.BaseContactFragment
import encoding.HexFormat
import engine.JobHolder
import app.request.ErrorCodes
import io.ktor.client.engine.HttpClientEngine
import itinerary.ItineraryEntity
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.min
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob
import app.resources4.MetroContext
import cancellation.CancelOrderDialogFragment
import app.lines.selection.LineOrStopSelectionDialog
import app.resources.StringIds
import subscription.ActivitySubscription
import text.TextSubstitutionNode
import app.itinerary.raw.RawItineraryEntity
import app.util3.LoadResult
import app.util3.StringUtils2

/**
 * A single function object that runs one of several small callbacks, chosen by [kind],
 * against the object held in [target].
 */
class SwitchFunction(@JvmField val target: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {
    /**
     * The return value depends on the branch: Unit for pure side effects, a Boolean for
     * predicates, and a DrawResult, lookup result, pair or null for the rest.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Assigns the incoming tint list straight to the button's image view; the branch
                // does nothing else.
                val swipeButton = target as SwipeButton
                val tintList = p1 as ColorStateList?
                swipeButton.imageView.imageTintList = tintList
                return Unit
            }
            1 -> {
                // Border drawing for a modifier node: it works out a pixel stroke width from the
                // node's width and the draw density, then picks a drawing strategy from the
                // outline its shape produces.
                val node = target as BorderModifierNode
                val scope = p1 as CacheDrawScope
                val drawResult: DrawResult
                // The border is only built when the width in pixels is not negative and both sides
                // of the drawing area are larger than zero; otherwise the else branch supplies a
                // different content callback.
                if (scope.density * node.width.value >= 0.0f && scope.size.minDimension > 0.0f) {
                    // A zero width border is drawn as a one pixel hairline
                    val widthPx = if (node.width == Dp(0.0f)) 1.0f else ceil(scope.density * node.width.value)
                    // Caps the stroke at half the smaller side, rounded up. For example, at
                    // density 2 a 1.5dp width gives 3px, and on a 4x10 area the cap ceil(4/2)=2
                    // reduces the stroke to 2.
                    val strokeWidth = min(widthPx, ceil(scope.size.minDimension / 2))
                    // Half the stroke is the inset that keeps a centred stroke inside the bounds.
                    // For example, a 4px stroke on 100x40 gives a top-left of (2,2) and a size of
                    // 96x36.
                    val halfStroke = strokeWidth / 2
                    val topLeft = Offset(halfStroke, halfStroke)
                    val borderSize = Size(scope.size.width - strokeWidth, scope.size.height - strokeWidth)
                    // The doubled width is used for the Generic path stroke, where the outer half
                    // is later masked away, and for the fill test below.
                    val fillStrokeWidth = strokeWidth * 2
                    // The stroke covers the whole shape, so the area is filled instead
                    val fillArea = fillStrokeWidth > scope.size.minDimension
                    // The scope itself is passed as the density, so the outline is built for the
                    // current size and layout direction.
                    val outline = node.shape.createOutline(scope.size, scope.layoutDirection, scope)
                    // Each outline kind produces its DrawResult through onDrawWithContent, so the
                    // border callback runs together with the node's content.
                    drawResult = when (outline) {
                        is Outline.Generic -> {
                            val brush = node.brush
                            val path = outline.path
                            if (fillArea) {
                                // In the fill case the outline and brush go to a separate content
                                // callback, and no offscreen bitmap is built.
                                scope.onDrawWithContent(androidx.activity.compose.d_2(4, outline, brush))
                            } else {
                                val colorFilter: ColorFilter?
                                val config: ImageBitmapConfig
                                // A solid brush only needs coverage, so it renders into an 8-bit
                                // alpha bitmap and later tints it through a SrcIn filter made from
                                // the brush colour at full alpha. Any other brush needs the full
                                // ARGB bitmap and no filter.
                                if (brush is SolidColor) {
                                    colorFilter = BlendModeColorFilter(brush.value.copy(alpha = 1.0f), BlendMode.SrcIn)
                                    config = ImageBitmapConfig.Alpha8
                                } else {
                                    colorFilter = null
                                    config = ImageBitmapConfig.Argb8888
                                }
                                // The path's bounds set both the offscreen bitmap size and the
                                // translation used when drawing into it.
                                val bounds = path.getBounds()
                                // The cache is created lazily on the node and kept there, so its
                                // path, bitmap, canvas and draw scope are reused across later
                                // draws.
                                if (node.borderCache == null) {
                                    node.borderCache = BorderCache()
                                }
                                val cache = node.borderCache!!
                                val maskPath = cache.borderPath ?: Path().also { cache.borderPath = it }
                                // The shared path is reset before it is rebuilt, because it still
                                // holds the mask from the previous draw.
                                maskPath.reset()
                                maskPath.addRect(bounds)
                                // The mask becomes the bounding rectangle minus the shape, which
                                // is the area just outside the outline.
                                maskPath.op(maskPath, path, PathOperation.Difference)
                                val bitmapRef = Ref.ObjectRef<ImageBitmap>()
                                // Both sides are rounded up. For example, bounds running from 0.5
                                // to 10.2 horizontally give a bitmap 10 pixels wide.
                                val bitmapSize = IntSize(
                                    ceil(bounds.right - bounds.left).toInt(),
                                    ceil(bounds.bottom - bounds.top).toInt()
                                )
                                val cachedBitmap = cache.imageBitmap
                                val cachedCanvas = cache.canvas
                                // An ARGB_8888 cached bitmap is accepted for either requested
                                // config; any other cached config must match exactly.
                                val compatibleConfig = cachedBitmap?.config == ImageBitmapConfig.Argb8888 ||
                                    cachedBitmap?.config == config
                                val imageBitmap: ImageBitmap
                                val bitmapCanvas: Canvas
                                // The cached bitmap and canvas are reused when both exist, the
                                // bitmap is at least as large as the layout size in each
                                // dimension, and its config is compatible.
                                if (cachedBitmap != null && cachedCanvas != null &&
                                    !(scope.size.width > cachedBitmap.width) &&
                                    !(scope.size.height > cachedBitmap.height) && compatibleConfig
                                ) {
                                    imageBitmap = cachedBitmap
                                    bitmapCanvas = cachedCanvas
                                } else {
                                    // Otherwise a new bitmap and canvas replace the cached ones,
                                    // so the next draw can reuse them.
                                    imageBitmap = ImageBitmap(bitmapSize.width, bitmapSize.height, config)
                                    cache.imageBitmap = imageBitmap
                                    bitmapCanvas = Canvas(imageBitmap)
                                    cache.canvas = bitmapCanvas
                                }
                                // The offscreen draw scope is also created once and stored in the
                                // cache.
                                val drawScope = cache.canvasDrawScope ?: CanvasDrawScope().also {
                                    cache.canvasDrawScope = it
                                }
                                val drawSize = bitmapSize.toSize()
                                // Drawing order matters here: clear the bitmap, shift so the
                                // bounds' top-left lands at the origin, stroke the path at double
                                // width, then erase with DstOut everything the outside mask
                                // covers, which leaves only the inner half of the stroke.
                                drawScope.draw(scope, scope.layoutDirection, bitmapCanvas, drawSize) {
                                    drawRect(Color.Black, size = drawSize, blendMode = BlendMode.Clear)
                                    translate(-bounds.left, -bounds.top) {
                                        drawPath(path, brush, style = Stroke(fillStrokeWidth))
                                        // The mask is scaled about the centre so it spans one
                                        // extra pixel across each dimension. For example, a 100px
                                        // width gives a factor of 1.01.
                                        scale((size.width + 1) / size.width, (size.height + 1) / size.height) {
                                            drawPath(maskPath, brush, blendMode = BlendMode.DstOut)
                                        }
                                    }
                                }
                                // The finished bitmap is prepared and stored in the ref before
                                // being handed to the content callback together with the bounds,
                                // size and colour filter.
                                imageBitmap.prepareToDraw()
                                bitmapRef.element = imageBitmap
                                scope.onDrawWithContent(
                                    androidx.compose.foundation.n_2(bounds, bitmapRef, bitmapSize, colorFilter)
                                )
                            }
                        }
                        is Outline.Rounded -> {
                            val brush = node.brush
                            val roundRect = outline.roundRect
                            // When all four corner radii are equal, a single corner radius
                            // describes the whole shape, and the stroke values go directly to a
                            // content callback without building a path.
                            if (roundRect.isSimple) {
                                val cornerRadius = roundRect.topLeftCornerRadius
                                val stroke = Stroke(strokeWidth)
                                scope.onDrawWithContent(
                                    androidx.compose.foundation.l_2(
                                        fillArea, brush, cornerRadius, halfStroke, strokeWidth, topLeft, borderSize, stroke
                                    )
                                )
                            } else {
                                // Corners that differ fall back to a path kept in the same lazily
                                // created cache.
                                if (node.borderCache == null) {
                                    node.borderCache = BorderCache()
                                }
                                val cache = node.borderCache!!
                                val maskPath = cache.borderPath ?: Path().also { cache.borderPath = it }
                                maskPath.reset()
                                // When the area is filled, the mask stays as the whole rounded
                                // rectangle.
                                maskPath.addRoundRect(roundRect)
                                // Otherwise an inner rounded rectangle, inset by the full stroke
                                // width on each side, is cut out of the outer one, which leaves a
                                // ring.
                                if (!fillArea) {
                                    val insetPath = Path()
                                    // For example, a 100x60 shape with a 4px stroke gives an inner
                                    // rectangle from (4,4) to (96,56).
                                    val right = roundRect.width - strokeWidth
                                    val bottom = roundRect.height - strokeWidth
                                    // Each inner corner radius is derived from the matching outer
                                    // radius and the stroke width.
                                    val topLeftRadius =
                                        androidx.compose.foundation.k_2.a(roundRect.topLeftCornerRadius, strokeWidth)
                                    val topRightRadius =
                                        androidx.compose.foundation.k_2.a(roundRect.topRightCornerRadius, strokeWidth)
                                    val bottomLeftRadius =
                                        androidx.compose.foundation.k_2.a(roundRect.bottomLeftCornerRadius, strokeWidth)
                                    val bottomRightRadius =
                                        androidx.compose.foundation.k_2.a(roundRect.bottomRightCornerRadius, strokeWidth)
                                    insetPath.addRoundRect(
                                        RoundRect(
                                            strokeWidth, strokeWidth, right, bottom,
                                            topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius
                                        )
                                    )
                                    maskPath.op(maskPath, insetPath, PathOperation.Difference)
                                }
                                scope.onDrawWithContent(androidx.compose.foundation.m_2(0, maskPath, brush))
                            }
                        }
                        is Outline.Rectangle -> {
                            val brush = node.brush
                            // A plain rectangle is either filled across the whole area or stroked
                            // along the half-stroke inset computed above.
                            val rectTopLeft = if (fillArea) Offset.Zero else topLeft
                            val rectSize = if (fillArea) scope.size else borderSize
                            val style: DrawStyle = if (fillArea) Fill else Stroke(strokeWidth)
                            scope.onDrawWithContent(androidx.compose.foundation.j_2(brush, rectTopLeft, rectSize, style))
                        }
                    }
                } else {
                    drawResult = scope.onDrawWithContent(androidx.compose.animation.core.o1_2(3))
                }
                return drawResult
            }
            2 -> {
                // The ref stays true once any visited node has been found enabled, and later nodes
                // are no longer inspected.
                val found = target as Ref.BooleanRef
                val node = p1 as TraversableNode?
                val enabled = found.element || (node as ScrollableContainerNode).enabled
                found.element = enabled
                // The result is the negation of the accumulated flag, so it turns false as soon as
                // an enabled node has been seen.
                return !enabled
            }
            3 -> {
                val holder = target as androidx.compose.foundation.lazy.layout.t0_2
                // The effect scope argument is only cast; the result depends on the holder alone.
                p1 as DisposableEffectScope?
                return androidx.compose.foundation.lazy.layout.v0_2(holder, 0)
            }
            4 -> {
                val node = target as androidx.compose.foundation.text.input.internal.i_2
                val results = p1 as MutableList<Any?>
                // When the node's state yields a non-null value, its field is appended to the
                // caller's list and the branch reports true; otherwise the list is left unchanged
                // and the branch reports false.
                if (node.s.d() != null) {
                    val layoutResult = node.s.d()
                    results.add(layoutResult!!.a)
                    return true
                }
                return false
            }
            5 -> {
                val owner = target as androidx.compose.material3.ta_2
                p1 as DisposableEffectScope?
                return androidx.compose.foundation.lazy.layout.m0_2(owner, 1)
            }
            6 -> {
                // This branch handles completion of the recomposer's effect job, and the cause may
                // be null.
                val recomposer = target as Recomposer
                val cause = p1 as Throwable?
                val cancellation = CancellationException("Recomposer effect job completed", cause)
                // The runner job is read and the state is changed under the recomposer's state
                // lock, so these steps stay consistent with other code holding that lock.
                synchronized(recomposer.stateLock) {
                    val runnerJob = recomposer.runnerJob
                    // While a runner is active, the recomposer first enters ShuttingDown. The
                    // runner is then cancelled with the wrapped cause, pending work is dropped,
                    // and a completion callback is registered on the runner.
                    if (runnerJob != null) {
                        recomposer._state.value = Recomposer.State.ShuttingDown
                        runnerJob.cancel(cancellation)
                        recomposer.workContinuation = null
                        runnerJob.invokeOnCompletion(androidx.compose.runtime.i2_2(0, recomposer, cause))
                    } else {
                        // With no runner, nothing is left to wait for, so the close cause is
                        // recorded and the state moves directly to ShutDown.
                        recomposer.closeCause = cancellation
                        recomposer._state.value = Recomposer.State.ShutDown
                    }
                }
                return Unit
            }
            7 -> {
                // Both values may be null and are forwarded unchanged to the static helper.
                val gender = target as Gender?
                val user = p1 as BrazeUser?
                return UserJavascriptInterfaceBase.C(gender, user)
            }
            8 -> {
                // The service and intent may be null and are handed straight to the service's
                // static helper.
                val idleService = target as com.zalririx.sdk.internal.services.idle.f_2?
                val intent = p1 as Intent?
                return com.zalririx.sdk.internal.services.idle.f_2.b(idleService, intent)
            }
            9 -> {
                // The service and position list may be null and are passed through unchanged.
                val positionService = target as com.zalririx.sdk.internal.services.position.n_2?
                val positions = p1 as List<*>?
                return com.zalririx.sdk.internal.services.position.n_2.m(positionService, positions)
            }
            10 -> {
                val activity = target as CytadexBaseComponentActivity
                val subscription = p1 as ActivitySubscription
                // Attaches the subscription to the activity that was captured at construction.
                subscription.attach(activity)
                return Unit
            }
            11 -> {
                val packageSection = target as PackageSection
                val url = p1 as String?
                if (url != null) {
                    // Otherwise the section gets a web view intent titled with the shop title
                    // string, and a new click listener carrying that intent replaces any earlier
                    // one.
                    val intent: Intent = WebViewActivity.createStartIntent(
                        packageSection.requireContext(), url,
                        packageSection.getString(StringIds.more_shop_title)
                    )
                    val view = packageSection.sectionView
                    view.setOnClickListener(MultiActionClickListener(1, packageSection, intent))
                }
                return Unit
            }
            12 -> {
                val index = target as MetroEntityIndex
                val id = p1 as ServerId
                // Looks up a stop in the captured index by its server id.
                return index.findStop(id)
            }
            13 -> {
                val fragment = target as TodWeeklySubscriptionDetailsFragment
                val result = p1 as LoadResult?
                fragment.hideLoading()
                if (result == null) {
                    return Unit
                }
                val triple = result.value as Triple<*, *, *>?
                if (result.success && triple != null) {
                    val todOrderId = triple.first as TodOrderId
                    val cancellationFee = triple.second as CurrencyAmount?
                    val dialogInfo = triple.third as TodCancelFeeDialogInfo
                    val cancelOrderDialogFragment = CancelOrderDialogFragment()
                    val arguments = Bundle()
                    // The dialog reads its three values from these argument keys, and they must
                    // match the keys the dialog expects.
                    arguments.putParcelable("cancellationId", todOrderId)
                    arguments.putParcelable("cancellationFee", cancellationFee)
                    arguments.putParcelable("dialogInfo", dialogInfo)
                    cancelOrderDialogFragment.setArguments(arguments)
                    // The dialog is shown through the child fragment manager under a fixed tag.
                    cancelOrderDialogFragment.show(
                        fragment.getChildFragmentManager(),
                        "cancel_recurring_order_dialog_fragment_tag"
                    )
                } else {
                    // The error message is resolved from the result's error, with null passed as
                    // the middle argument.
                    fragment.showError(ErrorCodes.messageFor(fragment.requireContext(), null, result.error))
                }
                return Unit
            }
            14 -> {
                val keys = target as Set<String>
                val entry = p1 as Map.Entry<*, *>
                // A membership test on entry keys, where each key must be a String or the cast
                // fails.
                return keys.contains(entry.key as String)
            }
            15 -> {
                val rawEntities = target as LinkedHashMap<Any?, Any?>
                val itineraryEntity = p1 as ItineraryEntity
                // Pairs the entity with its raw counterpart found by raw itinerary id, and returns
                // null when the map has no such entry.
                val rawEntity = rawEntities.get(itineraryEntity.rawItineraryId) as RawItineraryEntity?
                return if (rawEntity != null) itineraryEntity to rawEntity else null
            }
            16 -> {
                val viewModel = target as MetroSelectionViewModel
                val query = p1 as String
                // The query is written to the saved-state handle under the "searchQuery" key and
                // then to the compose state, keeping the two in step.
                viewModel.savedStateHandle.e(query, "searchQuery")
                (viewModel.searchQueryState as MutableState<String>).setValue(query)
                return Unit
            }
            17 -> {
                val state = target as State<*>
                val layerScope = p1 as GraphicsLayerScope
                // The state's value must be a Number; it is converted to a Float before being
                // passed to the layer scope.
                layerScope.t((state.getValue() as Number).toFloat())
                return Unit
            }
            18 -> {
                val activity = target as PaymentAccountAddContactActivity
                val contactFragment = p1 as BaseContactFragment
                val settings = activity.addContactSettings
                // True when the fragment's info type is among the activity's required info types.
                return settings.requiredInfoType.contains(contactFragment.infoType)
            }
            19 -> {
                val viewModel = target as MyWalletViewModel
                val list = p1 as List<Any?>?
                viewModel.futureWalletItems.setValue(list)
                return Unit
            }
            20 -> {
                val activity = target as TicketDisputeActivity
                val account = p1 as PaymentAccount?
                val emailEditText = activity.emailEditText
                // The email stays null when there is no account or no personal details, and
                // setting null text empties the field.
                var email: String? = null
                if (account != null) {
                    val personalDetails = account.personalDetails
                    email = personalDetails?.email
                }
                emailEditText.setText(email)
                return Unit
            }
            21 -> {
                val viewModel = target as PayAsYouGoViewModel
                val list = p1 as List<Any?>?
                viewModel.storedValues.setValue(list)
                return Unit
            }
            22 -> {
                val builder = target as StringBuilder
                val value = p1 as Byte
                // Appends the hex form of one byte. Calling this once per byte builds a hex string
                // in the captured builder.
                builder.append(HexFormat.format(value))
                return Unit
            }
            23 -> {
                val engine = target as HttpClientEngine
                // The engine is closed whether or not a cause is present; the cause is only cast.
                p1 as Throwable?
                engine.close()
                return Unit
            }
            24 -> {
                val holder = target as JobHolder
                val cause = p1 as Throwable?
                val job = holder.job as CompletableJob
                // The job mirrors the outcome: a null cause completes it normally, and any other
                // cause completes it exceptionally with that cause.
                if (cause == null) {
                    job.complete()
                } else {
                    job.completeExceptionally(cause)
                }
                return Unit
            }
            25 -> {
                val block = target as Function0<*>
                // Runs the captured no-argument block and returns its result; the argument is
                // ignored.
                return block.invoke()
            }
            26 -> {
                val vector = target as MutableVector<*>
                p1 as Placeable.PlacementScope?
                val content = vector.content
                val size = vector.size
                var index = 0
                while (index < size) {
                    (content[index] as androidx.compose.ui.layout.k0_2).j()
                    index++
                }
                return Unit
            }
            27 -> {
                // Fills the selection dialog's list once the metro context has loaded. A failure,
                // a missing value or a dialog without a view adds nothing.
                val selectionDialog = target as LineOrStopSelectionDialog
                val result = p1 as LoadResult
                val success = result.success
                val metroContext = result.value
                if (success && metroContext != null) {
                    val rootView = selectionDialog.view
                    if (rootView != null) {
                        // Line items are created before the loop because each line row is bound
                        // against them.
                        selectionDialog.lineItems =
                            (metroContext as MetroContext).createLineItems(LinePresentationType.ITINERARY)
                        val group: ViewGroup = rootView.findViewById<FixedListView>(ViewIds.list)
                        val lines = selectionDialog.requireArguments().getParcelableArrayList<TransitLine>("linesExtra")
                        // Each section (lines first, then stops) gets a small header and is
                        // skipped entirely when its argument list is empty or missing.
                        if (!CollectionUtils.isEmpty(lines)) {
                            val header: AbstractListItemView<TextView, TextView, ImageView> = ListItemView(
                                selectionDialog.requireContext(), null, AttrIds.listItemSectionHeaderSmallVariantStyle
                            )
                            header.setTitle(StringResourceIds.tripplan_itinerary_report_line)
                            group.addView(header, FixedListView.createLayoutParams(selectionDialog.context, 2, 0, 2))
                            for (line in lines as List<TransitLine>) {
                                val item = ListItemView(
                                    selectionDialog.requireContext(), null, AttrIds.transitLineListItemStyle
                                )
                                LinePresentation.bind(selectionDialog.lineItems, item, line)
                                // Each row is tagged with its entity id and given its own click
                                // listener that carries the line or stop.
                                item.setTag(line.id)
                                item.setOnClickListener(MultiActionClickListener(15, selectionDialog, line))
                                group.addView(item)
                            }
                        }
                        val stops = selectionDialog.requireArguments().getParcelableArrayList<TransitStop>("stopsExtra")
                        if (!CollectionUtils.isEmpty(stops)) {
                            val context: Context = selectionDialog.requireContext()
                            val header: AbstractListItemView<TextView, TextView, ImageView> = ListItemView(
                                context, null, AttrIds.listItemSectionHeaderSmallVariantStyle
                            )
                            header.setTitle(StringResourceIds.tripplan_itinerary_report_station)
                            group.addView(header, FixedListView.createLayoutParams(context, 2, 0, 2))
                            for (stop in stops as List<TransitStop>) {
                                val item = ListItemView(
                                    selectionDialog.requireContext(), null, AttrIds.transitLineListItemStyle
                                )
                                item.setTag(stop.id)
                                item.setIcon(stop.icon)
                                item.setTitle(stop.name)
                                val subtitle = stop.subtitle
                                // A subtitle is only set when it is not empty, so rows without one
                                // keep their default.
                                if (!StringUtils2.isEmpty(subtitle)) {
                                    item.setSubtitle(subtitle)
                                }
                                item.setOnClickListener(ActionClickListener(8, selectionDialog, stop))
                                group.addView(item)
                            }
                        }
                    }
                }
                // This branch returns null in every path, whatever the load outcome.
                return null
            }
            else -> {
                val node = target as TextSubstitutionNode
                val showing = p1 as Boolean
                val substitution = node.substitution
                // Without a substitution there is nothing to toggle, and the branch reports false.
                if (substitution == null) {
                    return false
                }
                // The showing flag is stored before the three calls on the node that follow, and
                // then the branch reports true.
                substitution.isShowingSubstitution = showing
                androidx.compose.ui.node.f_2.f(node).T()
                androidx.compose.ui.node.f_2.f(node).S()
                androidx.compose.ui.node.n_2.a(node)
                return true
            }
        }
    }
}
