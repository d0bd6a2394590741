/*
 * Measures and draws a container of image layers on a Canvas, either leaving children to place
 * themselves or stacking them in a row or column with optional spacing. measure must run before
 * draw: it measures each child through computeChildOffset, stores the size each child needs in
 * childrenOffsets, and sets this layer's size from those values plus background padding and
 * spacing. draw reads the stored slot sizes to step the canvas along a row or column, painting the
 * background first and the children inside its padding. computeChildOffset throws BadMvfException
 * for alignments it cannot satisfy.
 */
package app.imagelayer

import android.graphics.Bitmap
import android.graphics.Canvas
import app.image2.ImageRenderer.BitmapDrawer
import app.layout.Layout2
import com.cytadex.core.image.BadMvfException
import com.cytadex.core.image.mvf.layout.Alignment
import kotlin.math.max

class ContainerRenderer constructor(
        layout: Layout2,
        val layoutMode: Int,
        val background: ImageLayer?,
        val measureBackground: Boolean,
        val childrenRenderers: ArrayList<ImageLayer>,
        val spacing: Int,
        val spacingMode: Int
) : ImageLayer(layout) {
    /**
     * Holds one two-slot array per child, indexed like childrenRenderers and sized at
     * construction. Slot 0 holds the width and slot 1 the height the child needs; measure writes
     * them and draw reads them.
     */
    val childrenOffsets: Array<FloatArray> = Array(childrenRenderers.size) { FloatArray(2) }
    /**
     * Filled only when measure runs with a background and measureBackground is set.
     */
    val backgroundOffset: FloatArray = FloatArray(2)

    override fun draw(canvas: Canvas, bitmap: Bitmap, containerWidth: Int, containerHeight: Int,
                      cropWidth: Int, cropHeight: Int, bitmapDrawer: BitmapDrawer) {
        // The container's own box is cropWidth by cropHeight, and its layout anchors place that
        // box inside the outer containerWidth by containerHeight area.
        val layoutX = layout.xDestAnchor.getLeftFor(layout.xAnchor, layout.xPosition, cropWidth, containerWidth).toInt()
        val layoutY = layout.yDestAnchor.getTopFor(layout.yAnchor, layout.yPosition, cropHeight, containerHeight).toInt()
        // Paired with restore at the end, which undoes this translate, the padding translate and
        // every per-child step, so whatever the caller draws next starts from the caller's own
        // origin.
        canvas.save()
        canvas.translate(layoutX.toFloat(), layoutY.toFloat())
        var paddingLeft = 0
        var paddingRight = 0
        var paddingTop = 0
        var paddingBottom = 0
        val backgroundRenderer = background
        if (backgroundRenderer != null) {
            // The background is drawn over the whole container box and before any child, so
            // children paint over it.
            backgroundRenderer.draw(canvas, bitmap, cropWidth, cropHeight, cropWidth, cropHeight, bitmapDrawer)
            paddingLeft = backgroundRenderer.paddingLeft
            paddingRight = backgroundRenderer.paddingRight
            paddingTop = backgroundRenderer.paddingTop
            paddingBottom = backgroundRenderer.paddingBottom
        }
        // Children lay out inside the container box minus the background padding; without a
        // background this is the full crop size.
        val childrenContainerWidth = cropWidth - paddingLeft - paddingRight
        val childrenContainerHeight = cropHeight - paddingTop - paddingBottom
        canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())
        val positions = childrenOffsets
        // layoutMode: 0 places children freely, 1 lays them out horizontally, 2 vertically
        when(layoutMode) {
            // Every child gets the same padded area and positions itself from its own layout; the
            // canvas is not moved between children.
            0 -> for (childLayer in childrenRenderers) {
                val childWidth = childLayer.width
                val childHeight = childLayer.height
                childLayer.draw(canvas, bitmap, childrenContainerWidth, childrenContainerHeight, childWidth, childHeight, bitmapDrawer)
            }
            1 -> {
                // Bit 1 of spacingMode inserts the spacing before the first child.
                var spaceBefore = if (spacingMode and 1 != 0) spacing else 0
                val spaceEveryOther = spacingMode and 2 != 0
                for ((i, childLayer) in childrenRenderers.withIndex()) {
                    // A zero step skips the translate, for example when there is no leading
                    // spacing, or when a slot has zero width and no spacing is added.
                    if (spaceBefore > 0) {
                        canvas.translate(spaceBefore.toFloat(), 0f)
                    }
                    val childWidth = childLayer.width
                    val childHeight = childLayer.height
                    // The child's slot width from measure is both its container width and the step
                    // past it on the next pass. Example: spacing 4, spacingMode 3, slot widths 10
                    // and 20: translate 4, draw child 0 in a 10-wide slot, translate 14, draw
                    // child 1 in a 20-wide slot.
                    spaceBefore = positions[i][0].toInt()
                    childLayer.draw(canvas, bitmap, spaceBefore, childrenContainerHeight, childWidth, childHeight, bitmapDrawer)
                    // With bit 2 set, the gap is added after every child; after the last child it
                    // goes unused because no translate follows.
                    if (spaceEveryOther) {
                        spaceBefore += spacing
                    }
                }
            }
            2 -> {
                var spaceBefore = if (spacingMode and 1 != 0) spacing else 0
                val spaceEveryOther = spacingMode and 2 != 0
                for ((i, childLayer) in childrenRenderers.withIndex()) {
                    if (spaceBefore > 0) {
                        canvas.translate(0f, spaceBefore.toFloat())
                    }
                    val childWidth = childLayer.width
                    val childHeight = childLayer.height
                    // Same stepping as the row case, but along the y axis, using each child's slot
                    // height.
                    spaceBefore = positions[i][1].toInt()
                    childLayer.draw(canvas, bitmap, childrenContainerWidth, spaceBefore, childWidth, childHeight, bitmapDrawer)
                    if (spaceEveryOther) {
                        spaceBefore += spacing
                    }
                }
            }
        }
        canvas.restore()
    }

    /**
     * Along the layout axis the child sizes add up, and across it the largest child wins; in free
     * mode both dimensions take the largest child. Each call remeasures every child and the
     * background.
     */
    override fun measure() {
        var measuredWidth = 0f
        var measuredHeight = 0f
        val positions = childrenOffsets
        var childWidth: Float
        var childHeight: Float
        val orientationType = layoutMode

        for ((i, childLayer) in childrenRenderers.withIndex()) {
            // Measures the child and writes its needed width and height into its slot, which draw
            // later reuses.
            computeChildOffset(childLayer, positions[i])
            childWidth = positions[i][0]
            when(orientationType) {
                1 -> measuredWidth += childWidth
                else -> measuredWidth = max(measuredWidth, childWidth)
            }
            childHeight = positions[i][1]
            when(orientationType) {
                2 -> measuredHeight += childHeight
                else -> measuredHeight = max(measuredHeight, childHeight)
            }
        }

        background?.let { backgroundLayer ->
            measuredWidth += backgroundLayer.paddingLeft + backgroundLayer.paddingRight
            measuredHeight += backgroundLayer.paddingTop + backgroundLayer.paddingBottom

            // The background's own required size acts as a lower bound, so it can enlarge the
            // container but never shrink it.
            if (measureBackground) {
                val backgroundOffset = backgroundOffset
                computeChildOffset(backgroundLayer, backgroundOffset)
                measuredWidth = max(measuredWidth, backgroundOffset[0])
                measuredHeight = max(measuredHeight, backgroundOffset[1])
            }
        }

        val size = childrenRenderers.size

        val spacingMode = spacingMode
        // spacingMode bits: 1 before the first child, 2 between children, 4 after the last child
        val everyOtherPadding = spacingMode and 2 != 0
        val beforeSpacing = spacingMode and 1 != 0
        val afterSpacing = spacingMode and 4 != 0
        val paddingPx = spacing
        // Spacing counts only along the layout axis and only when there is at least one child.
        // Example: row mode, spacing 4, spacingMode 7, slot widths 10, 20 and 30: 60 + 4 before +
        // 8 between + 4 after = 76.
        if (orientationType == 1 && size > 0) {
            if (beforeSpacing) {
                measuredWidth += paddingPx
            }
            if (everyOtherPadding && size > 1) {
                measuredWidth += paddingPx * (size - 1)
            }
            if (afterSpacing) {
                measuredWidth += paddingPx
            }
        }
        if (orientationType == 2 && size > 0) {
            if (beforeSpacing) {
                measuredHeight += paddingPx
            }
            if (everyOtherPadding && size > 1) {
                measuredHeight += paddingPx * (size - 1)
            }
            if (afterSpacing) {
                measuredHeight += paddingPx
            }
        }

        // toInt truncates any fraction toward zero.
        width = measuredWidth.toInt()
        height = measuredHeight.toInt()
    }

    companion object {
        // Measures the child and stores into position the width and height a container needs to hold it
        fun computeChildOffset(child: ImageLayer, position: FloatArray) {
            // The child is measured first so that child.width and child.height are current before
            // they are used below.
            child.measure()

            val layout = child.layout
            val marginLeft = layout.xPosition
            val marginTop = layout.yPosition

            val childWidth: Float
            val childHeight: Float
            val xAnchor = layout.xAnchor
            val yAnchor = layout.yAnchor
            when (layout.xDestAnchor) {
                // An xAnchor of 1 is rejected, and the exception passes out of measure. With
                // xAnchor 0 the need is margin plus width; otherwise it is the larger of
                // -margin/xAnchor and (margin + width)/(1 - xAnchor). Example: xAnchor 0.5, margin
                // 10, width 20: max(-20, 60) = 60.
                Alignment.Horizontal.LEFT -> {
                    val denum = 1 - xAnchor
                    if (1f == xAnchor) {
                        throw BadMvfException("Layer is aligned to left, but the layer's relative x position is 1.")
                    } else {
                        childWidth = max(
                                if (xAnchor == 0f) marginLeft + child.width else -marginLeft / xAnchor,
                                (marginLeft + child.width) / denum
                        )
                    }
                }
                // An xAnchor of 0 is rejected, and an xAnchor of 1 compares margin plus width with
                // width minus margin. Example: xAnchor 0.5, margin 10, width 20: max(10/0.5, (20 -
                // 10)/0.5) = max(20, 20) = 20.
                Alignment.Horizontal.RIGHT -> {
                    if (0f == xAnchor) {
                        throw BadMvfException("Layer is aligned to right, but the layer's relative x position is 0.")
                    } else {
                        val denum = 1 - xAnchor
                        childWidth = max(
                                if (xAnchor == 1f) marginLeft + child.width else marginLeft / denum,
                                (child.width - marginLeft) / xAnchor
                        )
                    }
                }
                Alignment.Horizontal.CENTER -> {
                    // Both edge anchors are rejected, since the two terms divide by xAnchor and by
                    // 1 - xAnchor. The max is computed in Double and narrowed to Float. Example:
                    // xAnchor 0.5, margin 0, width 20: max(20, 20) = 20.
                    if (0f != xAnchor && 1f != xAnchor) {
                        val denum = 1 - xAnchor
                        childWidth = max(
                                (0.5 * child.width - marginLeft) / xAnchor,
                                (0.5 * child.width + marginLeft) / denum
                        ).toFloat()
                    } else {
                        throw BadMvfException("Layer is aligned to center, but the layer's relative x position is at an edge.")
                    }
                }
            }

            // The vertical cases mirror the horizontal ones, using yAnchor, yPosition as the top
            // margin, and child.height.
            when (layout.yDestAnchor) {
                Alignment.Vertical.TOP -> {
                    val denum = 1 - yAnchor
                    if (1f == yAnchor) {
                        throw BadMvfException("Layer is aligned to top, but the layer's relative y position is 1.")
                    } else {
                        childHeight = max(
                                if (yAnchor == 0f) marginTop + child.height else -marginTop / yAnchor,
                                (marginTop + child.height) / denum
                        )
                    }
                }
                Alignment.Vertical.BOTTOM -> {
                    if (0f == yAnchor) {
                        throw BadMvfException("Layer is aligned to bottom, but the layer's relative y position is 0.")
                    } else {
                        val denum = 1 - yAnchor
                        childHeight = max(
                                if (yAnchor == 1f) marginTop + child.height else marginTop / denum,
                                (child.height - marginTop) / yAnchor
                        )
                    }
                }
                Alignment.Vertical.CENTER -> {
                    if (0f != yAnchor && 1f != yAnchor) {
                        val denum = 1 - yAnchor
                        childHeight = max(
                                (0.5 * child.height - marginTop) / yAnchor,
                                (0.5 * child.height + marginTop) / denum
                        ).toFloat()
                    } else {
                        throw BadMvfException("Layer is aligned to center, but the layer's relative y position is at an edge.")
                    }
                }
            }

            // measure sums or takes the maximum of these two values, and draw uses them as slot
            // sizes.
            position[0] = childWidth
            position[1] = childHeight
        }
    }

}
