package logging

/** Debug line, as [Logger.debug]. */
fun logd(tag: String, format: String, vararg args: Any?) = Logger.debug(tag, format, *args)
