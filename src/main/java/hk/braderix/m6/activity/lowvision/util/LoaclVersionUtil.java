/*
 * Reads this app's versionCode and versionName from the PackageManager, looked up by
 * HKM6Application.packageName.
 */
package hk.braderix.m6.activity.lowvision.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import hk.braderix.m6.activity.lowvision.application.HKM6Application;

public class LoaclVersionUtil {

    /**
     * 获取本地软件版本号
     */
    public static int getLoaclVersion(Context ctx) {
        // If the package is not found, the method falls back to 1 after logging.
        int versionCode = 1;
        try {
            PackageManager manager = ctx.getPackageManager();
            PackageInfo info = manager.getPackageInfo(HKM6Application.packageName, 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            System.out.println("getLoaclVersionErr"+e.toString());
        }
        return versionCode;
    }

    public static String getLoaclVersionName(Context ctx) {
        // If the package is not found, the method falls back to an empty string. The manifest's
        // versionName itself may also be null.
        String versionName = "";
        try {
            PackageManager manager = ctx.getPackageManager();
            PackageInfo info = manager.getPackageInfo(HKM6Application.packageName, 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            System.out.println("getLoaclVersionName"+e.toString());
        }
        return versionName;
    }

}
