package app.util.reflect

import kotlin.reflect.KParameter
import reflection.ReflectedClass

/**
 * Instantiate an instance of a class through its single constructor whose parameters are all optional.
 */
fun <T : Any> ReflectedClass<T>.instantiate(): T {
    // Exactly one constructor must have all parameters passing KParameter.o. None or several
    // yields null and the exception below.
    val candidateConstructor = constructors.singleOrNull {
        it.parameters.all(KParameter::o)
    }

    // An empty argument map makes every parameter take its default.
    return candidateConstructor?.callBy(emptyMap())
        ?: throw IllegalArgumentException("Class should have a single no-arg constructor: $this")
}
