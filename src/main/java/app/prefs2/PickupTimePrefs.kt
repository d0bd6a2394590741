/*
 * Boolean preference stored under key is_min_pickup_time_popup_seen, false by default.
 */
package app.prefs2

import app.prefs.Preference

val IS_MIN_PICKUP_TIME_POPUP_SEEN = Preference.BooleanPreference("is_min_pickup_time_popup_seen", false)
