/*
 * Builds a Hkm6ResultPushObj from a decoded DrawDataSocketVo. It derives sorted and unsorted
 * number lists, their five-element groups and zodiac values, status and countdown strings, a sum,
 * times and, for LIU_HE_CHAI, tail-digit pairs. The constructor loads the five-element map and
 * zodiac table once from the "DXAX" JSON kept in SharedPreferencesUtil, while the draw date, kei
 * and week lookups re-read that JSON on every call. getHkm6ResultPushObj fills the fields in a
 * fixed order, since later helpers read fields set earlier on the same result object.
 */
package hk.braderix.m6.activity.lowvision.socket.cim.convert;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import hk.braderix.m6.activity.lowvision.model.pojo.DXAX_POJO;
import hk.braderix.m6.activity.lowvision.socket.cim.model.DrawDataSocketVo;
import hk.braderix.m6.activity.lowvision.util.SharedPreferencesUtil;
import hk.braderix.m6.obj.Hkm6ResultPushObj;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Hkm6ResultPushObjConveter {
    // 號碼 -> 五行組別(1起)
    Map map_wx;

    private int animal = 0;
    /**
     * animalDecoder fills this with 50 entries: indices 1 to 49 hold a zodiac value per number and
     * index 0 stays 0.
     */
    private int[] animalArr;

    /**
     * Both fields are always null here, so both builders run; without a stored "DXAX" entry they
     * stay null, and change2ShengXioao retries the zodiac build later.
     */
    public Hkm6ResultPushObjConveter(){
        if (map_wx == null) {
            BuildWXMap();
        }
        if (animalArr == null) {
            BuildShengXiao();
        }
    }
    /**
     * Hands the "next_drawing_animal" setting to animalDecoder; a non-numeric value throws
     * NumberFormatException out of the caller.
     */
    private void BuildShengXiao() {
        if(!SharedPreferencesUtil.getInstance().exists("DXAX")){
            return;
        }
        String json = SharedPreferencesUtil.getInstance().getString("DXAX","{}");
        Gson gson = new Gson();
        DXAX_POJO dxax_pojo = gson.fromJson(json,DXAX_POJO.class);
        String animal =dxax_pojo.setting.get("next_drawing_animal");
        animalDecoder(Integer.valueOf(animal));
    }
    /**
     * Strips the prefixes wx_1: to wx_5: from "next_drawing_wx", splits groups on "#" and numbers
     * on ",". A number's group is its position plus one, not the prefix digit, and a number listed
     * twice keeps its later group. Example: "wx_1:1,12#wx_2:3" gives {"1"=1, "12"=1, "3"=2}.
     */
    private void BuildWXMap() {
        if(!SharedPreferencesUtil.getInstance().exists("DXAX")){
            return;
        }
        String json = SharedPreferencesUtil.getInstance().getString("DXAX","{}");
        Gson gson = new Gson();
        DXAX_POJO dxax_pojo = gson.fromJson(json,DXAX_POJO.class);
        String wx = dxax_pojo.setting.get("next_drawing_wx");
        wx =wx.replace("wx_1:","");
        wx =wx.replace("wx_2:","");
        wx =wx.replace("wx_3:","");
        wx =wx.replace("wx_4:","");
        wx =wx.replace("wx_5:","");
        String[] wx_arr = wx.split("#");

        for(int i=0 ; i< wx_arr.length;i++){
            String[] group = wx_arr[i].split(",");
            for(int j=0;j<group.length;j++){
                String key = group[j];
                if(map_wx == null){
                    map_wx = new HashMap<>();
                }
                // Keys stay strings exactly as written, so change2wx must look up
                // String.valueOf(num).
                map_wx.put(key,i+1);
            }
        }
    }

    /**
     * Works for numbers 1 to 49; 0 gives 0, and values outside 0 to 49 throw
     * ArrayIndexOutOfBoundsException.
     */
    public int decode2animal(final int realAnimal) {
        // 從回來的結果, 轉譯到呢個數值上面係幾生肖
        return animalArr[realAnimal];
    }

    private void animalDecoder(int animal) {
        // 由開獎生肖起逐個號碼倒數，數到1之後回到12
        this.animal = animal;
        // With animal 3, entries 1 to 4 get 3, 2, 1 and 12, so numbers twelve apart, such as 1 and
        // 13, share a value.
        int count = 1;
        animalArr = new int [50];
        while(count < animalArr.length){
            animalArr[count] = animal;
            animal = animal - 1;
            if (animal <= 0)
                animal = 12;
            count = count + 1;
        }
    }

    /**
     * Maps each number through decode2animal, first retrying the build while animalArr is still
     * null.
     */
    private List<Integer> change2ShengXioao(List<Integer> number){
        List<Integer> res= new ArrayList<>();
        for(int i=0;i< number.size();i++){
            int number_ =number.get(i);
            if(animalArr==null){
                BuildShengXiao();
            }
            res.add(decode2animal( number_));
        }

        return  res;
    }
    /**
     * Copies the draw result and sorts it ascending only when finished (time2draw -1). Then, for
     * games other than JIN_QI_539, STAR_3 and STAR_4, it moves the last drawn number to the end.
     * Finished [12,5,30,7,44,2,19] sorts to [2,5,7,12,19,30,44] and becomes [2,5,7,12,30,44,19].
     * While drawing, the copy keeps draw order.
     */
    public List<Integer> change2sort(DrawDataSocketVo vo){
        List<Integer> res_= new ArrayList<>();
        for (Integer oi:vo.getDrawResult()) {
            res_.add(oi);
        }

        if(vo.getTime2Draw() ==-1 ) {
            Collections.sort(res_);
        }
        // 會將最尾隻抽出  找佢係邊 再砌返去
        String gameType = vo.getGameType();
        if(gameType.equals("JIN_QI_539")  ||  gameType.equals("STAR_3")  ||  gameType.equals("STAR_4") ){

        }else{
            if(vo.getTime2Draw() ==-1 ) {
                for(int i=0 ; i<res_.size() ;i++){
                    // The tail is read from the vo's unsorted list, where the last position holds
                    // the number to move.
                    int tail=vo.getDrawResult().get(vo.getDrawResult().size()-1<0?0:vo.getDrawResult().size()-1);
                    int re = res_.get(i);
                    if(re==tail){
                        res_.remove(i);
                    }
                }
                res_.add(vo.getDrawResult().get(vo.getDrawResult().size()-1));
            }
        }
        // STAR_3 always, and STAR_4 once finished, return the vo's own list rather than the copy,
        // so the caller shares that list object.
        if(gameType.equals("STAR_3")){
            return vo.getDrawResult();
        }
        if(gameType.equals("STAR_4")){
            if(vo.getTime2Draw() ==-1 ) {
                return vo.getDrawResult();
            }
        }
        return  res_;
    }

    /**
     * 排序位排序(只處理一組)
     * @param draw_result
     * @param gameType
     * @return
     */
    public List<Integer> change2Onlysort(List<Integer> draw_result ,String gameType){
        // Unlike change2sort it sorts and moves the tail whatever the status, so getUnSortTw and
        // getTe3Wei use it on a result still in draw order. STAR_3 and STAR_4 get the input list
        // back, and JIN_QI_539 gets a plain ascending copy.
        List<Integer> res_= new ArrayList<>();
        for (Integer oi:draw_result)
            res_.add(oi);
        Collections.sort(res_);
        if(gameType.equals("JIN_QI_539")  ||  gameType.equals("STAR_3")  ||  gameType.equals("STAR_4")){

        }else{
            for(int i=0 ; i<res_.size() ;i++){
                int tail=draw_result.get(draw_result.size()-1<0?0:draw_result.size()-1);
                int re = res_.get(i);
                if(re==tail){
                    res_.remove(i);
                }
            }
            res_.add(draw_result.get(draw_result.size()-1));
        }
        if(gameType.equals("STAR_3")  ||  gameType.equals("STAR_4")){
            return draw_result;
        }
        return res_;
    }
    /**
     * Turns each number into its group as a string, or "0" when absent, so the raw list holds
     * String elements despite the List<Integer> return type. It needs map_wx built from the stored
     * entry.
     */
    private List<Integer> change2wx(List<Integer> number2wx) {
        List tmp = new ArrayList<>();
        for(int num : number2wx){
            if(map_wx.containsKey(String.valueOf(num))){
                tmp.add(String.valueOf(map_wx.get(String.valueOf(num))));
            }else{
                tmp.add("0");//沒有
            }
        }
        return tmp;
    }

    /**
     * Every value except -1, including 0, counts as DRAWING.
     */
    private String getStatus(int time2draw) {
        if(time2draw ==-1){
            return  "FINISHED";
        }else{
            return "DRAWING";
        }
    }
    /**
     * Values above 60 become "0"; others pass through, so 45 gives "45" and a finished -1 gives
     * "-1".
     */
    private String getStatusTime2Draw(int ts) {
        if(ts>60){
            return  String.valueOf(0);
        }else{
            return  String.valueOf(ts) ;
        }

    }
    /**
     * Only 1 to 9 are multiplied by 60, so 5 gives "300"; 0, -1 and 10 or more pass through
     * unchanged.
     */
    private String getStatusTime2DrawSec(int ts) {
        if(ts>0  &&  ts<10){
            return  String.valueOf(ts*60);
        }else{
            return  String.valueOf(ts) ;
        }
    }
    /**
     * Adds up the raw draw numbers, not five-element groups.
     */
    private String getScore(List<Integer> drawResult) {
        // The sum includes the moved last number; an empty list gives "0", and [1, 2, 3] gives
        // "6".
        int sum = 0;
        for(int i=0 ; i < drawResult.size();i++){
            sum += (drawResult.get(i));
        }
        return String.valueOf(sum);
    }
    /**
     * Formats the millisecond timestamp as 24-hour hour and minute in the device's default time
     * zone.
     */
    private String getLastUpdate(Long current_time) {
        return new SimpleDateFormat("HH:mm").format(new Timestamp(current_time));
    }
    /**
     * For LIU_HE_CHAI with at least six non-zero entries in sort_result, pairs the last digits of
     * neighbouring numbers into two-digit values, leaving out the final moved number. Otherwise it
     * returns five empty strings. Finished results are already ordered, so only in-progress ones
     * go through change2Onlysort.
     */
    private List<String> getUnSortTw(DrawDataSocketVo vo , Hkm6ResultPushObj resultPushObj) {
        List<String> res_= new ArrayList<>();
        List<Integer> res_b= null;
        int drawnCount =0;
        for(int i=0;i<resultPushObj.sort_result.size();i++){
            int number = resultPushObj.sort_result.get(i);
            if(number !=0){
                drawnCount++;
            }
        }
        if(vo.getGameType().equals("LIU_HE_CHAI")){
            if(drawnCount>=6){
                if(vo.getTime2Draw() ==-1 ){
                    res_b =  resultPushObj.sort_result;
                }else{
                    res_b =  change2Onlysort(resultPushObj.sort_result,vo.getGameType());
                }
                // With [2,5,7,12,30,44,19], i runs from 0 to 4 and yields 25, 57, 72, 20 and 4;
                // the int conversion drops the leading zero of 04.
                for(int i=0 ; i<res_b.size()-2;i++){
                    String unit = "" ;
                    String cen ="";
                    //最尾隻數處理
                    int unitindex = i;
                    if(unitindex>=res_b.size()){
                        unitindex= res_b.size()-1;
                    }
                    if(unitindex< 0 ){
                        unitindex=0;
                    }
                    unit = String.valueOf(res_b.get(unitindex)  % 10);

                    int centindex = i+1;
                    if(centindex>=res_b.size()){
                        centindex= res_b.size()-1;
                    }
                    if(centindex< 0 ){
                        centindex=0;
                    }
                    cen = String.valueOf(res_b.get(centindex)   % 10);
                    res_.add(String.valueOf(Integer.valueOf(unit) *10 +  Integer.valueOf(cen)));
                }

            }else{
                res_.add("");
                res_.add("");
                res_.add("");
                res_.add("");
                res_.add("");
            }
        }else{
            res_.add("");
            res_.add("");
            res_.add("");
            res_.add("");
            res_.add("");
        }


        return res_;
    }

    /**
     * Counts non-zero entries and orders the list as getUnSortTw does; [2,5,7,12,30,44,19] gives
     * digits 7, 2 and 0, so "720". Other games, or fewer than six drawn, give an empty string.
     */
    private String getTe3Wei(DrawDataSocketVo vo, Hkm6ResultPushObj resultPushObj) {
        // 排序後第3至第5個號碼的尾數
        int drawnCount =0;
        for(int i=0;i<resultPushObj.sort_result.size();i++){
            int number = resultPushObj.sort_result.get(i);
            if(number !=0){
                drawnCount++;
            }
        }
        String LIU_HE_CHAI_a ="";
        String LIU_HE_CHAI_b ="";
        String LIU_HE_CHAI_c ="";
        if(vo.getGameType().equals("LIU_HE_CHAI")){
            if(drawnCount>=6){
                // A list shorter than five entries throws inside, and the catch keeps any digits
                // already set, so the result can be one or two characters.
                try {
                    List<Integer> res_b = null;
                    if (vo.getTime2Draw() == -1) {
                        res_b = resultPushObj.sort_result;
                    } else {
                        res_b = change2Onlysort(resultPushObj.sort_result, vo.getGameType());
                    }
                    LIU_HE_CHAI_a = String.valueOf(res_b.get(2) % 10);

                    LIU_HE_CHAI_b = String.valueOf(res_b.get(3) % 10);

                    LIU_HE_CHAI_c = String.valueOf(res_b.get(4) % 10);
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }
        return LIU_HE_CHAI_a + LIU_HE_CHAI_b+ LIU_HE_CHAI_c;
    }

    /**
     * Reuses resultPushObj.unsort_tw, so getUnSortTw must run first, then sorts those pairs
     * numerically: 25, 57, 72, 20, 4 become 4, 20, 25, 57, 72. Other cases give five empty
     * strings.
     */
    private List<String> getSortTw(DrawDataSocketVo vo, Hkm6ResultPushObj resultPushObj) {
        List<String> res_= new ArrayList<>();
        int drawnCount =0;
        for(int i=0;i<resultPushObj.sort_result.size();i++){
            int number = resultPushObj.sort_result.get(i);
            if(number !=0){
                drawnCount++;
            }
        }
        if(vo.getGameType().equals("LIU_HE_CHAI") ) {
            if (drawnCount >= 6) {
                for (int i = 0; i < resultPushObj.unsort_tw.size(); i++) {
                    res_.add(resultPushObj.unsort_tw.get(i));
                }
                Collections.sort(res_, new Comparator<String>() {
                    @Override
                    public int compare(String o1, String o2) {
                    // A non-numeric o1 makes the pair compare equal, while a non-numeric o2
                    // compares as 0.
                    Integer s1 = 0 ;
                    Integer s2 = 0;
                    try {
                        s1 = Integer.valueOf(o1);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        return 0;
                    }
                    try {
                        s2 = Integer.valueOf(o2);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    return  s1.compareTo(s2);

                    }
                });
            }else{
                res_.add("");
                res_.add("");
                res_.add("");
                res_.add("");
                res_.add("");
            }
        }else{
            res_.add("");
            res_.add("");
            res_.add("");
            res_.add("");
            res_.add("");
        }


        return res_;
    }
    /**
     * Re-reads and parses the stored JSON on every call and picks a per-game settings key, with
     * LIU_HE_CHAI using the unprefixed key. A missing entry, a null or unknown type, or malformed
     * JSON gives null.
     */
    private String getDrawDate(String gameType) {
        try{
            if (!SharedPreferencesUtil.getInstance().exists("DXAX")) {
                return null;
            }

            String json =SharedPreferencesUtil.getInstance().getString("DXAX","{}");
            Gson gson =new Gson();
            DXAX_POJO dxax_pojo =  gson.fromJson(json,DXAX_POJO.class);
            if(gameType==null){
                return null;
            }
            if(gameType.equals("LIU_HE_CHAI")) {
                return dxax_pojo.setting.get("next_draw_date");
            }else
                if(gameType.equals("JIN_QI_539")) {
                return dxax_pojo.setting.get("JIN_QI_539_next_draw_date");
            }else
            if(gameType.equals("WEI_LI_CHAI")) {
                return dxax_pojo.setting.get("WEI_LI_CHAI_next_draw_date");
            }else
            if(gameType.equals("DA_FU_CHAI_NEW")) {
                return dxax_pojo.setting.get("DA_FU_CHAI_NEW_next_draw_date");
            }else
            if(gameType.equals("DA_LE_TOU")) {
                return dxax_pojo.setting.get("DA_LE_TOU_next_draw_date");
            }else
            if(gameType.equals("STAR_3")) {
                return dxax_pojo.setting.get("STAR_3_next_draw_date");
            }else
            if(gameType.equals("STAR_4")) {
                return dxax_pojo.setting.get("STAR_4_next_draw_date");
            }else{

            }
        }catch (JsonSyntaxException e){
            e.printStackTrace();
        }
        return null;
    }
    /**
     * LIU_HE_CHAI reads lhc_result, while other types look up tw_lot_result by game type; only
     * JSON syntax errors are caught, and they give null.
     */
    private String getDrawDataWeek(String gameType)
    {
        String week ;
        try {
            if (!SharedPreferencesUtil.getInstance().exists("DXAX")) {
                return null;
            }

            String json = SharedPreferencesUtil.getInstance().getString("DXAX", "{}");
            Gson gson = new Gson();
            DXAX_POJO dxax_pojo = gson.fromJson(json, DXAX_POJO.class);
            if (gameType.equals("LIU_HE_CHAI")) {
                week =dxax_pojo.lhc_result.next_date_week;
            }else
            {
                // A type missing from tw_lot_result has no week, as the other lookups give null.
                week = dxax_pojo.tw_lot_result == null || dxax_pojo.tw_lot_result.get(gameType) == null ? null
                        : dxax_pojo.tw_lot_result.get(gameType).next_draw_date_week;
            }
            return week;
        }catch (JsonSyntaxException e) {
            System.out.println("getDrawDataWeek"+" Exception"+e.toString());
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Follows the same lookup pattern as getDrawDate, using the _next_draw_kei keys.
     */
    private String getDrawKei(String gameType) {

        try{
            if (!SharedPreferencesUtil.getInstance().exists("DXAX")) {
                return null;
            }

            String json =SharedPreferencesUtil.getInstance().getString("DXAX","{}");
            Gson gson =new Gson();
            DXAX_POJO dxax_pojo =  gson.fromJson(json,DXAX_POJO.class);

            if(gameType==null){
                return null;
            }
            if(gameType.equals("LIU_HE_CHAI")) {
                return dxax_pojo.setting.get("next_draw_kei");
            }else
            if(gameType.equals("JIN_QI_539")) {
                return dxax_pojo.setting.get("JIN_QI_539_next_draw_kei");
            }else
            if(gameType.equals("DA_LE_TOU")) {
                return dxax_pojo.setting.get("DA_LE_TOU_next_draw_kei");
            }else
            if(gameType.equals("WEI_LI_CHAI")) {
                return dxax_pojo.setting.get("WEI_LI_CHAI_next_draw_kei");
            }else
            if(gameType.equals("DA_FU_CHAI_NEW")) {
                return dxax_pojo.setting.get("DA_FU_CHAI_NEW_next_draw_kei");
            }else
            if(gameType.equals("STAR_3")) {
                return dxax_pojo.setting.get("STAR_3_next_draw_kei");
            }else
            if(gameType.equals("STAR_4")) {
                return dxax_pojo.setting.get("STAR_4_next_draw_kei");
            }else
            {

            }
        }catch (JsonSyntaxException e){
            System.out.println("getDrawKei"+" JsonSyntaxException"+e.toString());
            e.printStackTrace();
        }
        return null;
    }
    private String getIsNew(DrawDataSocketVo vo) {
        if(vo.getTime2Draw() ==-1){
            return "Y";
        }else{
            return "N";
        }
    }
    /**
     * sort_result is built first because the five-element, zodiac, tail-digit and te3wei fields
     * read it, and unsort_tw must be set before getSortTw copies it. unsort_result is the vo's own
     * list, not a copy.
     */
    public Hkm6ResultPushObj getHkm6ResultPushObj(DrawDataSocketVo vo) {
        Hkm6ResultPushObj resultPushObj =new Hkm6ResultPushObj();
        resultPushObj.sort_result =change2sort(vo);
        resultPushObj.unsort_result =vo.getDrawResult();

        resultPushObj.unsort_wx =change2wx(resultPushObj.unsort_result);
        resultPushObj.sort_wx =change2wx(resultPushObj.sort_result);
        resultPushObj.sort_xiao =change2ShengXioao(resultPushObj.sort_result);
        resultPushObj.unsort_xiao =change2ShengXioao(resultPushObj.unsort_result);
        resultPushObj.status =getStatus(vo.getTime2Draw());
        resultPushObj.time2draw =getStatusTime2Draw(vo.getTime2Draw());
        resultPushObj.time2draw_sec =getStatusTime2DrawSec(vo.getTime2Draw());
        resultPushObj.score =getScore(vo.getDrawResult());
        resultPushObj.last_update =getLastUpdate(vo.getTimestamp());
        resultPushObj.timestamp =String.valueOf(vo.getTimestamp());
        resultPushObj.draw_date =getDrawDate(vo.getGameType());
        resultPushObj.draw_kei =getDrawKei(vo.getGameType());
        resultPushObj.draw_date_week =getDrawDataWeek(vo.getGameType());
        resultPushObj.unsort_tw =getUnSortTw(vo,resultPushObj);
        resultPushObj.sort_tw =getSortTw(vo,resultPushObj);
        resultPushObj.te3wei =getTe3Wei(vo,resultPushObj);
        // Integer division drops the 999 added during decoding and gives back the packet's
        // seconds, so 1000999 becomes "1000".
        resultPushObj.seq = String.valueOf(vo.getTimestamp()/1000);
        resultPushObj.is_new= getIsNew(vo);
        return resultPushObj;
    }
}
