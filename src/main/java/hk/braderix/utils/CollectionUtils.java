/*
 * Converts between lists and comma-separated strings and gives null-safe emptiness checks. Every
 * method is static synchronized, so all calls share one lock on the class and run one at a time.
 */
package hk.braderix.utils;

import hk.braderix.m6.activity.lowvision.util.Device.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * Joins each element's toString with commas and no trailing separator, e.g. [1, 2, 3] gives
     * "1,2,3"; a null or empty list gives "", and elements must be non-null.
     */
    public synchronized static String list2string(List<? extends Object> list) {
        StringBuffer sb = new StringBuffer();


        if (!CollectionUtils.isEmpty(list)) {

            boolean first = true;
            for (Object object : list) {
                if (first) {

                    sb.append("" + object.toString());

                    first = false;
                } else {
                    sb.append("," + object.toString());
                }
            }

        }
        return sb.toString();


    }

    /**
     * Strips every space, splits on commas and parses each token, e.g. " 1, 2 ,3" gives [1, 2, 3];
     * split drops a trailing comma, but an empty middle token as in "1,,2" makes parseInt throw
     * NumberFormatException.
     */
    public synchronized static List<Integer> string2intList(String cs) {
        List<Integer> list = new ArrayList<>();
        if (!StringUtils.isEmpty(cs)) {
            cs = cs.replaceAll(" ", "");
            String[] strAry = cs.split(",");

            Integer[] intAry = new Integer[strAry.length];

            for (int i = 0; i < strAry.length; i++) {
                intAry[i] = Integer.parseInt(strAry[i]);
            }
            // Arrays.asList gives a fixed-size list backed by the array, whereas the empty case
            // returns a growable ArrayList.
            list = Arrays.asList(intAry);
        }
        return list;
    }

    /**
     * Same parsing as string2intList, with Long.parseLong so values beyond the int range are kept.
     */
    public synchronized static List<Long> string2longList(String cs) {
        List<Long> list = new ArrayList<>();
        if (!StringUtils.isEmpty(cs)) {
            cs = cs.replaceAll(" ", "");
            String[] strAry = cs.split(",");
            Long[] longAry = new Long[strAry.length];

            for (int i = 0; i < strAry.length; i++) {
                longAry[i] = Long.parseLong(strAry[i]);
            }

            list = Arrays.asList(longAry);
        }
        return list;
    }

    /**
     * Spaces inside tokens are removed too, so "New York, Paris" gives ["NewYork", "Paris"].
     */
    public synchronized static List<String> string2stringList(String cs) {
        List<String> list = new ArrayList<>();
        if (!StringUtils.isEmpty(cs)) {
            cs = cs.replaceAll(" ", "");
            String[] strAry = cs.split(",");

            list = Arrays.asList(strAry);

        }
        return list;
    }

    public synchronized static boolean isEmpty(Collection collection) {
        return null == collection || collection.isEmpty();
    }

    public synchronized static boolean isEmpty(List list) {
        return null == list || list.isEmpty();
    }

    public synchronized static boolean isEmpty(String[] targets) {
        return null == targets || targets.length == 0;
    }

    public synchronized static boolean isEmpty(int[] targets) {
        return null == targets || targets.length == 0;
    }

    public synchronized static boolean isEmpty(long[] targets) {
        return null == targets || targets.length == 0;
    }

    public synchronized static boolean isEmpty(Map map) {
        return null == map || map.isEmpty();
    }
}
