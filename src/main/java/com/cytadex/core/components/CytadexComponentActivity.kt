/*
 * A base activity that applies edge-to-edge system bar styles before creation, sends activity
 * results to one-shot callbacks keyed by request code, and forwards permission results to a
 * tracker. It also hosts Compose content inside the app theme and analytics wrapper. Content goes
 * into a ComposeView that is either reused or newly attached. The lateinit fields have to be set
 * before a permission result arrives or before setCytadexContent's content first composes.
 * Otherwise accessing them throws.
 */
package com.cytadex.core.components

import analytics.ui.ActionCallback
import analytics.ui.ActivityAnalyticsContent
import analytics.ui.AppPermissionTracker
import analytics.ui.DarkModeConfigs
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.analytics.marketing.MarketingEventListener
import app.theme.AppTheme
import app.theme.CytadexThemeSpec
import kotlinx.coroutines.flow.StateFlow

abstract class CytadexComponentActivity : Hilt_CytadexComponentActivity() {
   lateinit var cytadexThemeSpec: CytadexThemeSpec

   lateinit var isPremium: StateFlow<Boolean>

   lateinit var appPermissionTracker: AppPermissionTracker

   lateinit var analyticsMarketingManager: MarketingEventListener

   /**
    * These hold the styles last passed to enableEdgeToEdge, so repeated calls with the same
    * objects do nothing.
    */
   private var lastStatusBarStyle: SystemBarStyle? = null
   private var lastNavigationBarStyle: SystemBarStyle? = null
   /**
    * Subclasses override these to choose the bar styles that onCreate applies; a null navigation
    * style falls back to enableEdgeToEdge's default.
    */
   open val navigationBarStyle: SystemBarStyle? = null
   open val statusBarStyle: SystemBarStyle = DarkModeConfigs.darkModeConfig
   /**
    * The map is keyed by request code; registering the same code twice replaces the earlier
    * callback.
    */
   private val oneTimeActivityResultCallbacks = androidx.collection.ArrayMap<Int, ActionCallback>(0)

   public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
      // The callback is removed before it runs, so it fires at most once; a code with no callback
      // falls through to the default handling.
      val callback: ActionCallback? = this.oneTimeActivityResultCallbacks.remove(requestCode)
      if (callback != null) {
         callback.run()
      } else {
         super.onActivityResult(requestCode, resultCode, data)
      }
   }

   public override fun onCreate(savedInstanceState: Bundle?) {
      // The styles are applied before super.onCreate, so the window is configured before any
      // content is set.
      this.setEdgeToEdge(this.statusBarStyle, this.navigationBarStyle)
      super.onCreate(savedInstanceState)
   }

   public override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults)
      // The tracker receives the same permission and grant arrays, index-aligned, after default
      // handling.
      this.appPermissionTracker.onPermissionResult(permissions, grantResults)
   }

   fun registerOneTimeActivityResultCallback(requestCode: Int, callback: ActionCallback) {
      this.oneTimeActivityResultCallbacks.put(requestCode, callback)
   }

   fun unregisterOneTimeActivityResultCallback(requestCode: Int) {
      this@CytadexComponentActivity.oneTimeActivityResultCallbacks.remove(requestCode)
   }

   fun setCytadexContent(content: @Composable () -> Unit) {
      // isPremium is collected as lifecycle-aware state, so the theme recomposes whenever the flow
      // emits a new value.
      val themedContent: @Composable () -> Unit = {
         val premium by this.isPremium.collectAsStateWithLifecycle()
         AppTheme(this.cytadexThemeSpec, isPremium = premium) {
            ActivityAnalyticsContent(this, content)
         }
      }
      val rootView: ViewGroup = this.window.decorView.requireViewById<ViewGroup>(android.R.id.content)
      val existingComposeView: View? = rootView.getChildAt(0)
      // The content frame's first child is reused when it is a ComposeView; otherwise a new one is
      // created and set as the content view.
      val composeView: ComposeView? = if (existingComposeView is ComposeView) existingComposeView else null
      if (composeView != null) {
         composeView.setParentCompositionContext(null)
         composeView.setContent(themedContent)
      } else {
         val newComposeView = ComposeView(this)
         newComposeView.setParentCompositionContext(null)
         newComposeView.setContent(themedContent)
         // Make sure the window's decor view exposes this activity as its tree owners.
         val decorView: View = this.window.decorView
         // Each owner is set only when missing, so owners already on the decor view are kept; the
         // ComposeView looks up these owners in its view tree when it attaches.
         if (decorView.findViewTreeLifecycleOwner() == null) {
            decorView.setViewTreeLifecycleOwner(this)
         }

         if (decorView.findViewTreeViewModelStoreOwner() == null) {
            decorView.setViewTreeViewModelStoreOwner(this)
         }

         if (decorView.findViewTreeSavedStateRegistryOwner() == null) {
            decorView.setViewTreeSavedStateRegistryOwner(this)
         }

         this.setContentView(newComposeView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
      }
   }

   @JvmOverloads
   fun setEdgeToEdge(
      statusBarStyle: SystemBarStyle = DarkModeConfigs.darkModeConfig,
      navigationBarStyle: SystemBarStyle? = null
   ) {
      // Only re-apply when the requested styles differ from the last applied ones.
      if (this.lastStatusBarStyle !== statusBarStyle || this.lastNavigationBarStyle !== navigationBarStyle) {
         this.lastStatusBarStyle = statusBarStyle
         this.lastNavigationBarStyle = navigationBarStyle
         if (navigationBarStyle != null) {
            this.enableEdgeToEdge(statusBarStyle, navigationBarStyle)
         } else {
            this.enableEdgeToEdge(statusBarStyle)
         }
      }
   }
}
