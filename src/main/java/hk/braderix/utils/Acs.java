/*
 * Shared mutable static settings; most KLog methods check debug before calling Android's Log.
 */
package hk.braderix.utils;

public class Acs {
    public static boolean env_production = true;
    public static boolean debug = false;



    public static long interstitial_interval = 5 * 60 * 1000; // 5 min
    public static String lastAdClick = "last_click";


}
