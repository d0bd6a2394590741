/*
 * A line-view quick action whose isEnabled always returns false.
 */
package com.cytadex.app.actions.tripOnMap

class LineViewQuickAction : LineViewQuickActionBase() {
    override fun isEnabled(): Boolean = false
}
