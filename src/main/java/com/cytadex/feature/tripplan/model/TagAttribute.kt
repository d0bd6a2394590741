/*
 * Defines a closed set of tag kinds for trip-plan items. Two kinds carry no data, and the rest
 * carry a level, amount or text. The money, battery and emission kinds pair a raw value with
 * preformatted display text. Because the interface is sealed, a when over it can be exhaustive
 * without an else.
 */
package com.cytadex.feature.tripplan.model

import com.cytadex.core.model.color.ColorRef
import com.cytadex.util.time.CongestionLevel
import currency.CurrencyAmount
import app.styledtext.TextResource

sealed interface TagAttribute {

    data object FavoriteTagAttribute : TagAttribute

    data object AccessibilityTagAttribute : TagAttribute


    data class CaloriesBurnLevelTagAttribute(val level: Int) : TagAttribute

    data class CongestionTagAttribute(val level: CongestionLevel) : TagAttribute

    data class FuelCostTagAttribute(val cost: CurrencyAmount, val costText: String) :
        TagAttribute

    data class PriceTagAttribute(val price: CurrencyAmount, val priceText: String) :
        TagAttribute

    data class MaxPriceTagAttribute(val maxPrice: CurrencyAmount, val maxPriceText: String) :
        TagAttribute

    data class TextTagAttribute(val text: TextResource) :
        TagAttribute

    data class BatteryLevelTagAttribute(val level: Int, val levelText: String) :
        TagAttribute

    data class FuelLevelTagAttribute(val level: Int) :
        TagAttribute

    /**
     * The color reference travels inside the tag, so whoever builds the emission tag chooses its
     * color alongside the value and text.
     */
    data class EmissionLevelTagAttribute(val co2: Int, val co2Text: String, val colorRef: ColorRef) :
        TagAttribute
}
