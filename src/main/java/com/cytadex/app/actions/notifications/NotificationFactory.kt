/*
 * Holds a payload supplier; subclasses turn a payload into a snapshot and description.
 */
package com.cytadex.app.actions.notifications

abstract class NotificationFactory<T>(@JvmField val dataProvider: () -> T) {

    abstract fun createData(payload: T): TripNotificationSnapshot

    abstract fun describe(payload: T): String
}
