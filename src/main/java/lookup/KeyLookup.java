/*
 * Empty final subclass of LookupBase; adds no fields or methods.
 */
package lookup;

public final class KeyLookup extends LookupBase {}
