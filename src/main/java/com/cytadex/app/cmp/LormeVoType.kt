package com.cytadex.app.cmp

/** The consent (CMP) providers; ad events name the one in force by [analyticType]. */
enum class LormeVoType(val analyticType: String) {
    UNDEFINED("undefined"),
    GOOGLE("google"),
    CYTADEX("cytadex"),
}
