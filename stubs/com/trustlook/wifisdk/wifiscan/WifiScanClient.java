/*
 * Stand-in for the Trustlook Wi-Fi SDK's scan client (com.trustlook.wifisdk), not served from
 * Maven Central. Checks the connected Wi-Fi network from Android's Wi-Fi and network state, off
 * the main thread, and reports each answer on the main thread:
 * - WifiAuth: the connected network's security from its scan result; open or WEP is a risk.
 * - ARPSpoofing: the ARP table (arpTablePath); the gateway's hardware address also answering for
 *   another address is a risk.
 * - DNSSpoofing: the link's DNS servers; a server on the local network that is not the gateway
 *   (another host there answers name lookups) is a risk.
 */
package com.trustlook.wifisdk.wifiscan;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.RouteInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WifiScanClient {

    /** onScanError code: no Wi-Fi network is connected. */
    public static final int ERROR_NO_WIFI = 1;

    /** Where the ARP table is read from (system property wifisdk.arp.path, else /proc/net/arp). */
    public static String arpTablePath = System.getProperty("wifisdk.arp.path", "/proc/net/arp");

    private static final String NO_MAC = "00:00:00:00:00:00";

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Task current;

    private WifiScanClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public WifiScanClient build() {
            return new WifiScanClient(context);
        }
    }

    public void startWifiScan(WifiScanListener listener) {
        Task task = new Task(listener);
        current = task;
        new Thread(task, "wifi-scan").start();
    }

    /** Stops reporting the running scan and tells its listener; does nothing when none runs. */
    public void cancelScan() {
        Task task = current;
        if (task == null || task.canceled) return;
        task.canceled = true;
        current = null;
        mainHandler.post(task.listener::onScanCanceled);
    }

    private class Task implements Runnable {
        final WifiScanListener listener;
        volatile boolean canceled;

        Task(WifiScanListener listener) {
            this.listener = listener;
        }

        private void report(Runnable r, boolean last) {
            mainHandler.post(() -> {
                if (canceled) return;
                if (last && current == this) current = null;
                r.run();
            });
        }

        @Override
        public void run() {
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi != null && wifi.isWifiEnabled() ? wifi.getConnectionInfo() : null;
            if (info == null || info.getNetworkId() == -1) {
                report(() -> listener.onScanError(ERROR_NO_WIFI), true);
                return;
            }
            report(listener::onScanStarted, false);
            String ssid = unquote(info.getSSID());
            report(() -> listener.onScanReady(ssid), false);

            LinkProperties link = wifiLink();
            DhcpInfo dhcp = wifi.getDhcpInfo();
            InetAddress gateway = gateway(link, dhcp);
            List<WifiItem> items = new ArrayList<>();
            items.add(new WifiItem(WifiItemName.WifiAuth, authRisk(wifi, info, ssid) ? 1 : 0));
            items.add(new WifiItem(WifiItemName.ARPSpoofing, arpRisk(gateway) ? 1 : 0));
            items.add(new WifiItem(WifiItemName.DNSSpoofing, dnsRisk(link, dhcp, gateway) ? 1 : 0));
            for (int i = 0; i < items.size(); i++) {
                int curr = i + 1;
                WifiItem item = items.get(i);
                report(() -> listener.onScanProgress(curr, items.size(), item), false);
            }
            report(() -> listener.onScanFinished(new WifiScanResult(items)), true);
        }
    }

    /** Open or WEP security of the connected network's scan result (matched by BSSID, else SSID). */
    private static boolean authRisk(WifiManager wifi, WifiInfo info, String ssid) {
        ScanResult match = null;
        List<ScanResult> results = wifi.getScanResults();
        if (results != null) {
            for (ScanResult r : results) {
                if (r.BSSID != null && r.BSSID.equalsIgnoreCase(info.getBSSID())) {
                    match = r;
                    break;
                }
                if (match == null && ssid.equals(r.SSID)) match = r;
            }
        }
        if (match == null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return false;
            int type = info.getCurrentSecurityType();
            return type == WifiInfo.SECURITY_TYPE_OPEN || type == WifiInfo.SECURITY_TYPE_WEP;
        }
        String caps = match.capabilities == null ? "" : match.capabilities;
        boolean encrypted = caps.contains("WPA") || caps.contains("RSN") || caps.contains("SAE")
                || caps.contains("EAP") || caps.contains("OWE");
        return caps.contains("WEP") || !encrypted;
    }

    /** The gateway's hardware address in the ARP table also listed for another address. */
    private static boolean arpRisk(InetAddress gateway) {
        if (gateway == null) return false;
        Map<String, String> macByIp = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new FileReader(arpTablePath))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] cols = line.trim().split("\\s+");
                if (cols.length < 4 || !cols[3].contains(":") || NO_MAC.equals(cols[3])) continue;
                macByIp.put(cols[0], cols[3].toLowerCase());
            }
        } catch (IOException e) {
            return false;
        }
        String gatewayMac = macByIp.get(gateway.getHostAddress());
        if (gatewayMac == null) return false;
        for (Map.Entry<String, String> e : macByIp.entrySet()) {
            if (!e.getKey().equals(gateway.getHostAddress()) && gatewayMac.equals(e.getValue())) return true;
        }
        return false;
    }

    /** A DNS server on the local network that is not the gateway. */
    private static boolean dnsRisk(LinkProperties link, DhcpInfo dhcp, InetAddress gateway) {
        List<InetAddress> servers = new ArrayList<>();
        if (link != null) servers.addAll(link.getDnsServers());
        if (servers.isEmpty() && dhcp != null) {
            if (dhcp.dns1 != 0) servers.add(toInet(dhcp.dns1));
            if (dhcp.dns2 != 0) servers.add(toInet(dhcp.dns2));
        }
        for (InetAddress server : servers) {
            boolean local = server.isSiteLocalAddress() || server.isLinkLocalAddress();
            if (local && !server.equals(gateway)) return true;
        }
        return false;
    }

    /** The link properties of the Wi-Fi network, or null. */
    private LinkProperties wifiLink() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return null;
        for (Network network : cm.getAllNetworks()) {
            NetworkCapabilities caps = cm.getNetworkCapabilities(network);
            if (caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return cm.getLinkProperties(network);
            }
        }
        return null;
    }

    /** The default route's gateway of the link, else the DHCP gateway, else null. */
    private static InetAddress gateway(LinkProperties link, DhcpInfo dhcp) {
        if (link != null) {
            for (RouteInfo route : link.getRoutes()) {
                if (route.isDefaultRoute() && route.hasGateway()) return route.getGateway();
            }
        }
        return dhcp != null && dhcp.gateway != 0 ? toInet(dhcp.gateway) : null;
    }

    /** An IPv4 address as DhcpInfo holds it (first octet in the low byte). */
    private static InetAddress toInet(int address) {
        byte[] bytes = {(byte) address, (byte) (address >> 8), (byte) (address >> 16), (byte) (address >> 24)};
        try {
            return InetAddress.getByAddress(bytes);
        } catch (UnknownHostException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String unquote(String ssid) {
        if (ssid != null && ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid == null ? "" : ssid;
    }
}
