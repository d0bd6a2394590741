/*
 * Declares a single method returning counts, typed with String and Int parameters.
 */
package app.convert

import androidx.collection.m0_2

interface CountProvider {

    fun getCounts(): m0_2<String, Int>
}
