package com.cytadex.core.common.extension

import android.content.Context
import android.content.res.Configuration

/** Whether the context's configuration is in night (dark) mode. */
fun Context.isDarkMode(): Boolean =
    (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
