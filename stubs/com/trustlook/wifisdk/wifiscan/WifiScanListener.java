/*
 * Stand-in for the Trustlook Wi-Fi SDK (com.trustlook.wifisdk): what a scan reports, on the main
 * thread.
 */
package com.trustlook.wifisdk.wifiscan;

public interface WifiScanListener {
    void onScanStarted();

    /** The connected network's SSID, before the checks run. */
    void onScanReady(String ssid);

    /** The answer of check number curr (1-based) of total. */
    void onScanProgress(int curr, int total, WifiItem item);

    /** The scan could not run, e.g. WifiScanClient.ERROR_NO_WIFI. */
    void onScanError(int errCode);

    void onScanCanceled();

    void onScanInterrupt();

    void onScanFinished(WifiScanResult result);
}
