/*
 * Scans the network interfaces, in the order the system lists them, for a local IPv4 address.
 */
package com.renvatia.mylibrary.utils;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class NetWorkUtils {
    /**
     * The first non-loopback IPv4 address of this device, or "" when there is none.
     */
    public static String getLocalIpAddress(Context context) {
        try {
            for (NetworkInterface n : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress a : Collections.list(n.getInetAddresses())) {
                    // IPv6 and loopback addresses are skipped; with several interfaces, the
                    // enumeration order decides which address is returned.
                    if (!a.isLoopbackAddress() && a instanceof Inet4Address) {
                        return a.getHostAddress();
                    }
                }
            }
        } catch (SocketException ignored) {
        }
        // Also reached when listing the interfaces throws SocketException.
        return "";
    }
}
