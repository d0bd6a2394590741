/*
 * Declares one accessor that returns the navigation event listener to use.
 */
package com.cytadex.app.actions

import com.cytadex.navigation.NavigationEventListener

interface NavigationProvider {
    fun getNavigation(): NavigationEventListener
}
