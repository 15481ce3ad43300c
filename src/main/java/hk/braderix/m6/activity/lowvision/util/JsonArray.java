package hk.braderix.m6.activity.lowvision.util;

import org.json.JSONArray;
import org.json.JSONException;

public class JsonArray {

    /**
     * Returns a new array holding the elements in reverse order.
     */
    public JSONArray exchange(JSONArray array) throws JSONException {
        JSONArray result = new JSONArray();
        // Example: [1,2,3] gives [3,2,1], and an empty array gives an empty one. The input array
        // is left as it was.
        for (int i = array.length() - 1; i >= 0; i--) {
            result.put(array.get(i));
        }
        return result;
    }
}
