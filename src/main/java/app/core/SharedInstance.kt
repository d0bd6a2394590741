/*
 * Keeps one eagerly created SharedInstance, exposed as a static field.
 */
package app.core

class SharedInstance {
    companion object {
        @JvmField
        val instance: SharedInstance = SharedInstance()
    }
}
