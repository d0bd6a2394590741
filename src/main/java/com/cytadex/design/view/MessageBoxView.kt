package com.cytadex.design.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import com.google.android.material.card.MaterialCardView
import com.google.android.material.theme.overlay.MaterialThemeOverlay
import com.cytadex.commons.utils.UiUtils
import com.cytadex.commons.utils.setTextDrawable
import com.cytadex.commons.utils.setTextDrawableRes
import com.cytadex.design.R
import app.util3.AttributeUtils

/**
 * The wrapped context applies the Widget_Cytadex_MessageBox overlay, so this.context inside the
 * view is the themed one.
 */
class MessageBoxView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    MaterialCardView(
        MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, R.style.Widget_Cytadex_MessageBox),
        attrs,
        defStyleAttr
    ) {
    private val colorBar: View
    private val titleView: TextView
    private val subtitleView: TextView
    private val divider: ImageView

    /**
     * Creates a new instance of the message box view
     * @param context the context to create the view in
     * @param attrs the style attributes to use
     */
    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        R.attr.messageBoxStyle
    )

    /**
     * The divider separates the title from the subtitle, so it shows only when both are visible.
     */
    private fun updateDividerVisibility() {
        val newVisibility = titleView.visibility == VISIBLE &&
                subtitleView.visibility == VISIBLE
        divider.visibility = if (newVisibility) VISIBLE else GONE
    }

    /**
     * Sets the top bar color
     * @param color the top bar color
     */
    fun setBarColor(@ColorInt color: Int) {
        // A new ColorDrawable replaces whatever background the bar had from the layout.
        colorBar.background = ColorDrawable(color)
    }

    /**
     * Sets the icon for title
     * @param drawableRes the icon for title
     */
    fun setIcon(drawableRes: Int) {
        titleView.setTextDrawableRes(drawableRes)
    }

    /**
     * Sets the subtitle
     * @param subtitle the subtitle
     */
    fun setSubtitle(subtitle: Int) {
        // An Int here is a string resource id, not text; both overloads refresh the divider.
        UiUtils.setTextRes(subtitleView, subtitle)
        updateDividerVisibility()
    }

    /**
     * Sets the title
     * @param title the title
     */
    fun setTitle(title: Int) {
        UiUtils.setTextRes(titleView, title)
        updateDividerVisibility()
    }

    /**
     * Sets the icon for title
     * @param drawable the icon for title
     */
    fun setIcon(drawable: Drawable?) {
        titleView.setTextDrawable(drawable)
    }

    /**
     * Sets the subtitle
     * @param subtitle the subtitle
     */
    fun setSubtitle(subtitle: CharSequence?) {
        UiUtils.setText(subtitleView, subtitle)
        updateDividerVisibility()
    }

    /**
     * Sets the title
     * @param title the title
     */
    fun setTitle(title: CharSequence?) {
        UiUtils.setText(titleView, title)
        updateDividerVisibility()
    }

    init {
        // The themed context given to the super constructor.
        val themedContext = this.context
        LayoutInflater.from(themedContext).inflate(R.layout.message_box_layout, this, true)
        // Marks the card itself as important for accessibility services.
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        // These must be assigned before the setters below run, because every setter reads them.
        colorBar = findViewById<View>(R.id.color_bar)!!
        titleView = findViewById<TextView>(R.id.title)!!
        subtitleView = findViewById<TextView>(R.id.subtitle)!!
        divider = findViewById<ImageView>(R.id.divider)!!
        // With the two-argument constructor, defStyleAttr is R.attr.messageBoxStyle.
        val a = UiUtils.obtainStyledAttributes(
            themedContext,
            attrs,
            R.styleable.MessageBoxView,
            defStyleAttr
        )
        // Only the default color of the state list is used; without the attribute, the bar keeps
        // its layout background.
        AttributeUtils.getColorStateList(themedContext, a, R.styleable.MessageBoxView_top_bar_color)?.let {
            setBarColor(it.defaultColor)
        }
        setIcon(a.getResourceId(R.styleable.MessageBoxView_icon, 0))
        setTitle(a.getString(R.styleable.MessageBoxView_title))
        setSubtitle(a.getString(R.styleable.MessageBoxView_subtitle))
        // Recycled after the last read; the TypedArray must not be used afterwards.
        a.recycle()
    }
}
