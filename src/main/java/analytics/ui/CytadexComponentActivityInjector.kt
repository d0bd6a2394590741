package analytics.ui

import com.cytadex.core.components.CytadexComponentActivity

/** Injects a [CytadexComponentActivity]; the activity component implements it. */
interface CytadexComponentActivityInjector {
    fun injectCytadexComponentActivity(activity: CytadexComponentActivity)
}
