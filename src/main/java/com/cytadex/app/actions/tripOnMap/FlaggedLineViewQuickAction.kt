/*
 * A line-view quick action whose isEnabled always returns true.
 */
package com.cytadex.app.actions.tripOnMap

class FlaggedLineViewQuickAction : LineViewQuickActionBase() {

    override fun isEnabled(): Boolean = true
}
