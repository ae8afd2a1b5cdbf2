/*
 * Static helpers used around requests and device reporting: random strings, a seconds timestamp,
 * and MD5 signatures. getSign joins the map entries as key=value pairs sorted by key, skipping
 * File values, and hashes the result. Device helpers read identifiers, emulator hints, the first
 * IPv4 address, user agents and build fields. Most of them return an empty string rather than
 * throwing when the lookup fails.
 */
package com.norraro.fastjob.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.webkit.WebSettings;

import java.io.File;
import java.math.BigInteger;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

public class AppUtils {
    /**
     * A 62-character alphabet; getRandom picks uniformly among these by index.
     */
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    /**
     * n of zero or less gives an empty string; for example n = 4 draws four indices in 0..61 and
     * appends the matching characters.
     */
    public static String getRandom(int n) {
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    public static String getSystemTime() {
        // Whole seconds as a decimal string; integer division drops the milliseconds, so 12999 ms
        // gives "12".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    public static String getSign(Map<String, Object> map) {
        StringBuilder sb = new StringBuilder();
        // TreeMap orders keys in natural String order and throws NullPointerException on a null
        // key; for example {b=2, a=1, f=<File>} yields "a=1&b=2".
        for (Map.Entry<String, Object> entry : new TreeMap<>(map).entrySet()) {
            if (entry.getValue() instanceof File) {
                continue;
            }
            // Puts the separator only between pairs, so the string has no leading or trailing
            // ampersand.
            if (sb.length() > 0) {
                sb.append('&');
            }
            // String.valueOf turns a null value into the text "null", so null entries are still
            // signed.
            sb.append(entry.getKey()).append('=').append(String.valueOf(entry.getValue()));
        }
        return md5(sb.toString());
    }

    public static String getMD5Sign(String phone, String times) {
        // The two parts are joined with no separator, so "12" + "3" and "1" + "23" produce the
        // same signature.
        return md5(phone + times);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // BigInteger(1, digest) reads the bytes as a positive number, and %032x pads with
            // leading zeros, so the result is always 32 lowercase hex characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return "";
        }
    }

    public static String getImei(Context context) {
        try {
            // The lookup runs only when the permission is granted, and any exception thrown by it
            // is swallowed, so callers get either an identifier or an empty string.
            if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                return imei == null ? "" : imei;
            }
        } catch (Exception e) {
        }
        return "";
    }

    public static String getDeviceId(Context context) {
        // A null ANDROID_ID is mapped to an empty string, like every other failed lookup in this
        // class.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static boolean isEmulator(Context context) {
        // Returns true if any single build string matches one of these patterns; the context
        // argument is not used.
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("unknown")
                || Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for") || Build.MANUFACTURER.contains("Genymotion")
                || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu");
    }

    public static String getIp(Context context) {
        try {
            // Returns the first non-loopback IPv4 address in interface enumeration order; IPv6
            // addresses are skipped, and an empty string is returned if none is found or an error
            // occurs.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
        }
        return "";
    }

    public static String getSystemUserAgent() {
        // System.getProperty returns null when the property is unset, so unlike its neighbours
        // this method can return null.
        return System.getProperty("http.agent");
    }

    public static String getWebViewUserAgent(Context context) {
        try {
            // Any exception from the WebView lookup becomes an empty string.
            return WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            return "";
        }
    }

    public static String getPv() {
        return Build.VERSION.RELEASE;
    }

    public static String getPe() {
        return Build.MODEL;
    }

    public static String getPt() {
        return Build.BRAND;
    }

    public static boolean checkAppInstalled(Context context, String packageName) {
        try {
            // Flags 0 request only basic package info; the call serves purely as an existence
            // test, and only NameNotFoundException maps to false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
