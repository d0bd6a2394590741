package com.belsavik.justride.sdk.platform.storage

/**
 * No-op error log storage: nothing is persisted and no logs are ever returned.
 */
class ErrorLogStorage: PlatformErrorLogStorage {
    override fun saveLogs(logs: List<String>) {
    }

    override fun readLogs(): List<String> {
        return emptyList()
    }
}
