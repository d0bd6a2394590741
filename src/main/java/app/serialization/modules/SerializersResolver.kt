/*
 * Declares serializer lookups by base class: by class name for decoding, polymorphic with optional
 * subclass serializers that default to empty, and by runtime value for encoding. Each lookup
 * returns a nullable result, and installDecoder and isLenient are left to subclasses.
 */
package app.serialization.modules

import kotlin.reflect.KClass
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.internal.g0_2

abstract class SerializersResolver {
    abstract val isLenient: Boolean

    abstract fun installDecoder(decoder: g0_2)

    abstract fun <T : Any> findDeserializerByName(baseClass: KClass<in T>, class_name: String?): DeserializationStrategy<T>?

    abstract fun <T : Any> findPolymorphicSerializer(
        baseClass: KClass<T>,
        subclasses: List<KSerializer<*>> = emptyList()
    ): KSerializer<T>?

    abstract fun <T : Any> findSerializerForValue(baseClass: KClass<in T>, value: T): SerializationStrategy<T>?
}
