/*
 * Promotion card layout inflated from content_card_promotion_view. It has setters for the title,
 * subtitle, image and action button text, and bindStyle applies a ContentCardStyle's minimum
 * height, tints, elevation, text styling and accessory layout. The action button is inflated from
 * the style's accessory layout into button_container. Because of that, setActionButtonText has an
 * effect only after bindStyle has supplied a layout whose root is a Button. Several style
 * properties can only be written, and their getters throw.
 */
package com.cytadex.braze.contentcards

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.AttrRes

import com.google.android.material.card.MaterialCardView
import com.cytadex.commons.utils.UiUtils
import com.cytadex.core.model.image.Image

import app.image.glide2.ImageLoader
import resources.R
import transformations.RoundedCornersTransformation
import ui.setTextAppearanceCompatAttr
import ui.setTextColorAttr
import ui.themeResolve

import kotlin.math.roundToInt

/**
 * View class for a promotion [ContentCard].
 */
class ContentCardPromotionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val card: MaterialCardView

    private val image: ImageView

    private val title: TextView

    private val subtitle: TextView

    /**
     * Holds the accessory view that is currently shown; assigning a new one swaps the child of
     * button_container.
     */
    private var actionButtonView: View? = null
        set(value) {
            // Assigning the same instance does nothing, so the view is not removed and added
            // again.
            if (field == value) {
                return
            }
            val buttonContainer: ViewGroup = findViewById(R.id.button_container)
            // Children are cleared only when a view was set before; assigning null just removes
            // the old view.
            if (field != null) {
                buttonContainer.removeAllViews()
            }
            field = value
            if (value != null) {
                buttonContainer.addView(value)
            }
        }

    init {
        // The layout is attached to this view, so every findViewById lookup below must run after
        // the inflation.
        LayoutInflater.from(context).inflate(R.layout.content_card_promotion_view, this, true)
        card = findViewById(R.id.card)
        image = findViewById(R.id.image)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
    }

    fun setTitle(textId: Int) {
        UiUtils.setTextOrHide(title, textId)
    }

    fun setTitle(text: CharSequence?) {
        UiUtils.setTextOrHide(title, text)
    }

    fun setSubtitle(text: CharSequence?) {
        UiUtils.setTextOrHide(subtitle, text)
    }

    fun setImage(image: Image?) {
        // A 6dp corner radius, converted to pixels for the rounded-corners transformation.
        val dpInPx = UiUtils.dpToPx(context, 6f)
        val imageView = this.image
        // A null image hides the view entirely instead of leaving an empty slot.
        if (image != null) {
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            imageView.adjustViewBounds = true
            ImageLoader.load(imageView, image)
                .transform(RoundedCornersTransformation(dpInPx))
                .into(imageView)
            imageView.visibility = View.VISIBLE
        } else {
            imageView.visibility = View.GONE
        }
    }

    /**
     * Acts only when the accessory root is a Button, and passes GONE as the hidden visibility;
     * with no accessory, or with another view type, the text is dropped.
     */
    fun setActionButtonText(text: CharSequence?) {
        (actionButtonView as? Button)?.let { UiUtils.setTextOrHide(it, text, View.GONE) }
    }

    fun bindStyle(style: ContentCardStyle?) {
        // A null style falls back to PRIMARY, so binding null resets the view to the primary look
        // instead of keeping the previous style.
        setStyle(style ?: ContentCardStyle.PRIMARY)
    }

    private fun setStyle(style: ContentCardStyle) {
        minHeight = UiUtils.dpToPx(context, style.minHeightInDp)
        setContainerThemeBackgroundTint(style.containerBackgroundColor)
        setCardThemeBackgroundTint(style.backgroundColor)
        cardElevation = UiUtils.dpToPx(context, style.elevationInDp)
        titleThemeTextAppearance = style.titleTextAppearance
        titleThemeColor = style.titleTextColor
        subtitleThemeTextAppearance = style.subtitleTextAppearance
        subtitleThemeColor = style.subtitleTextColor
        // The accessory layout is set last, and changing it replaces the button, so any text set
        // earlier with setActionButtonText is lost and has to be set again after bindStyle.
        actionButtonLayout = style.accessoryLayout
    }

    /**
     * Set the min height of the view.
     *
     * @param minHeight The value in px.
     */
    private var minHeight: Int
        get() = minimumHeight
        set(minHeight) {
            // Negative heights are ignored, which leaves the previous minimum in place.
            if (minHeight < 0) {
                return
            }
            setMinimumHeight(minHeight)
        }

    private fun setContainerThemeBackgroundTint(@AttrRes themeAttrIdRes: Int) {
        // ID_NULL means the style leaves this tint unset, so the current background stays.
        if (themeAttrIdRes != Resources.ID_NULL) {
            setBackgroundColor(context.themeResolve(themeAttrIdRes).data)
        }
    }

    private fun setCardThemeBackgroundTint(@AttrRes themeAttrIdRes: Int) {
        if (themeAttrIdRes != Resources.ID_NULL) {
            card.setCardBackgroundColor(context.themeResolve(themeAttrIdRes).data)
        }
    }

    /**
     * Elevation is exposed in whole pixels; the getter rounds the card's float elevation.
     */
    private var cardElevation: Int
        get() = card.cardElevation.roundToInt()
        set(elevation) {
            card.cardElevation = elevation.toFloat()
        }

    /**
     * Reading this property throws; the setter applies a text appearance taken from a theme
     * attribute.
     */
    private var titleThemeTextAppearance: Int
        get() = throw UnsupportedOperationException()
        set(value) {
            title.setTextAppearanceCompatAttr(value)
        }

    private var titleThemeColor: Int
        get() = throw UnsupportedOperationException()
        set(value) {
            title.setTextColorAttr(value)
        }

    private var subtitleThemeTextAppearance: Int
        get() = throw UnsupportedOperationException()
        set(value) {
            subtitle.setTextAppearanceCompatAttr(value)
        }

    private var subtitleThemeColor: Int
        get() = throw UnsupportedOperationException()
        set(value) {
            subtitle.setTextColorAttr(value)
        }

    /**
     * ID_NULL removes the accessory; any other id inflates a fresh view, which the
     * actionButtonView setter then adds to button_container.
     */
    private var actionButtonLayout: Int
        get() = throw UnsupportedOperationException()
        set(value) {
            actionButtonView = if (value != Resources.ID_NULL) {
                // attachToRoot is false so that the view is added only to button_container by the
                // actionButtonView setter, and not to this layout as well.
                LayoutInflater.from(context).inflate(value, this, false)
            } else {
                null
            }
        }
}
