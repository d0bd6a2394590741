/*
 * Lists carpool providers, each paired with an optional appId string, and exposes a Coder for
 * serializing them.
 */
package com.cytadex.data.tripplan.model.leg

import serialization.EnumCoder

enum class CarpoolProvider(val appId: String?) {
    /**
     * CYTADEX is the only constant whose appId is null.
     */
    CYTADEX(null),
    WAZE("com.ridewith"),
    KLAXIT("com.wayzup.wayzupapp"),
    KAROS("fr.karos.karos.app"),
    /**
     * BLABLALINES and BLABLA share one appId, so a lookup by appId cannot tell them apart.
     */
    BLABLALINES("com.blablalines"),
    BLABLA("com.blablalines"),
    MOBICOOP("fr.covivo.android.lorraine"),
    CILIGO("com.juloa.ciligo"),
    PADAM("io.padam.android_customer.TADMODALIS");

    companion object {
        @JvmField
        val Coder = Serializer(CarpoolProvider::class.java, values())
    }

    class Serializer(c: Class<CarpoolProvider>, es: Array<CarpoolProvider>) : EnumCoder<CarpoolProvider>(c, es)
}
