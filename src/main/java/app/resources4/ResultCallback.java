/*
 * Single-method callback that hands a FragmentInjector to onResult.
 */
package app.resources4;

public interface ResultCallback {
    void onResult(FragmentInjector injector);
}
