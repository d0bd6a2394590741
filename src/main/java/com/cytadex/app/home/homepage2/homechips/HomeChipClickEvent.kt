/*
 * Pairs a tapped chip with its position in the chip row.
 */
package com.cytadex.app.home.homepage2.homechips

data class HomeChipClickEvent(val chipType: ChipType, val index: Int)
