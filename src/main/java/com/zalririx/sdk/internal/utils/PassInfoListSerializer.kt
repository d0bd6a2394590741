package com.zalririx.sdk.internal.utils

import com.zalririx.sdk.api.domains.pass.PassInfo
import com.zalririx.sdk.internal.domains.passinfo.VvvCardPassInfoRest
import com.zalririx.sdk.internal.domains.passinfo.ZonePassInfoRest
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass

/**
 * A list of pass infos tagged by their "type" ("zones", "vvvCard"). An info of a type this SDK does
 * not know is dropped from the list rather than failing it.
 */
internal object PassInfoListSerializer : KSerializer<List<PassInfo>> by TolerantListSerializer(PolymorphicSerializer(PassInfo::class)) {

    /** The pass info kinds, registered in [JsonSupport]; other types decode through [UnknownTypeSerializer]. */
    @Suppress("UNCHECKED_CAST")
    val module = SerializersModule {
        polymorphic(PassInfo::class) {
            subclass(ZonePassInfoRest::class)
            subclass(VvvCardPassInfoRest::class)
            defaultDeserializer { UnknownTypeSerializer(UnknownTypeException("unknown pass info type $it")) as DeserializationStrategy<PassInfo> }
        }
    }
}
