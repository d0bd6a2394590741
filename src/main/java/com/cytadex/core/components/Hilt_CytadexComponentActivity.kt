/*
 * Wires dependency injection into the activity. A context-available listener calls inject() once,
 * which lazily creates the ActivityComponentManager and has its component inject into the
 * CytadexComponentActivity subclass. onCreate then binds the saved-state handle holder, and
 * onDestroy clears it. The default ViewModel factory is routed through DefaultViewModelFactories.
 */
package com.cytadex.core.components

import analytics.ui.CytadexComponentActivityInjector
import android.os.Bundle
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager

abstract class Hilt_CytadexComponentActivity : AppCompatActivity, GeneratedComponentManager<Any> {
   /**
    * The field is volatile so the unlocked null check in componentManagerInternal sees a manager
    * published by another thread.
    */
   @Volatile
   private var componentManager: ActivityComponentManager? = null
   private var savedStateHandleHolder: SavedStateHandleHolder? = null
   private val componentManagerLock = Any()
   /**
    * This flag guards inject(), so repeated context-available callbacks inject only once.
    */
   private var injected = false

   constructor()

   constructor(contentLayoutId: Int) : super(contentLayoutId)

   init {
      this._initHiltInternal()
   }

   private fun _initHiltInternal() {
      this.addOnContextAvailableListener(OnContextAvailableListener { this.inject() })
   }

   private fun initSavedStateHandleHolder() {
      val handleHolder: SavedStateHandleHolder = this.componentManagerInternal().savedStateHandleHolder
      this.savedStateHandleHolder = handleHolder
      if (handleHolder.isInvalid) {
         // When the holder is invalid, it is given this activity's default ViewModel creation
         // extras.
         handleHolder.setExtras(this.defaultViewModelCreationExtras)
      }
   }

   fun componentManager(): GeneratedComponentManager<Any> {
      return this.componentManagerInternal()
   }

   /**
    * This is open so a subclass can supply its own manager; componentManagerInternal calls it at
    * most once per instance.
    */
   open fun createComponentManager(): ActivityComponentManager {
      return ActivityComponentManager(this)
   }

   final override fun generatedComponent(): Any {
      return this.componentManagerInternal().generatedComponent()
   }

   override val defaultViewModelProviderFactory: ViewModelProvider.Factory
      get() {
         return DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
      }

   open fun inject() {
      if (!this.injected) {
         this.injected = true
         (this.generatedComponent() as CytadexComponentActivityInjector).injectCytadexComponentActivity(this as CytadexComponentActivity)
      }
   }

   public override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      this.initSavedStateHandleHolder()
   }

   public override fun onDestroy() {
      super.onDestroy()
      val holder = this.savedStateHandleHolder
      // The holder stays null if onCreate never reached initSavedStateHandleHolder.
      if (holder != null) {
         holder.clear()
      }
   }

   fun componentManagerInternal(): ActivityComponentManager {
      // This is double-checked locking: the second null check inside the lock stops two threads
      // from each creating a manager.
      if (this.componentManager == null) {
         val lock = this.componentManagerLock
         synchronized(lock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager()
            }
         }
      }

      return this.componentManager!!
   }
}
