/*
 * Declares two yes/no checks about pay: one for the current trip and one for overall availability.
 */
package com.cytadex.app.actions

interface PayActions {
    fun isPayEnabledForTrip(): Boolean
    fun isPayAvailable(): Boolean
}
