package com.cytadex.ads.mapitem

import android.content.Context
import com.cytadex.ads.AdEventListener

/**
 * Bound to one placement. A DalviVikView makes one of these for each ad it binds.
 */
class DalviVikTracker(context: Context, placementId: String) : AdEventListener(context, placementId)
