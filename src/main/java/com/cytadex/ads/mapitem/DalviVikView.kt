package com.cytadex.ads.mapitem

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.cytadex.ads.DalviVik

/** The view that will be used to display a map item ad. */
abstract class DalviVikView<A : DalviVik>
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyle, defStyleRes) {

    var ad: A? = null
    protected var tracker: DalviVikTracker? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        tracker?.onImpression()
    }

    fun setDalviVik(ad: A) {
        // Setting an equal ad again does nothing, so no new tracker or extra impression is made.
        if (this.ad == ad) return

        this.ad = ad
        // Each bound ad gets its own tracker, so one-time events start over for a new ad.
        tracker = DalviVikTracker(context, ad.placementId)

        // onAttachedToWindow will not fire again for a view that is already attached, so the
        // impression is reported here.
        if (isAttachedToWindow) {
            tracker?.onImpression()
        }

        onAdBound(ad)
    }

    /** Called when [setDalviVik] is called and a new [ad] is set. Override in order to handle ad binding. */
    abstract fun onAdBound(ad: A)
}
