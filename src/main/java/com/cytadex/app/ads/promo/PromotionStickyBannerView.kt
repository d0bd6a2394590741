/*
 * Builds a promotional banner row from an inflated layout holding a dismiss button, image, title,
 * subtitle, a Lottie background animation and a container for one optional accessory view. The
 * constructor reads styled attributes once and passes each through the same public setters that
 * callers use later, so XML and code follow the same rules. setStyle reapplies a ContentCardStyle
 * through those setters. The action-button text lives inside the accessory view, so it must be set
 * after any accessory is installed.
 */
package com.cytadex.app.ads.promo

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.RawRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.cytadex.app.AttrIds
import com.cytadex.app.DrawableResources2
import com.cytadex.app.LayoutIds
import com.cytadex.app.StyleableIds
import com.cytadex.app.ViewIds
import com.cytadex.braze.contentcards.ContentCardStyle
import com.cytadex.commons.utils.UiUtils
import com.cytadex.core.model.image.Image
import app.image.glide2.ImageLoader
import app.util3.AttributeUtils
import app.util3.StringUtils2

class PromotionStickyBannerView(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Holds the view currently placed in the accessory container, or null; setAccessoryView keeps
     * it in step with the container's children, and setActionButtonText writes only into it.
     */
    private var accessoryView: View? = null
    private val dismissButton: ImageButton
    private val imageView: ImageView
    private val titleView: TextView
    private val subtitleView: TextView

    /**
     * Falls back to the promotionStickyBannerStyle theme attribute, so banners inflated from XML
     * pick up the themed defaults.
     */
    constructor(context: Context, attributeSet: AttributeSet?) :
            this(context, attributeSet, AttrIds.promotionStickyBannerStyle)

    init {
        // Inflation has to come first, because the findViewById calls below and every setter in
        // the try block rely on the children it attaches.
        LayoutInflater.from(context).inflate(LayoutIds.promotion_sticky_banner_view, this, true)
        val typedArray = context.obtainStyledAttributes(attributeSet, StyleableIds.PromotionStickyBannerView, defStyleAttr, 0)
        dismissButton = findViewById(ViewIds.dismiss_button)
        imageView = findViewById(ViewIds.image)
        titleView = findViewById(ViewIds.title)
        subtitleView = findViewById(ViewIds.subtitle)
        // Each attribute goes through its public setter. For example, an absent minHeight falls
        // back to 52dp converted to pixels, and an absent actionButtonText yields -1, which
        // setActionButtonText skips.
        try {
            setMinHight(AttributeUtils.getDimensionPixelSize(context, typedArray, StyleableIds.PromotionStickyBannerView_minHeight, UiUtils.dpToPixelSize(context.resources, 52.0f)))
            loadImageResource(this, typedArray.getResourceId(StyleableIds.PromotionStickyBannerView_image, 0))
            setBackgroundResource(DrawableResources2.selectable_bg)
            setBackgroundTint(AttributeUtils.getColor(context, typedArray, StyleableIds.PromotionStickyBannerView_backgroundTint, AttrIds.colorPrimary))
            setBackgroundAnimation(typedArray.getResourceId(StyleableIds.PromotionStickyBannerView_backgroundAnimation, 0))
            setTitle(typedArray.getString(StyleableIds.PromotionStickyBannerView_titleText))
            setTitleTextAppearance(typedArray.getResourceId(StyleableIds.PromotionStickyBannerView_titleTextAppearance, 0))
            setTitleColor(AttributeUtils.getColor(context, typedArray, StyleableIds.PromotionStickyBannerView_titleColor, AttrIds.colorOnPrimary))
            setSubtitle(typedArray.getString(StyleableIds.PromotionStickyBannerView_subtitleText))
            setSubtitleTextAppearance(typedArray.getResourceId(StyleableIds.PromotionStickyBannerView_subtitleTextAppearance, 0))
            setSubtitleColor(AttributeUtils.getColor(context, typedArray, StyleableIds.PromotionStickyBannerView_subtitleColor, AttrIds.colorOnPrimary))
            // The accessory is installed before the action text is applied, since that text is
            // written into the accessory view itself.
            setAccessoryLayout(typedArray.getResourceId(StyleableIds.PromotionStickyBannerView_accessoryLayout, 0))
            setActionButtonText(typedArray.getResourceId(StyleableIds.PromotionStickyBannerView_actionButtonText, -1))
        } finally {
            // Recycled in finally so the TypedArray is released even when a setter throws.
            typedArray.recycle()
        }
    }

    /**
     * A layout id of 0 passes null on, which removes any current accessory. The layout is inflated
     * against this view for its layout params but is not attached here; setAccessoryView adds it
     * to the container.
     */
    private fun setAccessoryLayout(@LayoutRes layoutResId: Int) {
        var layout: View? = null
        if (layoutResId != 0) {
            layout = LayoutInflater.from(context).inflate(layoutResId, this as ViewGroup, false)
        }
        setAccessoryView(layout)
    }

    fun setAccessoryView(accessoryView: View?) {
        // Setting the same view again does nothing, so it is not removed and re-added.
        if (this.accessoryView == accessoryView) {
            return
        }
        val viewGroup: ViewGroup = findViewById(ViewIds.accessory_container)
        val accessory = this.accessoryView
        // The container is cleared only when an accessory was tracked; afterwards it holds just
        // the new accessory, if there is one.
        if (accessory != null) {
            viewGroup.removeAllViews()
        }
        this.accessoryView = accessoryView
        if (accessoryView != null) {
            viewGroup.addView(accessoryView)
        }
    }

    /**
     * -1 is the "not set" value from the constructor and does nothing. Text lands only when the
     * accessory is a TextView; any other accessory, or none, leaves the call without effect. The
     * visibility argument 8 is View.GONE.
     */
    fun setActionButtonText(resourceId: Int) {
        if (resourceId != -1) {
            val accessory = this.accessoryView
            val textView = if (accessory is TextView) accessory else null
            if (textView != null) {
                UiUtils.setTextResOrVisibility(textView, resourceId, 8)
            }
        }
    }

    /**
     * Follows the same TextView-only rule as the resource overload, and the text goes to the
     * accessory, not to the title or subtitle.
     */
    fun setActionButtonText(text: CharSequence?) {
        val accessory = this.accessoryView
        val textView = if (accessory is TextView) accessory else null
        if (textView != null) {
            UiUtils.setTextOrVisibility(textView, text, 8)
        }
    }

    fun setBackgroundAnimation(@RawRes resId: Int) {
        val lottieAnimationView: LottieAnimationView = findViewById(ViewIds.animation_view)
        lottieAnimationView.c()
        // A raw id of 0 hides the animation view; otherwise the new animation is set and the view
        // is made visible.
        if (resId == 0) {
            lottieAnimationView.setVisibility(8)
            return
        }
        lottieAnimationView.setAnimation(resId)
        lottieAnimationView.f()
        lottieAnimationView.setVisibility(0)
    }

    fun setBackgroundTint(@ColorInt color: Int) {
        // A single-colour ColorStateList gives every state the same tint over the selectable
        // background set in init.
        val tintList = ColorStateList.valueOf(color)
        setBackgroundTintList(tintList)
    }

    fun setDismissClickListener(listener: View.OnClickListener) {
        dismissButton.setOnClickListener(listener)
    }

    fun setImage(image: Image?) {
        val imageView = this.imageView
        // A null image hides the view so it takes no space. Otherwise the view is fitted
        // centrally, with its bounds adjusted to the image's aspect ratio, before loading.
        if (image != null) {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER)
            imageView.setAdjustViewBounds(true)
            ImageLoader.loadImageForView(imageView, image).into(imageView)
            imageView.setVisibility(0)
            return
        }
        imageView.setVisibility(8)
    }

    fun setMinHight(minHeight: Int) {
        // Negative values are ignored and keep the current minimum height.
        if (minHeight < 0) {
            return
        }
        setMinHeight(minHeight)
    }

    /**
     * Replaces only the style-driven properties; title and subtitle text, the image and the
     * dismiss listener stay as they were. Because setAccessoryLayout runs last and swaps the
     * accessory, any action text set earlier is lost and must be set again afterwards.
     */
    fun setStyle(style: ContentCardStyle) {
        // The style's minHeight is treated as dp and converted to pixels before the negative check
        // in setMinHight.
        setMinHight(UiUtils.dpToPixels(context, style.minHeight))
        setThemeBackgroundTint(style.backgroundTintAttr)
        setBackgroundAnimation(style.backgroundAnimation)
        setTitleThemeTextAppearance(style.titleTextAppearance)
        setTitleThemeColor(style.titleColor)
        setSubtitleThemeTextAppearance(style.subtitleTextAppearance)
        setSubtitleThemeColor(style.subtitleColor)
        setAccessoryLayout(style.accessoryLayout)
    }

    fun setSubtitle(text: CharSequence?) {
        UiUtils.setTextOrGone(subtitleView, text)
    }

    fun setSubtitle(subtitle: Int) {
        UiUtils.setTextResOrGone(subtitleView, subtitle)
    }

    fun setSubtitleColor(@ColorInt color: Int) {
        subtitleView.setTextColor(color)
    }

    fun setSubtitleTextAppearance(@StyleRes textAppearance: Int) {
        // 0 means no appearance was given and leaves the current one in place.
        if (textAppearance != 0) {
            subtitleView.setTextAppearance(textAppearance)
        }
    }

    fun setSubtitleThemeColor(@AttrRes colorAttrRes: Int) {
        // Resolves the theme attribute against the subtitle's own context and uses the resolved
        // value's data field as the colour int.
        setSubtitleColor(AttributeUtils.resolveAttribute2(subtitleView.context, colorAttrRes).data)
    }

    fun setSubtitleThemeTextAppearance(textAppearance: Int) {
        // Goes through StringUtils2.applyThemeTextAppearance rather than setTextAppearance
        // directly; 0 is skipped.
        if (textAppearance != 0) {
            StringUtils2.applyThemeTextAppearance(subtitleView, textAppearance)
        }
    }

    fun setThemeBackgroundTint(@AttrRes colorRes: Int) {
        // Tints the existing background with a colour resolved from the theme attribute.
        setBackgroundTint(AttributeUtils.resolveAttribute2(context, colorRes).data)
    }

    fun setTitle(text: CharSequence?) {
        UiUtils.setTextOrGone(titleView, text)
    }

    fun setTitle(title: Int) {
        UiUtils.setTextResOrGone(titleView, title)
    }

    fun setTitleColor(@ColorInt color: Int) {
        titleView.setTextColor(color)
    }

    fun setTitleTextAppearance(@StyleRes textAppearance: Int) {
        if (textAppearance != 0) {
            titleView.setTextAppearance(textAppearance)
        }
    }

    /**
     * Works like the subtitle variant, but resolves against the title view's context.
     */
    fun setTitleThemeColor(@AttrRes colorAttrRes: Int) {
        setTitleColor(AttributeUtils.resolveAttribute2(titleView.context, colorAttrRes).data)
    }

    fun setTitleThemeTextAppearance(textAppearance: Int) {
        // 0 is skipped, as in setSubtitleThemeTextAppearance.
        if (textAppearance != 0) {
            StringUtils2.applyThemeTextAppearance(titleView, textAppearance)
        }
    }

    companion object {
        /** Shows the given drawable resource in the banner's image, or hides the image when the id is 0. */
        @JvmStatic
        fun loadImageResource(promotionStickyBannerView: PromotionStickyBannerView, @DrawableRes resId: Int) {
            // Takes the banner explicitly so init can call it during construction; it reaches the
            // private imageView directly.
            val imageView = promotionStickyBannerView.imageView
            if (resId != 0) {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER)
                imageView.setAdjustViewBounds(true)
                // The drawable is loaded through Glide as a Drawable with the image view's theme,
                // so theme attributes inside the drawable resolve against that theme.
                Glide.with(imageView).`as`(Drawable::class.java).load(resId).theme(imageView.context.theme).g().into(imageView)
                imageView.setVisibility(0)
                return
            }
            imageView.setVisibility(8)
        }
    }
}
