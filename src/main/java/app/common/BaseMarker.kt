/*
 * Subclasses bind themselves to a serializer target, while every BaseMarker equals every other
 * BaseMarker and all hash to zero.
 */
package app.common

import serialization.ObjectSerializer

abstract class BaseMarker
{
    abstract fun bindTo(s: ObjectSerializer.Target)

    final override fun hashCode(): Int {
        return 0
    }

    final override fun equals(other: Any?): Boolean {
        return this === other || other as? BaseMarker != null
    }
}
