/*
 * Reads parcelable values from bundles and intents by class. From API 33 (TIRAMISU) on it uses the
 * typed platform getters. Below that it uses the deprecated untyped ones. The object's two methods
 * are static versions for Java callers.
 */
package com.cytadex.commons.extension

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

/** Typed reads of parcelable values from bundles and intents, on every API level. */
object BundleExtensions {

    /**
     * A null bundle gives null without any lookup.
     */
    @JvmStatic
    fun <T : Parcelable> getParcelableCompat(bundle: Bundle?, key: String, clazz: Class<T>): T? = bundle?.getParcelableCompat(key, clazz)

    /**
     * Same result as getParcelableCompat, under the other name.
     */
    @JvmStatic
    fun <T : Parcelable> getParcelable(bundle: Bundle?, key: String, clazz: Class<T>): T? = getParcelableCompat(bundle, key, clazz)
}

fun <T : Parcelable> Bundle.getParcelableCompat(key: String, clazz: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(key, clazz)
    } else {
        // T is erased, so this cast tests no class; a value of another class fails only where the
        // caller uses it.
        @Suppress("DEPRECATION")
        getParcelable(key) as T?
    }

fun <T : Parcelable> Bundle.getParcelableArrayListCompat(key: String, clazz: Class<T>): ArrayList<T>? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableArrayList(key, clazz)
    } else {
        @Suppress("DEPRECATION")
        getParcelableArrayList(key)
    }

fun <T : Parcelable> Intent.getParcelableExtraCompat(key: String, clazz: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableExtra(key, clazz)
    } else {
        @Suppress("DEPRECATION")
        getParcelableExtra(key) as T?
    }

/**
 * Same split as getParcelableArrayListCompat, but for intent extras.
 */
fun <T : Parcelable> Intent.getParcelableList(key: String, clazz: Class<T>): ArrayList<T>? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableArrayListExtra(key, clazz)
    } else {
        @Suppress("DEPRECATION")
        getParcelableArrayListExtra(key)
    }

/** A parcelable or serializable extra of the given class, or null. */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T> Intent.getExtra(key: String, clazz: Class<T>): T? {
    // Null extras or a missing key give null.
    val value = extras?.get(key)
    // Checks the class at run time, so a value of another class gives null rather than a cast
    // failure.
    return if (clazz.isInstance(value)) value as T else null
}
