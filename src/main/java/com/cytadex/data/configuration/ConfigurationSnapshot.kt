package com.cytadex.data.configuration

/**
 * One version of a metro's stored configuration properties.
 */
class ConfigurationSnapshot(val version: String, val properties: Map<String, String>)
