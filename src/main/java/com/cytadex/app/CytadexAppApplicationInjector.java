package com.cytadex.app;

/**
 * Injects the application's own fields; the singleton component implements it.
 */
public interface CytadexAppApplicationInjector {

    void injectCytadexAppApplication(CytadexAppApplication application);
}
