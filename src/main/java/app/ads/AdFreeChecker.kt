/*
 * Contract exposing one read-only Boolean, isAdFree, for implementers to report.
 */
package app.ads

interface AdFreeChecker {
    val isAdFree: Boolean
}
