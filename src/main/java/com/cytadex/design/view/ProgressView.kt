package com.cytadex.design.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible

/**
 * An indeterminate progress wheel with a line of text under it saying what is being waited for;
 * without text only the wheel shows.
 */
class ProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val textView: TextView

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(ProgressBar(context).apply { isIndeterminate = true })
        textView = TextView(context).apply {
            gravity = Gravity.CENTER
            isVisible = false
        }
        addView(textView)
    }

    fun setText(text: CharSequence?) {
        textView.text = text
        textView.isVisible = !text.isNullOrEmpty()
    }
}
