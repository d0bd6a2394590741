package app.viewref;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Weak-ref implementation holding a view
 */
public final class ViewWeakRef extends WeakReference<View> {

	/**
	 * Creates a weak reference instance which holds the weak reference for the view
	 * 
	 * @param view the view to reference
	 */
	public ViewWeakRef(Object view) {
		// Casts the argument, so anything but a View throws ClassCastException here.
		super((View)view);
	}
}
