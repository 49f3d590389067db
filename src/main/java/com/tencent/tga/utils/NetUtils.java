/*
 * Reports the device's connectivity and its local IPv4 address for the connection and its reports.
 * NetWorkStatus asks ConnectivityManager for the active network and maps it to one of three int
 * codes. getLiveReportNetStatus turns that code into a word, and getLocalIPAddressForReport wraps
 * the address that getLocalIPAddress finds in separators. Nothing is cached, so each call reads
 * the current state.
 */
package com.tencent.tga.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;

/** Network state and the device's local address. */
public final class NetUtils {
    /** The codes the app's readers take: 1 mobile data (LivePlayingActivity), 3 none. */
    public static final int NET_MOBILE = 1;
    public static final int NET_WIFI = 2;
    public static final int NET_NONE = 3;

    private NetUtils() {}

    /** NET_WIFI, NET_MOBILE (any other connected network too) or NET_NONE. */
    public static int NetWorkStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated the same as having no active network.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NET_NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NET_WIFI : NET_MOBILE;
    }

    /** The network state as the report names it: "wifi", "mobile" or "none". */
    public static String getLiveReportNetStatus(Context context) {
        switch (NetWorkStatus(context)) {
            case NET_WIFI:
                return "wifi";
            case NET_MOBILE:
                return "mobile";
            default:
                return "none";
        }
    }

    /** The first IPv4 address of an interface that is up and not loopback, or "". */
    public static String getLocalIPAddress() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces == null) {
                return "";
            }
            // Interfaces are walked in the order the platform lists them, so when several are up,
            // the first one holding an IPv4 address wins; IPv6 addresses are skipped.
            for (NetworkInterface ni : Collections.list(interfaces)) {
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            // A failure to list the interfaces is logged and ends in an empty string, the same
            // result as finding no address.
            LOG.e("NetUtils", "getLocalIPAddress: " + e.getMessage());
        }
        return "";
    }

    /**
     * The local address as one field of the report's "%23"-separated (URL-encoded '#') device
     * list, with the separator for the field that follows.
     */
    public static String getLocalIPAddressForReport() {
        // When no address is found the result is "%23%23", an empty field between the two
        // separators.
        return "%23" + getLocalIPAddress() + "%23";
    }
}
