/*
 * Sealed marker type for developer options; implementations must share its module and package.
 */
package com.cytadex.core.developer.options

sealed interface DeveloperOptions
