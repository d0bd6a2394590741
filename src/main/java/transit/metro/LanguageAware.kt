/*
 * Extends MetroIdentity with a language string that each implementer must supply.
 */
package transit.metro

interface LanguageAware: MetroIdentity {
    val language: String
}
