package com.cytadex.data.taxiconfig.model

import serialization.EnumCoder

/** The supported taxi animation file formats. */
enum class TaxiAnimationFormat {
    /**
     * LOTTIE is the only constant, so every animation read back has this format.
     */
    LOTTIE;

    companion object {
        /**
         * Any new format constant must also be passed to this codec.
         */
        @JvmField
        internal val CODER = EnumCoder(TaxiAnimationFormat::class.java, arrayOf(LOTTIE))
    }
}
