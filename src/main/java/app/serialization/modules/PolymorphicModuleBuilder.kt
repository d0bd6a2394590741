/*
 * Collects subclass-serializer pairs and an optional default deserializer provider for one base
 * class, then copies them into a c_2 builder. registerSubclass only appends, so duplicates are
 * kept and passed on in order. setDefaultDeserializerProvider accepts one provider per instance.
 * registerTo reads both fields when called, so it should come after all registrations.
 */
package app.serialization.modules

import kotlin.Pair
import kotlin.reflect.KClass
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.c_2

class PolymorphicModuleBuilder<Base : Any>(val baseClass: KClass<Base>) {

    val subclasses = arrayListOf<Pair<KClass<*>, KSerializer<*>>>()
    var defaultDeserializerProvider: ((className: String?) -> DeserializationStrategy<out Base>?)? = null

    @Suppress("UNCHECKED_CAST")
    fun registerTo(builder: c_2) {
        for ((subclass, serializer) in subclasses) {
            c_2.c(builder, baseClass, subclass as KClass<Base>, serializer as KSerializer<Base>)
        }
        defaultDeserializerProvider?.let {
            val providers = builder.e
            val registered = providers[baseClass]
            // A provider identical to the one already stored passes this check, so repeating
            // registerTo on the same builder does not throw here.
            if (registered != null && registered != it) {
                throw IllegalArgumentException(
                    "Default deserializers provider for $baseClass is already registered: $registered"
                )
            }
            providers[baseClass] = it
        }
    }

    /**
     * Sets the provider of the default deserializer for [baseClass].
     * Throws [IllegalArgumentException] if a provider is already registered.
     */
    fun setDefaultDeserializerProvider(defaultDeserializerProvider: (className: String?) -> DeserializationStrategy<out Base>?) {
        // A second call throws IllegalArgumentException even when it passes the same provider.
        require(this.defaultDeserializerProvider == null) {
            "Default deserializer provider is already registered for class $baseClass: ${this.defaultDeserializerProvider}"
        }
        this.defaultDeserializerProvider = defaultDeserializerProvider
    }

    fun <T : Base> registerSubclass(subclass: KClass<T>, serializer: KSerializer<T>) { subclasses += subclass to serializer }

}
