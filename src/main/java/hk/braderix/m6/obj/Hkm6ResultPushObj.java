/*
 * Holds one pushed draw-result message as public fields. Every string starts empty and every list
 * starts empty, so a freshly built object has no null fields. Result data comes in sort_ and
 * unsort_ list pairs.
 */
package hk.braderix.m6.obj;

import java.util.ArrayList;
import java.util.List;

public class Hkm6ResultPushObj {
    public String last_update = "";
    public String draw_date = "";
    public String draw_date_week = "";
    public String draw_kei = "";
    public String score = "";
    public String animal = "";
    public List<Integer> sort_result = new ArrayList<>();
    public List<Integer> unsort_result = new ArrayList<>();
    public List<Integer> sort_jiacai = new ArrayList<>();
    public List<Integer> unsort_jiacai = new ArrayList<>();
    public List<Integer> sort_wx = new ArrayList<>();
    public List<Integer> unsort_wx = new ArrayList<>();
    public List<Integer> sort_xiao = new ArrayList<>();
    public List<Integer> unsort_xiao = new ArrayList<>();
    /**
     * These two lists hold strings, while the other result lists hold integers.
     */
    public List<String> sort_tw = new ArrayList<>();
    public List<String> unsort_tw = new ArrayList<>();
    public String te3wei = "";

    public String status = "";
    public String time2draw_sec = "";
    public String time2draw = "";
    /**
     * Unlike the other strings, is_new starts as "N" rather than empty.
     */
    public String is_new = "N";

    public String timestamp = "";
    public String seq = "";
    public String snow_ball = "";
}
