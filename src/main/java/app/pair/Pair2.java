/*
 * Immutable two-value holder that compares both parts with Objects.equals, so null matches null,
 * and type arguments play no part in equality.
 */
package app.pair;

import app.dispatch.AppCallbacks;

import java.util.Objects;

public final class Pair2<F, S> {
	
	public final F first;
	
	public final S second;
	
	public Pair2(F first, S second) {
		this.first = first;
		this.second = second;
	}
	
	@Override
	public final boolean equals(Object o) {
		if (!(o instanceof Pair2)) {
			return false;
		}
		Pair2 p = (Pair2)o;
		return Objects.equals(p.first, first) && Objects.equals(p.second, second);
	}
	
	@Override
	public final int hashCode() {
		// XOR of the two hashes, with null counting as 0; a pair of equal parts such as (x, x)
		// hashes to 0, and (a, b) hashes the same as (b, a).
		return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
	}
	
	@Override
	public final String toString() {
		// Starts the text with "Pair{", the first part and a space, then hands the builder, the
		// second part and the closing brace to AppCallbacks.appendAndGet.
		return AppCallbacks.appendAndGet(new StringBuilder("Pair{").append(first).append(" "), second, "}");
	}
}
