/*
 * Stand-in for the Trustlook Wi-Fi SDK (com.trustlook.wifisdk): the answers of a whole scan of the
 * connected network.
 */
package com.trustlook.wifisdk.wifiscan;

import java.util.List;

public class WifiScanResult {

    private final List<WifiItem> items;

    public WifiScanResult(List<WifiItem> items) {
        this.items = items;
    }

    public List<WifiItem> getItems() {
        return items;
    }
}
