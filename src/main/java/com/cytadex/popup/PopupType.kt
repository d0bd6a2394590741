package com.cytadex.popup

/**
 * Represents the type of app popups for management / display purposes.
 *
 * @property dependencies Other popup types this one depends on.
 */
enum class PopupType(val dependencies: List<PopupType>) {
    INTERSTITIAL_AD(emptyList()),
    /**
     * Dependencies can only name constants declared earlier, because later ones are still
     * uninitialised here.
     */
    BRAZE_IAM(dependencies = listOf(INTERSTITIAL_AD));
}
