/*
 * Base activity that chooses the status bar style from a theme attribute and calls the overridable
 * updateTheme hook after either setTheme overload. It sets up a toolbar as the support action bar
 * with up navigation, and its setContentView variants apply window-inset padding to the new
 * content.
 */
package com.cytadex

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.activity.SystemBarStyle
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import analytics.ui.DarkModeConfigs
import app.resources4.AttrIds
import app.resources4.ViewIds
import app.util3.AttributeUtils
import com.cytadex.core.common.extension.applyPaddingInsets

abstract class CytadexBaseComponentActivity : Hilt_CytadexBaseComponentActivity() {

    abstract val isActivityResumed: Boolean

    abstract val isStarted: Boolean

    override val statusBarStyle: SystemBarStyle
        get() {
            // A boolean theme attribute resolves to non-zero data when true, so any non-zero value
            // selects the fallback config.
            val isTopAppBarAlwaysDark = AttributeUtils.resolveAttribute2(this, AttrIds.isTopAppBarAlwaysDark).data
            return if (isTopAppBarAlwaysDark != 0) {
                DarkModeConfigs.fallbackConfig
            } else {
                DarkModeConfigs.darkModeConfig
            }
        }

    /** Called whenever the activity theme is set; subclasses may adjust it. */
    open fun updateTheme(theme: Resources.Theme?) {
    }

    fun initializeDefaultActionBar() {
        initializeDefaultActionBar(ViewIds.tool_bar)
    }

    fun setContentViewWithWindowInsets(layoutResID: Int) {
        setContentView(layoutResID)
        // Apply the insets to the first child of the content container
        val contentRoot = findViewById<ViewGroup>(android.R.id.content)
        // Nothing is padded when the content container is missing or has no children.
        contentRoot?.children?.firstOrNull()?.applyPaddingInsets(false)
    }

    fun initializeDefaultActionBar(toolBarId: Int) {
        // Throws if no view has this id, and the cast throws if the view is not a Toolbar.
        val toolbarView: View = requireViewById(toolBarId)
        setSupportActionBar(toolbarView as Toolbar)
        // Stops without enabling up navigation if no action bar exists after the toolbar is set.
        val actionBar = supportActionBar ?: return
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.show()
    }

    override fun setTheme(theme: Resources.Theme?) {
        super.setTheme(theme)
        updateTheme(theme)
    }

    override fun setTheme(resId: Int) {
        super.setTheme(resId)
        // Passes the activity's theme as it stands once the resource id has been applied, so the
        // hook sees the resulting theme.
        updateTheme(theme)
    }

    fun setContentViewWithWindowInsets(view: View?) {
        setContentView(view)
        // A null view still becomes the content, but no insets are applied.
        view?.applyPaddingInsets(false)
    }

    fun setContentViewWithWindowInsets(view: View?, params: ViewGroup.LayoutParams?) {
        setContentView(view, params)
        view?.applyPaddingInsets(false)
    }
}
