/*
 * Dispatches a one-argument call to one of six branches by caseIndex. Branch 0 turns D-pad key
 * events into calls on a captured m_2 or shows a captured toolbar, and returns whether the event
 * was handled. Branch 1 removes a continuation from a registry under its lock, and branch 2 maps
 * an index to a list element. Branches 3 to 5 work on descriptor objects: an annotation test,
 * registration of two captured strings, and a lookup of a class by name that returns null when
 * nothing is found.
 */
package androidx.compose.foundation.text

import android.view.InputDevice
import android.view.KeyEvent
import kotlin.reflect.jvm.internal.impl.load.java.AnnotationQualifierApplicabilityType
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt

/**
 * Multi-case lambda, used to eliminate anonymous classes.
 */
class z1_2(
    @JvmField val caseIndex: Int,
    @JvmField val firstCaptured: Any?,
    @JvmField val secondCaptured: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> run {
            val keyEvent = (p1 as v2.b_2).a
            val focusTraversalController = firstCaptured as androidx.compose.ui.focus.m_2

            // only D-pad events of type 2 from non-virtual (or HDMI) devices are handled
            val isValidEvent =
                keyEvent.device?.let {
                    // A null device skips this block and yields false, and keyboard-source events
                    // are excluded even from D-pad-capable devices.
                    it.supportsSource(InputDevice.SOURCE_DPAD) &&
                            (!it.isVirtual ||
                                    keyEvent.source == InputDevice.SOURCE_HDMI) &&
                            v2.c_2.b(keyEvent) == 2 &&
                            keyEvent.source != InputDevice.SOURCE_KEYBOARD
                } ?: false

            // Because of &&, an invalid event returns false without checking any key code. For a
            // valid event each direction key returns whatever m_2.d gives, and other keys return
            // false.
            isValidEvent &&
                    when {
                        a2_2.c(KeyEvent.KEYCODE_DPAD_UP, keyEvent) -> focusTraversalController.d(5)
                        a2_2.c(KeyEvent.KEYCODE_DPAD_DOWN, keyEvent) -> focusTraversalController.d(6)
                        a2_2.c(KeyEvent.KEYCODE_DPAD_LEFT, keyEvent) -> focusTraversalController.d(3)
                        a2_2.c(KeyEvent.KEYCODE_DPAD_RIGHT, keyEvent) -> focusTraversalController.d(4)
                        a2_2.c(KeyEvent.KEYCODE_DPAD_CENTER, keyEvent) -> run {
                            val textToolbarHolder = secondCaptured as h1_2
                            // Center returns true even when c is null and nothing is shown.
                            textToolbarHolder.c?.show()
                            true
                        }
                        else -> false
                    }
        }
        1 -> run {
            // The throwable is ignored, so removal happens for any completion cause, null
            // included.
            p1 as Throwable?
            val continuationRegistry = firstCaptured as androidx.compose.runtime.x0_2
            val lock = continuationRegistry.a
            val capturedContinuation = secondCaptured as kotlinx.coroutines.k_2
            // Removal runs while holding registry.a, so it cannot interleave with other blocks
            // synchronized on that object.
            synchronized(lock) {
                continuationRegistry.b.remove(
                    capturedContinuation
                )
            }
            Unit
        }
        2 -> run {
            // toInt truncates non-integer numbers, so 2.7 selects index 2; an index outside the
            // list throws.
            val index = (p1 as Number).toInt()
            (firstCaptured as androidx.compose.animation.core.h2_2).invoke((secondCaptured as List<*>).get(index))
        }
        3 -> run {
            val context = firstCaptured as df0.b0_2
            val scopeNullability = (secondCaptured as df0.a_2.a_3).a
            val annotationDescriptor = p1 as je0.c_2
            // The two descriptor-type checks return true first, before any target lookup.
            if (annotationDescriptor is xe0.f_2 && annotationDescriptor.c()) {
                return@run true
            }
            if (annotationDescriptor is ze0.e_2 &&
                (annotationDescriptor.h || context.d == AnnotationQualifierApplicabilityType.TYPE_PARAMETER_BOUNDS)
            ) {
                return@run true
            }
            // Otherwise the target check runs only when the scope nullability is non-null and
            // ge0.k_2.F accepts it; in every other case the result is false.
            if (scopeNullability != null && ge0.k_2.F(scopeNullability as yf0.e0_2)) {
                val resolver = context.e()
                val target = resolver.c(annotationDescriptor, ge0.m_2.a_2.t)
                // the annotation applies when its targets include TYPE
                target != null && resolver.a(target, false).any { it as String? == "TYPE" }
            } else {
                false
            }
        }
        4 -> run {
            val name: String = firstCaptured as String
            val parameterTypes: String = secondCaptured as String
            val functionBuilderScope = p1 as df0.a0_2.a_2.a_3
            // All three calls use the same qualifier: once for name, three times for
            // parameterTypes, then once more for name via b.
            val qualifier = df0.s_2.b
            functionBuilderScope.a(name, arrayOf(qualifier))
            functionBuilderScope.a(parameterTypes, arrayOf(qualifier, qualifier, qualifier))
            functionBuilderScope.b(name, arrayOf(qualifier))
            Unit
        }
        else -> run {
            val lazyJavaClassScope = firstCaptured as kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.a_2
            val c = secondCaptured as ye0.g_2
            val nameByIdentifier = p1 as if0.e_2
            val ownerDescriptor = lazyJavaClassScope.n
            var classDescriptor: ie0.b_2? = null
            // Sources are tried in order: the set from r, then the set from s, then the map from
            // t. The first source that knows the name decides, and later sources are not consulted
            // even if that one finds nothing.
            if ((lazyJavaClassScope.r.invoke() as Set<*>).contains(nameByIdentifier)) {
                val finder = c.a.b
                // The !! throws if the owner has no class id.
                val outerClassId = DescriptorUtilsKt.f(ownerDescriptor)!!
                val nestedClassId = outerClassId.d(nameByIdentifier)
                val javaClass = finder.b(ve0.o_2.a_2(nestedClassId, lazyJavaClassScope.o, 2))
                if (javaClass != null) {
                    val descriptor = ze0.f_2(c, ownerDescriptor, javaClass, null)
                    c.a.s.a(descriptor)
                    classDescriptor = descriptor
                }
            } else if (lazyJavaClassScope.s.invoke().contains(nameByIdentifier)) {
                val generated = buildList<ie0.b_2> {
                    c.a.x.b(ownerDescriptor, nameByIdentifier, this, c)
                }
                // Zero generated classes leave the result null, one is returned, and two or more
                // throw.
                when (generated.size) {
                    0 -> {}
                    1 -> classDescriptor = generated.single()
                    else -> throw IllegalStateException("Multiple classes with same name are generated: $generated")
                }
            } else {
                val javaClass = lazyJavaClassScope.t.invoke().get(nameByIdentifier)
                if (javaClass != null) {
                    val components = c.a
                    val storedValue = components.a.c(de0.r_2(lazyJavaClassScope, 11))
                    classDescriptor = le0.q_2.J0(
                        components.a,
                        lazyJavaClassScope.n,
                        nameByIdentifier,
                        storedValue,
                        ye0.e_2.a(c, javaClass),
                        components.j.a(javaClass)
                    )
                }
            }
            classDescriptor
        }
    }
}
