/*
 * Models a captured type as an immutable simple type built from the projection it was captured
 * from. It has no type arguments, and its member scope is an error scope of the captured-type
 * kind. Refinement, attribute replacement and nullability change each return a new instance that
 * keeps the same constructor, so the projection, constructor, nullability and attributes stay
 * together. The two unwrapped-type overrides forward to the typed variants.
 */
package types.captured

import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlin.reflect.jvm.internal.impl.types.error.ErrorScopeKind
import scopes.MemberScope
import types.KotlinType
import types.SimpleType
import types.TypeAttributes
import types.TypeProjection
import types.UnwrappedType
import types.error.ErrorUtils
import types.model.CapturedTypeMarker

public class CapturedType(
    public val typeProjection: TypeProjection,
    public override val constructor: CapturedTypeConstructor,
    public override val isMarkedNullable: Boolean,
    public override val attributes: TypeAttributes
) : SimpleType(), CapturedTypeMarker {

   override val arguments: List<TypeProjection> get() = emptyList()

    override fun refineType(kotlinTypeRefiner: KotlinTypeRefiner): CapturedType =
        CapturedType(typeProjection.refine(kotlinTypeRefiner), constructor, isMarkedNullable, attributes)

    override fun replaceAttributes(newAttributes: TypeAttributes): CapturedType =
        CapturedType(typeProjection, constructor, isMarkedNullable, newAttributes)

    override fun makeNullableAsSpecified(newNullability: Boolean): CapturedType {
        // When the nullability is unchanged, the same instance is returned and nothing is
        // allocated; a new object is built only when the flag flips.
        if (newNullability == isMarkedNullable) return this
        return CapturedType(typeProjection, constructor, newNullability, attributes)
    }

    override val memberScope: MemberScope get() = ErrorUtils.createErrorScope(ErrorScopeKind.CAPTURED_TYPE_SCOPE, true)


    override fun toString(): String =
        "Captured(" + typeProjection + ")" + if (isMarkedNullable) "?" else ""


    override fun refineUnwrappedType(kotlinTypeRefiner: KotlinTypeRefiner): UnwrappedType = refineType(kotlinTypeRefiner)
    override fun withNullability(newNullability: Boolean): UnwrappedType = makeNullableAsSpecified(newNullability)
}
