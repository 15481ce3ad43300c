/*
 * Maps the default locale's country to an Accept-Language value: "CN" gives "zh-CN", and every
 * other country, including an empty one, gives "zh-TW".
 */
package hk.braderix.m6.activity.lowvision.util;

import java.util.Locale;

public class LanguageUtil {
    public static String getCountryName() {
        String country = Locale.getDefault().getCountry();
        return  country.equals("CN") ? "zh-CN":"zh-TW";
    }
}
