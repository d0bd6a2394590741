/*
 * Constructor for captured types that is not denotable, has no parameters and no classifier, and
 * takes its built-ins from the projected type's own constructor.
 */
package types.captured

import builtins.KotlinBuiltIns
import descriptors.ClassifierDescriptor
import descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.Variance
import types.KotlinType
import types.TypeProjection
import types.checker.NewCapturedTypeConstructor

class CapturedTypeConstructorImpl(override val projection: TypeProjection) : CapturedTypeConstructor {

    override val supertypes: Collection<KotlinType>
        get() {
            // An out-projection keeps its projected type as the single supertype; any other
            // projection kind falls back to nullable Any from the same built-ins.
            val type = if (projection.projectionKind == Variance.OUT_VARIANCE) projection.type else builtIns.nullableAnyType
            return listOf(type!!)
        }

    override val parameters: List<TypeParameterDescriptor> get() = emptyList()

    override val isDenotable: Boolean get() = false

    override val declarationDescriptor: ClassifierDescriptor? get() = null

    override val builtIns: KotlinBuiltIns get() = projection.type.constructor.builtIns

    override fun toString(): String = "CapturedTypeConstructor($projection)"

    var cache: NewCapturedTypeConstructor? = null

}
