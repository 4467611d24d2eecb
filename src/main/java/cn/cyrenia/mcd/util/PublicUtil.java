/*
 * Static helpers that read device and package data through a Context. getMacAddress asks the
 * application context's Wi-Fi service for the current connection's MAC address. getVersionCode
 * looks up the named package's versionCode.
 */
package cn.cyrenia.mcd.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;

/**
 * 设备与应用信息
 */
public class PublicUtil {
    /**
     * 获取wifi的mac地址
     */
    public static String getMacAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifi.getConnectionInfo().getMacAddress();
    }

    /**
     * 获取包的versionCode
     */
    public static int getVersionCode(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // 0 marks a package that is not installed, and a caller cannot tell it from a real
            // versionCode of 0.
            return 0;
        }
    }
}
