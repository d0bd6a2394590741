/*
 * Abstract, empty class that joins a view-model factories entry point with a generated-component
 * marker.
 */
package com.cytadex.app;

import generated.GeneratedComponentMarker;
import viewmodels.ViewModelFactoryHolder;

public abstract class AppSettingsBase implements ViewModelFactoryHolder.FactoriesEntryPoint, GeneratedComponentMarker {}
