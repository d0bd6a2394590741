/*
 * Declares a singleton object that holds no state and defines no members.
 */
package counters

object SingletonHolder {
  // NO-OP
}
