/*
 * Returns the device's IPv4 address as text. It prefers the Wi-Fi address and otherwise takes the
 * first IPv4 address that is not loopback on any network interface, returning "" when none is
 * found or the interfaces cannot be read.
 */
package com.normetix.common.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Locale;

/**
 * The device's own IPv4 address as sent in request bodies; "" when there is none.
 */
public class IpHelper {

    public static String getIp(Context context) {
        if (NetworkUtils.isWifiConnected(context)) {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
            // Zero means Wi-Fi has no address yet, so the interface scan is tried instead.
            if (info != null && info.getIpAddress() != 0) {
                int ip = info.getIpAddress();
                // WifiInfo gives the address as an int with the first octet in the low byte, so
                // 0x0100A8C0 prints as 192.168.0.1.
                return String.format(Locale.US, "%d.%d.%d.%d", ip & 0xff, (ip >> 8) & 0xff, (ip >> 16) & 0xff, (ip >> 24) & 0xff);
            }
        }
        return getLocalIpAddress();
    }

    public static String getLocalIpAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // Interfaces and addresses are taken in the order the system lists them, so
                    // with several networks the first match wins.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            return "";
        }
        return "";
    }
}
