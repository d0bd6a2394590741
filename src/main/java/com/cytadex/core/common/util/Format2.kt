package com.cytadex.core.common.util

import java.util.Locale

/** [String.format] of [format] with [args], with digits written the same in every locale. */
fun format2(format: String, vararg args: Any?): String = String.format(Locale.ROOT, format, *args)
