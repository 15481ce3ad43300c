/*
 * Static and instance helpers that test whether a string is present in an array or comma list, and
 * turn Map keys or values into a comma string, a String array, lists or a JSONArray.
 */
package hk.braderix.m6.activity.lowvision.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

public class ReadHashMap {
	/**
	 * Scans every element without stopping early and returns true if any equals `element`; a null
	 * element in the array throws.
	 */
	public static boolean isThere(String[] array,String element){
		boolean is = false;
		
		for (int i = 0; i < array.length; i++) {
			if(array[i].equals(element)){
				is = true;
			}
		}
		
		return is;
	}
	
	public static boolean isThere(String array,String element){
		if(array==null)return false;
		boolean is = false;
		// Compares whole comma-separated tokens, so "3,12" matches "12" but not "2".
		String[] a = array.split(",");
		for (int i = 0; i < a.length; i++) {
			if(a[i].equals(element)){
				is = true;
			}
		}
		
		return is;
	}
	
	
	public String getSelectUserList(Map zuHuiTypeUserListMap) {
		String textResponseType_userIds = "";
		Iterator iteratorInner_textResponseType_userId = zuHuiTypeUserListMap.keySet().iterator();
		while(iteratorInner_textResponseType_userId.hasNext()){
			Object userId = iteratorInner_textResponseType_userId.next();
			// Appends each value with a trailing comma in key-iteration order; a map {a=5, b=7}
			// yields "5,7," and an empty map yields "".
			textResponseType_userIds+=zuHuiTypeUserListMap.get(userId)+",";
		}
		return textResponseType_userIds;
	}
	
	public static String[] Hash2List(Map m) {
		String[] list=new String[m.size()];
		
		// 遍历
		Iterator it = m.keySet().iterator();
		int i =0;
		while (it.hasNext()) {
			// Keys must be Integer; each is shifted up by one, so key 0 becomes "1".
			list[i] = String.valueOf((Integer)it.next() + 1);
			i++;
		}
		return list;
	}
	
	
	public static List getStringKeys(HashMap map,List keyList){
		
		// Keys are taken as Strings and appended to the caller's list, which is also returned.
		Set<String> keySet = map.keySet();
		
		for (String key : keySet) {
			keyList.add(key);
		}
		
		return keyList;
	}
	
	/**
	 * Keys whose value equals Value go into keyList; all other keys are returned. A null
	 * value throws.
	 */
	public static List getStringKeysByValue(HashMap map,String Value,List keyList){
		List otherKeyList = new ArrayList();
		Set<String> keySet = map.keySet();
		
		for (String key : keySet) {
			Object value = map.get(key);
			
			if(value.equals(Value)){
				keyList.add(key);
			}else{
				otherKeyList.add(key);
			}
				
		}
		
		return otherKeyList;
	}
	
	public static JSONArray getStringKeys(HashMap map){
		
		Set<String> keySet = map.keySet();
		// Key order follows the map's iteration order.
		JSONArray jA = new JSONArray();
		for (String key : keySet) {
			jA.put(key);
		}
		
		return jA;
	}

	
}
