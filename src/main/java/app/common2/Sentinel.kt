/*
 * Sealed type whose Default case is a singleton object, compared by identity.
 */
package app.common2

sealed class Sentinel {
    
    object Default : Sentinel()
}
