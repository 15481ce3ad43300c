/*
 * Draws distinct random integers from 0 to maxCount inclusive by repeated trial until `random`
 * values are found or no candidates remain. The methods differ only in how they treat the caller's
 * map. The first two treat its keys as excluded values. The third does the same but stores
 * `random_max_count` as the value. The fourth draws only keys already in the map. Each returns its
 * Integer keys in draw order.
 */
package hk.braderix.m6.activity.lowvision.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class RandomUtil {
	// 隨機出殽
	public static List getRandomFanList(int maxCount, HashMap hashMap_select,
			int random) {
		List RESULT = new ArrayList();
		Random ran = new Random();
		HashMap hashMap_result = new HashMap();
		while (true) {
			// nextInt(maxCount + 1) yields 0..maxCount, so maxCount 4 gives five candidates.
			int key = ran.nextInt(maxCount + 1);
			// A key is kept only if it is not preselected and not drawn already, so the result has
			// no duplicates and no preselected numbers.
			if (hashMap_select != null && !hashMap_select.containsKey(key)
					&& !hashMap_result.containsKey(key)) {
				RESULT.add(key);
				hashMap_result.put(key, key);
			}
			if (RESULT.size() >= random) {
				break;
			}
			// Selected and drawn keys never overlap, so their sizes count the used candidates:
			// with maxCount 4, 3 selected plus 2 drawn is 5 > 4, stopping early.
			if (hashMap_select.size() + hashMap_result.size() > maxCount) {
				break;
			}
		}
		return RESULT;
	}

	// 隨機出遝
	public static List getRandomList(int maxCount, HashMap hashMap_select,
			int random) {
		List RESULT = new ArrayList();
		Random ran = new Random();
		while (true) {
			int key = ran.nextInt(maxCount + 1);
			if (hashMap_select != null && !hashMap_select.containsKey(key)) {
				RESULT.add(key);
				// Writes into the caller's map, so later calls with the same map skip these keys
				// too.
				hashMap_select.put(key, key);
			}
			if (RESULT.size() >= random) {
				break;
			}
			if (hashMap_select.size() > maxCount) {
				break;
			}
		}
		return RESULT;
	}

	// 隨機出胆拖
	public static List getRandomDanTuoList(int maxCount, HashMap hashMap_select,
			int random, int random_max_count) {
		List RESULT = new ArrayList();
		Random ran = new Random();
		while (true) {
			int key = ran.nextInt(maxCount + 1);
			if (hashMap_select != null && !hashMap_select.containsKey(key)) {
				RESULT.add(key);
				hashMap_select.put(key, random_max_count);
			}
			if (RESULT.size() >= random) {
				break;
			}
			if (hashMap_select.size() > maxCount) {
				break;
			}
		}
		return RESULT;
	}

	// 機選
	public static List getRandomRemoveList(int maxCount,
			HashMap hashMap_select, int random) {
		List RESULT = new ArrayList();
		Random ran = new Random();
		HashMap hashMap_result = new HashMap();
		while (true) {
			int key = ran.nextInt(maxCount + 1);
			if (hashMap_select != null && hashMap_select.containsKey(key)
					&& !hashMap_result.containsKey(key)) {
				RESULT.add(key);
				hashMap_result.put(key, key);
				// The key leaves the caller's map, so the loop below ends once every selectable
				// key has been drawn, possibly with fewer than `random` results.
				hashMap_select.remove(key);
			}
			if (RESULT.size() >= random) {
				break;
			}
			if (hashMap_select.size() <= 0) {
				break;
			}
		}
		return RESULT;
	}
}
