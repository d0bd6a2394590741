/*
 * One Function1 class handles four unrelated jobs, chosen by kind when it is built, and target is
 * cast to a different type in each branch. Kind 0 indexes a list, and kind 1 builds a class result
 * from a class request. Kind 2 converts a protobuf type. The default branch decodes function
 * protos stored as bytes under a name, keeps the accepted ones, records them on the outer scope
 * and returns them. If kind does not match the runtime types of target or obj, the call fails with
 * ClassCastException.
 */
package com.cytadex.feature.tripplan.nogroup

import java.io.ByteArrayInputStream
import kotlin.collections.CollectionsKt
import kotlin.reflect.jvm.internal.impl.metadata.`ProtoBuf$Function`
import kotlin.reflect.jvm.internal.impl.metadata.`ProtoBuf$Type`
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import wf0.`f_2$b_2$a`

/**
 * Shared lambda body selected by [kind]: 0 reads a list element, 1 builds a class for a class
 * request, 2 resolves a type, any other kind deserializes the functions stored for a name.
 */
class DeserializeFunctionsLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> {
                val index = (obj as Number).toInt()
                // An index outside the list throws here; otherwise the element read is returned.
                return (target as List<*>)[index]
            }
            1 -> {
                val registry = target as ie0.w_2
                val request = obj as ie0.w_2.a_2
                val classId = request.a
                val counts: List<Int> = request.b
                // A local class id throws before any registry or provider call is made.
                if (classId.c) {
                    throw UnsupportedOperationException("Unresolved local class: $classId")
                }
                val outerClassId = classId.e()
                // The container comes from registry.a for the outer id when there is one;
                // otherwise it comes from the provider, keyed by classId.a.
                val container: ie0.c_2 = if (outerClassId != null) {
                    registry.a(outerClassId, CollectionsKt.d(1, counts))
                } else {
                    val provider = registry.c
                    val key = classId.a
                    (provider as LockBasedStorageManager.k_2<if0.c_2, ie0.x_2>).invoke(key) as ie0.c_2
                }
                val nested = classId.g()
                // An empty counts list gives 0 here, so the final argument is never null.
                return ie0.w_2.b_2(registry.a, container, classId.f(), nested, counts.firstOrNull() ?: 0)
            }
            2 -> {
                val deserializer = target as TypeDeserializer
                val type = obj as `ProtoBuf$Type`
                return gf0.g_2.h(type, deserializer.a.d)
            }
            else -> {
                val membersScope = target as wf0.f_2.b_2
                val name = obj as if0.e_2
                val protosByName = membersScope.a
                val parser = `ProtoBuf$Function`.b
                val outerScope = membersScope.`this$0`
                val bytes = protosByName[name] as ByteArray?
                val list: List<*> = if (bytes != null) {
                    val stream = ByteArrayInputStream(bytes)
                    kotlin.sequences.a_2.C(kg0.r_2.h(`f_2$b_2$a`(parser, stream, outerScope))) ?: emptyList<Any?>()
                } else {
                    emptyList<Any?>()
                }
                val result = ArrayList<wf0.j_2>(list.size)
                for (function in list as List<`ProtoBuf$Function`>) {
                    val memberDeserializer = outerScope.b.i
                    // Functions that fail outerScope.r are dropped, so result can be shorter than
                    // list.
                    val deserialized = memberDeserializer.e(function).takeIf { outerScope.r(it) }
                    if (deserialized != null) {
                        result.add(deserialized)
                    }
                }
                outerScope.j(name, result)
                return ig0.a_2.b(result)
            }
        }
    }
}
