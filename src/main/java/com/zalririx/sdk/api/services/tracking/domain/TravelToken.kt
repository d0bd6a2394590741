/*
 * Models displayable travel tokens as Barcode, Image or StringCode subtypes, each holding a data
 * payload; in JSON, a tokenType field names which subtype applies.
 */
package com.zalririx.sdk.api.services.tracking.domain

import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Describes a travel token that can be displayed.
 */
@JsonClassDiscriminator("tokenType")
interface TravelToken {
    interface Barcode : TravelToken {
        val barcodeType: String
        val data: String
    }

    interface Image : TravelToken {
        val mimeType: String
        val data: String
    }

    interface StringCode : TravelToken {
        val data: String
    }
}
