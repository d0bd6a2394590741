/*
 * Lists the categories that an alert status can take and supplies the enum coder used to serialize
 * them.
 */
package com.cytadex.data.dordenex.model

import serialization.EnumCoder

enum class ServiceAlertCategory {
    CRITICAL,
    MODIFIED,
    INFO,
    REGULAR,
    UNKNOWN;

    internal companion object {
        private val CATEGORIES: Array<out ServiceAlertCategory> = values()
        internal val CODER = EnumCoder(ServiceAlertCategory::class.java, CATEGORIES)
    }
}
