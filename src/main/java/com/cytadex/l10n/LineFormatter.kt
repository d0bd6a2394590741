package com.cytadex.l10n

/** The texts of a transit line that a screen's line presentation fills. */
object LineFormatter {

    enum class Field {
        TITLE,
    }
}
