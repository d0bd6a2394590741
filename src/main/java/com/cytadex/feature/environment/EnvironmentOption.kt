/*
 * Backend choices; only CUSTOM makes setEnvironment load configuration by file name.
 */
package com.cytadex.feature.environment

public enum class EnvironmentOption {
    PROD,
    STAGE,
    QA,
    CUSTOM,
}
