/*
 * Declares one callback that receives the app's CytadexAppApplication instance.
 */
package com.cytadex.app;

public interface ApplicationInitializer {

    void onApplicationReady(CytadexAppApplication cytadexApp);
}
