/*
 * The fixed-serializer overload wraps serializer in a factory that ignores its list argument, then
 * forwards to the factory overload.
 */
package app.serialization.modules

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

interface SerializerRegistrar {
    fun <T : Any> registerSerializer(baseClass: KClass<T>, f: (classes: List<KSerializer<*>>) -> KSerializer<*>)

    fun <T : Any> registerSerializer(kClass: KClass<T>, serializer: KSerializer<T>) {
        registerSerializer(kClass) { serializer }
    }
}
