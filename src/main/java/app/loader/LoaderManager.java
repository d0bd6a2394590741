/*
 * Creates loader managers bound to a lifecycle owner and its ViewModelStore. Defines the callback
 * contract for creating a loader, receiving its data and resetting it.
 */
package app.loader;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import app.content.DataLoader;

public abstract class LoaderManager {

	@NonNull
	public static LoaderManagerImpl getInstance(@NonNull LifecycleOwner viewModelStoreOwner) {
		// A new manager object is created on each call. The owner must also be a
		// ViewModelStoreOwner, or the cast throws ClassCastException.
		return new LoaderManagerImpl(viewModelStoreOwner,
				((ViewModelStoreOwner) viewModelStoreOwner).getViewModelStore());
	}

	@NonNull
    public abstract DataLoader initLoader(@NonNull LoaderCallbacks loaderCallbacks);

	public interface LoaderCallbacks<D> {
		@NonNull
		DataLoader<D> onCreateLoader(int i, @Nullable Bundle bundle);

		void onLoadFinished(@NonNull DataLoader<D> loader, D data);

		void onLoaderReset(@NonNull DataLoader<D> loader);
	}
}
