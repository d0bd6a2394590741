/*
 * A single test on one item; implementations return true when it matches.
 */
package app.util3;

public interface ItemPredicate<T> {
    boolean invoke(T item);
}
