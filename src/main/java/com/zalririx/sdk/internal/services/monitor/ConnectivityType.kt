package com.zalririx.sdk.internal.services.monitor

/** What a connectivity observer watches: the network connection or Bluetooth's status. */
enum class ConnectivityType {
    CONNECTIVITY,
    BLUETOOTH_STATUS,
}
