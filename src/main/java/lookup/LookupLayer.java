/*
 * Non-final, empty subclass of LookupBase, extended by CharLookup and DoubleLookup.
 */
package lookup;

public class LookupLayer extends LookupBase {}
