/*
 * Supplies WorkManager's configuration, built with the injected workerFactory; that field must be
 * set before WorkManager reads the property.
 */
package com.cytadex.core.components

import androidx.multidex.MultiDexApplication
import androidx.work.Configuration

abstract class CytadexComponentApplication : MultiDexApplication(), Configuration.Provider {
   lateinit var workerFactory: androidx.work.WorkerFactory

   final override val workManagerConfiguration: Configuration
      get() {
         // A new Configuration is built on every read.
         return Configuration.Builder().setWorkerFactory(this.workerFactory).build()
      }
}
