/*
 * Empty final subclass of LookupLayer; adds no fields or methods.
 */
package lookup;

public final class CharLookup extends LookupLayer {}
