/*
 * Holds four unrelated one-argument bodies selected by lambdaKind, each reading its single capture
 * as a different type. Kind 0 draws with a captured colour. Kind 1 forwards a non-null failure
 * cause as a CancellationException. Kind 2 refines every component of a captured intersection type
 * with the given refiner. The remaining kind resolves a name in a Java member scope, building a
 * property descriptor from a matching field. Kinds 0 and 1 return Unit, kind 2 returns e() of the
 * chosen intersection, and the last kind returns a descriptor or null.
 */
package com.cytadex.feature.dordenex.digest

import androidx.compose.ui.graphics.b0_2
import ie0.g0_2
import ie0.x0_2
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.types.TypeUsage
import kotlinx.coroutines.m1_2
import le0.f0_2
import yf0.d0_2
import yf0.e0_2
import yf0.i0_2
import yf0.o1_2

class ResolverLambda(
    val capture0: Any?,
    val lambdaKind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (lambdaKind) {
            0 -> {
                val drawScope = p1 as p2.d_2
                p2.d_2.i0(drawScope, (capture0 as b0_2).a, 0L, 0L, 0.0f, null, 126)
                Unit
            }
            1 -> {
                // A null cause does nothing; otherwise only the cause's message is carried over,
                // and the cause itself is not attached.
                val cause = p1 as Throwable?
                if (cause != null) {
                    (capture0 as m1_2).G(CancellationException(cause.message))
                }
                Unit
            }
            2 -> {
                val intersection = capture0 as d0_2
                val refiner = p1 as kotlin.reflect.jvm.internal.impl.types.checker.c_2
                val components: Iterable<*> = intersection.b
                // The initial capacity is the component count when the components form a
                // Collection, and 10 otherwise.
                val refinedTypes = ArrayList<e0_2>(if (components is Collection<*>) components.size else 10)
                // changed becomes true on the first component, so it stays false only for an empty
                // list, and then the original intersection is used unchanged.
                var changed = false
                for (type in components) {
                    refinedTypes.add((type as e0_2).N0(refiner))
                    changed = true
                }
                var refined: d0_2? = null
                if (changed) {
                    // If an alternative type is present it is refined with the same refiner and
                    // set on the new intersection built from the refined components.
                    val alternative = intersection.a?.N0(refiner)
                    refined = d0_2(d0_2(refinedTypes).b)
                    refined.a = alternative
                }
                (refined ?: intersection).e()
            }
            else -> {
                val memberScope = capture0 as kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.b_2
                val name = p1 as if0.e_2
                val mainScope = memberScope.c
                // When memberScope.c is present the lookup goes wholly to its g function, and no
                // field is consulted.
                if (mainScope != null) {
                    mainScope.g.invoke(name) as g0_2?
                } else {
                    val field = memberScope.e.invoke().b(name)
                    // A missing field, or one for which D() is true, yields null.
                    if (field != null && !field.D()) {
                        val propertyRef = Ref.ObjectRef<Any?>()
                        // A non-final field becomes a mutable property, the modality is always
                        // FINAL, and the static-final flag needs both isFinal and f() to be true.
                        val isVar = !field.isFinal
                        val context = memberScope.b
                        val annotations = ye0.e_2.a(context, field)
                        val components = context.a
                        val containingDeclaration = memberScope.q()
                        val visibility = ve0.e0_2.a(field.visibility)
                        val fieldName = field.name
                        val source = components.j.a(field)
                        val isStaticFinal = field.isFinal && field.f()
                        val property = xe0.e_2.P0(
                            containingDeclaration, annotations, Modality.FINAL, visibility, isVar, fieldName, source,
                            isStaticFinal,
                        )
                        propertyRef.element = property
                        property.M0(null, null, null, null)
                        val fieldType = context.d.d(field.type, af0.b_2.B(TypeUsage.COMMON, false, null, 7))
                        if ((ge0.k_2.G(fieldType) || ge0.k_2.H(fieldType)) && field.isFinal) {
                            field.f()
                        }
                        (propertyRef.element as f0_2).O0(fieldType, emptyList(), memberScope.p(), null, emptyList())
                        // When the containing declaration is an ie0.b_2, the descriptor is
                        // replaced by whatever components.x.a returns, and every later check uses
                        // that replacement.
                        val classDescriptor = memberScope.q() as? ie0.b_2
                        if (classDescriptor != null) {
                            propertyRef.element = components.x.a(classDescriptor, propertyRef.element as f0_2, context)
                        }
                        val variable = propertyRef.element as x0_2?
                        val variableType = (propertyRef.element as f0_2).type
                        // Both null checks call kf0.g_2.a with their own code, 65 for the variable
                        // and 66 for its type, before throwing NullPointerException.
                        if (variable == null) {
                            kf0.g_2.a(65)
                            throw NullPointerException()
                        }
                        if (variableType == null) {
                            kf0.g_2.a(66)
                            throw NullPointerException()
                        }
                        // Static read with no other use than loading the class
                        kf0.g_2.a
                        // An initializer is recorded only when L() is false and i0_2.a rejects the
                        // type. It is then kept if o1_2.b or ge0.k_2.G accepts the type; otherwise
                        // the type must match builtIns.u(), the built-in Number type or
                        // builtIns.e(), or pass ge0.o_2.a.
                        if (!variable.L() && !i0_2.a(variableType)) {
                            var recordInitializer = true
                            if (!o1_2.b(variableType)) {
                                val builtIns = DescriptorUtilsKt.e(variable)
                                if (!ge0.k_2.G(variableType)) {
                                    val typeChecker = kotlin.reflect.jvm.internal.impl.types.checker.b_2.a
                                    if (!typeChecker.b(builtIns.u(), variableType) &&
                                        !typeChecker.b(builtIns.k("Number").r(), variableType) &&
                                        !typeChecker.b(builtIns.e(), variableType) &&
                                        !ge0.o_2.a(variableType)
                                    ) {
                                        recordInitializer = false
                                    }
                                }
                            }
                            if (recordInitializer) {
                                (propertyRef.element as f0_2).E0(null, ze0.j_2(memberScope, field, propertyRef))
                            }
                        }
                        // Both when (6) expressions take a fixed branch, so the message always
                        // names parameter 'descriptor' of JavaResolverCache$1.recordField.
                        if (propertyRef.element as g0_2? == null) {
                            val args = arrayOfNulls<Any>(3)
                            when (6) {
                                1 -> args[0] = "member"
                                2, 4, 6, 8 -> args[0] = "descriptor"
                                3 -> args[0] = "element"
                                5 -> args[0] = "field"
                                7 -> args[0] = "javaClass"
                                else -> args[0] = "fqName"
                            }
                            args[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/JavaResolverCache\$1"
                            when (6) {
                                1, 2 -> args[2] = "recordMethod"
                                3, 4 -> args[2] = "recordConstructor"
                                5, 6 -> args[2] = "recordField"
                                7, 8 -> args[2] = "recordClass"
                                else -> args[2] = "getClassResolvedFromSource"
                            }
                            val message = String.format(
                                "Argument for @NotNull parameter '%s' of %s.%s must not be null",
                                *args,
                            )
                            throw IllegalArgumentException(message)
                        }
                        propertyRef.element as g0_2
                    } else {
                        null
                    }
                }
            }
        }
    }
}
