package com.cytadex.core.components

import analytics.ui.ProvideAnalytics
import android.os.Bundle
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import java.util.Objects

abstract class Hilt_CytadexComponentActivity : AppCompatActivity, bc0.b_2<Any> {
   @Volatile
   private var componentManager: yb0.a_2? = null
   private var savedStateHandleHolder: yb0.f_2? = null
   private val componentManagerLock = Any()
   private var injected = false

   constructor()

   constructor(contentLayoutId: Int) : super(contentLayoutId)

   init {
      this._initHiltInternal()
   }

   private fun _initHiltInternal() {
      // Injection runs from the context-available callback, which fires during super.onCreate, so
      // injected fields are not set before then.
      this.addOnContextAvailableListener(OnContextAvailableListener { this.inject() })
   }

   private fun initSavedStateHandleHolder() {
      val retainedManager = this.componentManagerInternal().d
      val owner = retainedManager.a
      val factory = yb0.b_2(retainedManager.b)
      val provider = z5.e_2(owner.viewModelStore, factory, owner.defaultViewModelCreationExtras)

      // The retained view model is looked up under the provider's default key for its class.
      val modelClass = a0.v_2.e(yb0.c_2.b_2::class.java, "modelClass", "modelClass")
      val canonicalName = if (modelClass != null) modelClass.w() else null
      if (canonicalName == null) {
         throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
      }

      val viewModel = provider.a(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName) as yb0.c_2.b_2
      val handleHolder: yb0.f_2 = viewModel.b
      this.savedStateHandleHolder = handleHolder
      // Extras are set only while the retained holder has none; onDestroy clears them, so each new
      // activity instance supplies its own.
      if (handleHolder.a == null) {
         val creationExtras = this.defaultViewModelCreationExtras
         // This check must pass before the extras are stored.
         androidx.compose.foundation.gestures.snapping.e_2.l(handleHolder.b,
            "setExtras should only be called for an Activity that extends ComponentActivity")
         handleHolder.a = creationExtras
      }
   }

   fun componentManager(): bc0.b_2<Any> {
      return this.componentManagerInternal()
   }

   open fun createComponentManager(): yb0.a_2 {
      return yb0.a_2(this)
   }

   final override fun generatedComponent(): Any {
      return this.componentManagerInternal().generatedComponent()
   }

   override val defaultViewModelProviderFactory: ViewModelProvider.Factory
      get() {
         val defaultFactory: ViewModelProvider.Factory = super.defaultViewModelProviderFactory
         val factories = (li.b_2.k(xb0.a_2::class.java, this) as xb0.a_2).a()
         return xb0.d_2(factories.a, Objects.requireNonNull(defaultFactory), factories.b)
      }

   open fun inject() {
      // The flag makes injection happen at most once per instance, even if the callback fires
      // again.
      if (!this.injected) {
         this.injected = true
         (this.generatedComponent() as ProvideAnalytics).injectCytadexComponentActivity(this as CytadexComponentActivity)
      }
   }

   public override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      // This runs after super.onCreate, when the view model store is ready to use.
      this.initSavedStateHandleHolder()
   }

   public override fun onDestroy() {
      super.onDestroy()
      val holder = this.savedStateHandleHolder
      if (holder != null) {
         // The holder outlives the activity, so the extras are dropped here and the destroyed
         // instance's extras are not kept.
         holder.a = null
      }
   }

   fun componentManagerInternal(): yb0.a_2 {
      // Double-checked locking: the volatile field lets the fast path skip the lock, and the
      // second check stops two threads from both creating a manager.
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
