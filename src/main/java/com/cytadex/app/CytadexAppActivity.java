package com.cytadex.app;

import com.cytadex.CytadexActivity;

/** Base of the app's own screens that wait for app-data parts. */
public abstract class CytadexAppActivity extends CytadexActivity {
}
