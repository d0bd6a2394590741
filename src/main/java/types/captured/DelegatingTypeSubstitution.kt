/*
 * Wraps another type substitution and forwards emptiness, annotation filtering and both
 * approximation settings to it, while always allowing substitution.
 */
package types.captured

import androidx.compose.foundation.gestures.snapping.e_2
import annotations.Annotations
import descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.Variance
import types.KotlinType
import types.TypeProjection
import types.TypeSubstitution

public class DelegatingTypeSubstitution(val substitution: TypeSubstitution) : TypeSubstitution() {
    override fun isEmpty(): Boolean = substitution.isEmpty()
    override fun alwaysAllowsSubstitution() = true

    override fun filterAnnotations(annotations: Annotations): Annotations = substitution.filterAnnotations(annotations)
    /**
     * A projection that is found is passed on together with the key's type parameter descriptor,
     * which is null when the key's classifier is not a type parameter. A key with no projection
     * yields null, and that call is skipped.
     */
    override fun get(key: KotlinType): TypeProjection? {
        val projection = substitution.get(key)
        return if (projection != null) {
            e_2.n(projection, key.constructor.declarationDescriptor as? TypeParameterDescriptor)
        } else null
    }

    override fun approximateCapturedTypes() = substitution.approximateCapturedTypes()
    override fun approximateContravariant(position: Variance, topLevelType: KotlinType): KotlinType =
        substitution.approximateContravariant(position, topLevelType)
}
