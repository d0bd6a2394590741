/*
 * Holds two JVM fields built with null: observers, and Boolean predicates over an observer.
 */
package app.transit.observers

import androidx.collection.f0_2

import y1.Observer

class ObserverRegistry {
    @JvmField
    val observers: f0_2<Observer> = f0_2<Observer>(null)

    @JvmField
    val predicates: f0_2<Function1<Observer, Boolean>> = f0_2<Function1<Observer, Boolean>>(null)
}
