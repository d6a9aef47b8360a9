/*
 * Stand-in for the Trustlook Wi-Fi SDK (com.trustlook.wifisdk): the answer of one Wi-Fi security
 * check; isSafe is 0 when the check found nothing wrong, 1 when it found a risk.
 */
package com.trustlook.wifisdk.wifiscan;

public class WifiItem {

    private final WifiItemName name;
    private final int isSafe;

    public WifiItem(WifiItemName name, int isSafe) {
        this.name = name;
        this.isSafe = isSafe;
    }

    public WifiItemName getName() {
        return name;
    }

    public int getIsSafe() {
        return isSafe;
    }
}
