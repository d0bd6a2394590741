package com.cytadex.app;

import com.cytadex.CytadexActivity2;

/** Base of the app's screens that show at once, without waiting for app-data parts. */
public abstract class CytadexAppActivity2 extends CytadexActivity2 {
}
