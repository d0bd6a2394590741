/*
 * Hook through which HomeChipsFragmentBase.inject fills a HomeChipsFragment.
 */
package com.cytadex.app.home.homepage2.homechips;

public interface HomeChipsInjector {
    void injectFragment(HomeChipsFragment fragment);
}
