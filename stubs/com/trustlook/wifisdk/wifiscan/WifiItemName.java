/*
 * Stand-in for the Trustlook Wi-Fi SDK (com.trustlook.wifisdk), not served from Maven Central:
 * the names of the Wi-Fi security checks.
 */
package com.trustlook.wifisdk.wifiscan;

public enum WifiItemName {
    WifiAuth, ARPSpoofing, DNSSpoofing, SSLStrip, SSLSplit
}
