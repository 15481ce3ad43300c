/*
 * Drives a number keypad and a list of pick rows. Each play type keeps the current keypad
 * selection in greyMap, which maps a number to a value, and mirrors that selection into the last
 * row map of the row list. Click handlers toggle one number and then rebuild the last row from
 * greyMap. handleGenerate adds numbers through RandomUtil or passes greyMap to a URL helper.
 * handleRemove deletes a row and clears the selection when the row being built is removed.
 * updateBallState resets both structures. After each change the matching adapters are notified so
 * the keypad and the list redraw.
 */
package hk.braderix.m6.activity.lowvision.helper;

import android.content.Context;
import android.os.Handler;

import hk.braderix.m6.activity.lowvision.adapter.RecyclerviewBallKeypadAdapter;
import hk.braderix.m6.activity.lowvision.adapter.RecyclerviewSelectBallListInfoAdapter;
import hk.braderix.m6.activity.lowvision.constant.PlayType;
import hk.braderix.m6.activity.lowvision.constant.SelectBallListType;
import hk.braderix.m6.activity.lowvision.util.AlertDialogNativeUtil;
import hk.braderix.m6.activity.lowvision.util.Input_Smart_Generate_Brad_Url;
import hk.braderix.m6.activity.lowvision.util.Input_Smart_Generate_Url;
import hk.braderix.m6.activity.lowvision.util.RandomUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * The play-type and row-type constants used unqualified below come from the two implemented
 * interfaces. The class has no fields, so all state lives in the maps and lists that callers pass
 * in.
 */
public class BallHelper implements SelectBallListType,PlayType{

    //标记
    private void toggleMark(RecyclerviewBallKeypadAdapter keypadAdapter, RecyclerviewSelectBallListInfoAdapter infoAdapter, HashMap greyMap,List<HashMap> allList,int selected,int value) {
        // Flips selected in greyMap, storing value when the number is added. No row in allList is
        // touched, so only the keypad redraws.
        if (greyMap.containsKey(selected)) {
            greyMap.remove(selected);
        } else {
            greyMap.put(selected, value);
        }
        keypadAdapter.setGreyMap(greyMap);
        keypadAdapter.notifyDataSetChanged();
    }

    //拖胆号码
    private void fillDanTuo(RecyclerviewBallKeypadAdapter keypadAdapter, RecyclerviewSelectBallListInfoAdapter infoAdapter, HashMap greyMap, List<HashMap> allList, int selected, int value) {
        // Toggles selected with value, which collectOnes and collectZeros read later. A value of 1
        // puts the number in ball_num_list, 0 puts it in ball_num_dan_list, and any other value
        // puts it in neither list.
        if (greyMap.containsKey(selected)) {
            greyMap.remove(selected);
        } else {
            greyMap.put(selected, value);
        }
        keypadAdapter.setGreyMap(greyMap);
        keypadAdapter.notifyDataSetChanged();

        // Only one DanTuo row is ever created here; every later click rewrites that same last row.
        if(allList.size() == 0){
            // Other methods read the number lists by these exact key strings, so renaming a key
            // here breaks them.
            HashMap<String, Object> initMap = new HashMap<>();
            List<Integer> ball_num_list = new ArrayList ();
            List<Integer> ball_num_dan_list = new ArrayList ();//胆码存list

            initMap.put("item_type",TYPE_DanTuo);
            initMap.put("ball_num_list",ball_num_list);
            initMap.put("ball_num_dan_list",ball_num_dan_list);
            initMap.put("is_duo_kei","N");//是否是複寄，預設有選擇才顯示
            initMap.put("is_duo_kei_jin_duo_bao","N");//是否是金多寶,預設有選擇才顯示
            initMap.put("is_duo_kei_over_prize","N");//是否是超值獎金,預設有選擇才顯示

            initMap.put("duo_kei_over_prize","0");//複寄攞獎倍數,預設有選擇才顯示

            initMap.put("type", "BANKER");
            initMap.put("remark","");
            allList.add(initMap);
        }

        // Both lists are emptied and rebuilt from greyMap on each click, so the row always equals
        // the current selection. Example: greyMap {5=0, 12=1, 30=1} gives a dan list of [5] and a
        // ball list holding 12 and 30 in map iteration order.
        HashMap finalHashMap = allList.get(allList.size() - 1);
        List finalList = (List) finalHashMap.get("ball_num_list");
        List finalDanList = (List) finalHashMap.get("ball_num_dan_list");

        finalList.clear();

        finalDanList.clear();

        collectOnes(greyMap, finalList);
        collectZeros(greyMap, finalDanList);

        infoAdapter.reloadItemTypes();
        infoAdapter.notifyDataSetChanged();//通知全部資料有改變

    }


    //单式
    private void toggleSingle(RecyclerviewBallKeypadAdapter keypadAdapter, RecyclerviewSelectBallListInfoAdapter infoAdapter, final HashMap greyMap,List<HashMap> allList,final int selected) {
        // Stores selected as both key and value; collectNumbers later adds these values in key
        // order once six numbers are held.
        if (greyMap.containsKey(selected)) {
            greyMap.remove(selected);
        } else {
            greyMap.put(selected, selected);// key & value
        }
        keypadAdapter.setGreyMap(greyMap);
        keypadAdapter.notifyDataSetChanged();

        // A fresh row is appended when there is no row yet or the last row already holds six
        // numbers, so each DanShi row holds at most six. Example: after a row fills and greyMap is
        // cleared, tapping 9 gives greyMap {9=9} and a new row [9].
        if(allList.size() == 0 || ((List) (allList.get(allList.size() - 1).get("ball_num_list"))).size() == 6){
            HashMap<String, Object> initMap = new HashMap<>();
            List<Integer> ball_num_list = new ArrayList ();

            // Same row layout as the DanTuo row, but without ball_num_dan_list.
            initMap.put("item_type",TYPE_DanShi);
            initMap.put("ball_num_list", ball_num_list);
            initMap.put("is_duo_kei", "N");//是否是複寄，預設有選擇才顯示
            initMap.put("is_duo_kei_jin_duo_bao", "N");//是否是金多寶,預設有選擇才顯示
            initMap.put("is_duo_kei_over_prize", "N");//是否是超值獎金,預設有選擇才顯示
            initMap.put("duo_kei_over_prize","0");//複寄攞獎倍數,預設有選擇才顯示
            initMap.put("type", "BANKER");
            initMap.put("remark","");
            allList.add(initMap);
        }
        HashMap finalHashMap = allList.get(allList.size() - 1);//取得最新Map，以便底下存取操作
        List finalList = (List) finalHashMap.get("ball_num_list");


        // The last row is rebuilt from greyMap rather than appended to, so deselecting a number
        // also drops it from the row.
        finalList.clear();
        collectNumbers(greyMap,finalList);//收集号码

        infoAdapter.reloadItemTypes();
        infoAdapter.notifyDataSetChanged();//通知全部資料有改變

        //每次收集完就及时清除
        if(((List) (allList.get(allList.size() - 1).get("ball_num_list"))).size()==6){//代已经填满
            greyMap.clear();
            keypadAdapter.notifyDataSetChanged();
        }


    }

    //複式
    private void toggleMultiple(RecyclerviewBallKeypadAdapter keypadAdapter, RecyclerviewSelectBallListInfoAdapter infoAdapter, final HashMap greyMap,List<HashMap> allList,final int selected,int value){

        if (greyMap.containsKey(selected)) {
            greyMap.remove(selected);
        } else {
            // Stores selected as both key and value, as toggleSingle does.
            greyMap.put(selected, selected);// key & value
        }
        keypadAdapter.setGreyMap(greyMap);
        keypadAdapter.notifyDataSetChanged();

        // Only one FuShi row is created, and every later click rewrites its list, so that row
        // holds every selected number with no cap of six.
        if(allList.size() == 0) {
            HashMap<String, Object> initMap = new HashMap<>();
            List<Integer> ball_num_list = new ArrayList();

            initMap.put("item_type", TYPE_FuShi);
            initMap.put("ball_num_list", ball_num_list);
            initMap.put("is_duo_kei", "N");//是否是複寄，預設有選擇才顯示
            initMap.put("is_duo_kei_jin_duo_bao", "N");//是否是金多寶,預設有選擇才顯示
            initMap.put("is_duo_kei_over_prize", "N");//是否是超值獎金,預設有選擇才顯示

            initMap.put("duo_kei_over_prize", "0");//複寄攞獎倍數,預設有選擇才顯示
            initMap.put("type", "BANKER");

            initMap.put("remark", "");
            allList.add(initMap);
        }

        List finalList = (List) (allList.get(allList.size() - 1).get("ball_num_list"));

        finalList.clear();
        // Keys go in HashMap iteration order and are not sorted.
        collectKeys(greyMap,finalList);//收集key多复式list


        infoAdapter.reloadItemTypes();
        infoAdapter.notifyDataSetChanged();//通知全部資料有改變

    }
    //標誌
    private void toggleFlag(RecyclerviewBallKeypadAdapter keypadAdapter, RecyclerviewSelectBallListInfoAdapter infoAdapter, HashMap greyMap,List<HashMap> allList,int selected,int value){
        // Same toggle as toggleMark. For XinShui, updateBallState first fills greyMap with 0
        // through 48, so the first tap on a number removes it instead of adding it.
        if (greyMap.containsKey(selected)) {
            greyMap.remove(selected);
        } else {
            greyMap.put(selected, value);
        }
        keypadAdapter.setGreyMap(greyMap);
        keypadAdapter.notifyDataSetChanged();

    }
    /**
     * Each playType matches at most one branch below; an unknown type does nothing.
     */
    public void handleItemClick(int playType, RecyclerviewBallKeypadAdapter keypadAdapter, RecyclerviewSelectBallListInfoAdapter infoAdapter, final HashMap greyMap, List<HashMap> dataHashMapList, final int selected, int value){
        // Returns early only when all four of these are null at the same time.
        if(dataHashMapList == null && greyMap == null && keypadAdapter == null && infoAdapter == null){
            return;
        }
        //單式
        if(playType == Play_TYPE_DanShi){
            toggleSingle(keypadAdapter,infoAdapter,greyMap,dataHashMapList,selected);


        }
        //複式
        if(playType == Play_TTYPE_FuShi){
            toggleMultiple(keypadAdapter, infoAdapter, greyMap, dataHashMapList, selected,value);

        }
        //拖胆
        if(playType == Play_TTYPE_DanTuo){
            fillDanTuo(keypadAdapter, infoAdapter, greyMap, dataHashMapList, selected,value);


        }
        //标记
        if(playType == Play_TYPE_XinShui){
            toggleFlag(keypadAdapter, infoAdapter, greyMap, dataHashMapList, selected,value);
        }
        //二中二
        if(playType == Play_TYPE_ChongMin){
            toggleMark(keypadAdapter, infoAdapter, greyMap, dataHashMapList, selected,value);
        }
        //三中三
        if(playType == Play_TYPE_ChongMin_Brad_Jia){
            // Allows at most five marked numbers. When five are held, tapping a new number shows
            // the alert, while tapping one of the five still unmarks it. Example: greyMap holds
            // five numbers without 8, so tapping 8 shows the alert, and tapping a held number
            // drops the count to four.
            if (((greyMap.size() == 5)&&!greyMap.containsKey(selected)) || greyMap.size() > 5){
                AlertDialogNativeUtil.AlertDialogConnectERR(keypadAdapter.getContext(), keypadAdapter.getContext().getString(2131820947));
            }
            else
                toggleMark(keypadAdapter, infoAdapter, greyMap, dataHashMapList, selected,value);
        }
        //框三
        if(playType == Play_TYPE_ChongMin_Brad_Jian){
            // Same five-number cap as the branch above.
            if (((greyMap.size() == 5)&&!greyMap.containsKey(selected)) || greyMap.size() > 5){
                AlertDialogNativeUtil.AlertDialogConnectERR(keypadAdapter.getContext(), keypadAdapter.getContext().getString(2131820947));
            }
            else
                toggleMark(keypadAdapter, infoAdapter, greyMap, dataHashMapList, selected,value);
        }
    }
    /**
     * Only the DanTuo branch uses selected, as the flag passed to RandomUtil, and only the last
     * three branches use context and handler.
     */
    public void handleGenerate(RecyclerviewBallKeypadAdapter keypadAdapter, RecyclerviewSelectBallListInfoAdapter infoAdapter, HashMap greyMap, List<HashMap> dataHashMapList, int playType, int selected, Context context, Handler handler){
        //單式
        if(playType == Play_TYPE_DanShi){
            //亂數產生號碼
            RandomUtil.getRandomList(48, greyMap, 6 - greyMap.size());

            // The call above asks RandomUtil for six minus the held count; for example, 2 held
            // gives a request of 4. As in toggleSingle, a full last row makes this start a new
            // row.
            if(dataHashMapList.size() == 0 || ((List) (dataHashMapList.get(dataHashMapList.size() - 1).get("ball_num_list"))).size() == 6){
                HashMap<String, Object> initMap = new HashMap<>();
                List<Integer> ball_num_list = new ArrayList ();

                initMap.put("item_type",TYPE_DanShi);
                initMap.put("ball_num_list", ball_num_list);
                initMap.put("is_duo_kei", "N");//是否是複寄，預設有選擇才顯示
                initMap.put("is_duo_kei_jin_duo_bao", "N");//是否是金多寶,預設有選擇才顯示
                initMap.put("is_duo_kei_over_prize", "N");//是否是超值獎金,預設有選擇才顯示
                initMap.put("duo_kei_over_prize","0");//複寄攞獎倍數,預設有選擇才顯示
                initMap.put("type", "BANKER");
                initMap.put("remark","");
                dataHashMapList.add(initMap);

            }


            List finalList = (List) (dataHashMapList.get(dataHashMapList.size() - 1).get("ball_num_list"));



            // The row is rebuilt from greyMap through collectNumbers, which sorts once six numbers
            // are held.
            finalList.clear();
            collectNumbers(greyMap,finalList);

            infoAdapter.reloadItemTypes();
            infoAdapter.notifyDataSetChanged();//通知全部資料有改變


            // Same reset as in toggleSingle: a full row clears greyMap, so the next generate or
            // tap begins a fresh row.
            if(((List) (dataHashMapList.get(dataHashMapList.size() - 1).get("ball_num_list"))).size()==6){
                greyMap.clear();
                keypadAdapter.notifyDataSetChanged();
            }


        }

        //複式
        if(playType == Play_TTYPE_FuShi){
            // 刷新  當前陣列

            if(dataHashMapList.size() == 0){
                HashMap<String, Object> initMap = new HashMap<>();
                List<Integer> ball_num_list = new ArrayList ();

                initMap.put("item_type",TYPE_FuShi);
                initMap.put("ball_num_list",ball_num_list);
                initMap.put("is_duo_kei","N");//是否是複寄，預設有選擇才顯示
                initMap.put("is_duo_kei_jin_duo_bao","N");//是否是金多寶,預設有選擇才顯示
                initMap.put("is_duo_kei_over_prize","N");//是否是超值獎金,預設有選擇才顯示
                initMap.put("duo_kei_over_prize","0");//複寄攞獎倍數,預設有選擇才顯示
                initMap.put("type", "BANKER");
                initMap.put("remark","");
                dataHashMapList.add(initMap);
            }


            // Requests enough to reach seven when fewer are held, and one otherwise. For example,
            // 4 held gives a request of 3, and 9 held gives a request of 1.
            if(greyMap.size() < 7){
                RandomUtil.getRandomList(48, greyMap, 7 - greyMap.size());
            }else{
                if(greyMap.size() >= 7){
                    RandomUtil.getRandomList(48, greyMap, 1);
                }

            }
            keypadAdapter.setGreyMap(greyMap);
            keypadAdapter.notifyDataSetChanged();

            // After the random call, the keypad and the single FuShi row are both refreshed from
            // greyMap.
            List finalList = (List) (dataHashMapList.get(dataHashMapList.size() - 1).get("ball_num_list"));

            finalList.clear();
            collectKeys(greyMap, finalList);

            infoAdapter.reloadItemTypes();
            infoAdapter.notifyDataSetChanged(); //通知全部資料有改變

        }

        //標誌
        if(playType == Play_TYPE_XinShui){
            // 刷新  當前陣列
            if(dataHashMapList.size() == 0 || ((List) (dataHashMapList.get(dataHashMapList.size() - 1).get("ball_num_list"))).size() == 6){
                HashMap<String, Object> initMap = new HashMap<>();
                List<Integer> ball_num_list = new ArrayList ();

                initMap.put("item_type",TYPE_DanShi);
                initMap.put("ball_num_list",ball_num_list);
                initMap.put("is_duo_kei","N");//是否是複寄，預設有選擇才顯示
                initMap.put("is_duo_kei_jin_duo_bao","N");//是否是金多寶,預設有選擇才顯示
                initMap.put("is_duo_kei_over_prize","N");//是否是超值獎金,預設有選擇才顯示
                initMap.put("duo_kei_over_prize","0");//複寄攞獎倍數,預設有選擇才顯示
                initMap.put("type", "BANKER");
                initMap.put("remark","");
                dataHashMapList.add(initMap);
            }

            // The returned list, not greyMap, fills the row. It is sorted ascending in place
            // before copying, so the row reads from low to high.
            List<Integer> ball_num_list = RandomUtil.getRandomFanList(48, greyMap,6);



            List finalList = (List) (dataHashMapList.get(dataHashMapList.size() - 1).get("ball_num_list"));

            finalList.clear();
            Collections.sort(ball_num_list);
            for(int i=0;i<ball_num_list.size();i++){
                finalList.add(ball_num_list.get(i));
            }
            infoAdapter.reloadItemTypes();
            infoAdapter.notifyDataSetChanged(); //通知全部資料有改變

        }
        //拖胆
        if(playType == Play_TTYPE_DanTuo){
            // 刷新  當前陣列
            if(dataHashMapList.size() == 0){
                HashMap<String, Object> initMap = new HashMap<>();
                List<Integer> ball_num_list = new ArrayList ();
                List<Integer> ball_num_dan_list = new ArrayList ();//胆码是list

                initMap.put("item_type",TYPE_DanTuo);
                initMap.put("ball_num_list",ball_num_list);
                initMap.put("ball_num_dan_list",ball_num_dan_list);//胆码
                initMap.put("is_duo_kei","N");//是否是複寄，預設有選擇才顯示
                initMap.put("is_duo_kei_jin_duo_bao","N");//是否是金多寶,預設有選擇才顯示
                initMap.put("is_duo_kei_over_prize","N");//是否是超值獎金,預設有選擇才顯示
                initMap.put("duo_kei_over_prize","0");//複寄攞獎倍數,預設有選擇才顯示
                initMap.put("type", "BANKER");
                initMap.put("remark","");
                dataHashMapList.add(initMap);
            }


            //不能超出設定範圍
            int danCount = countValue(greyMap, 0);
            // Value 0 marks dan numbers and value 1 marks the others, matching collectZeros and
            // collectOnes.
            int nonDanCount = countValue(greyMap, 1);

            // With selected equal to 1, asks for enough to bring the total to seven, or one if
            // seven are already held; any other selected always asks for one. Example: 2 dan plus
            // 3 others with selected 1 gives a request of 2, and with selected 0 a request of 1.
            if (selected == 1) {
                if ((nonDanCount + danCount) < 7)
                    RandomUtil.getRandomDanTuoList(48, greyMap, 7 - (nonDanCount + danCount), selected);
                else
                    RandomUtil.getRandomDanTuoList(48, greyMap, 1, selected);
            } else
                RandomUtil.getRandomDanTuoList(48, greyMap, 1, selected);



            keypadAdapter.setGreyMap(greyMap);
            keypadAdapter.notifyDataSetChanged();

            // 刷新  當前陣列
            HashMap finalHashMap = dataHashMapList.get(dataHashMapList.size() - 1);
            List finalList = (List) finalHashMap.get("ball_num_list");//铺底
            List finalDanList = (List) finalHashMap.get("ball_num_dan_list");//胆码


            // Both lists are rebuilt from greyMap after the random call, so the row mirrors the
            // keypad.
            finalList.clear();
            finalDanList.clear();


            collectOnes(greyMap,finalList); // 1
            collectZeros(greyMap, finalDanList); // 0


            infoAdapter.reloadItemTypes();
            infoAdapter.notifyDataSetChanged(); //通知全部資料有改變

        }
        //二中二
        if(playType == Play_TYPE_ChongMin){
            // The helper is constructed and not kept, and greyMap is passed as it is; no row is
            // built here.
            new Input_Smart_Generate_Url(context, handler, greyMap);

        }
        //三中三
        if(playType == Play_TYPE_ChongMin_Brad_Jia){
            // The same helper class serves both types below, with "Y" here and "N" for
            // Play_TYPE_ChongMin_Brad_Jian.
            new Input_Smart_Generate_Brad_Url(context, handler, greyMap,"Y");

        }

        //框三
        if(playType == Play_TYPE_ChongMin_Brad_Jian){
            new Input_Smart_Generate_Brad_Url(context, handler, greyMap,"N");

        }

    }

    /**
     * Deletes one row and redraws the list. A position at or past the end is ignored.
     */
    public void handleRemove(RecyclerviewBallKeypadAdapter keypadAdapter, RecyclerviewSelectBallListInfoAdapter infoAdapter, HashMap greyMap, List<HashMap> dataHashMapList, int position, int playType){
        if(position >= dataHashMapList.size()){
            return;
        }
        // Must be worked out before the removal, while the size still counts the row.
        boolean is_current_last_item = false;
        if(dataHashMapList.size() == position + 1){
            //刪除的是当前资料列表最后一笔
            is_current_last_item = true;
        }
        dataHashMapList.remove(position);//刪除本地

        infoAdapter.reloadItemTypes();//修正標示
        // For the range call below, removing row 3 of 5 leaves 4 rows, so rebinding starts at 2
        // with a count of 2.
        infoAdapter.notifyItemRemoved(position);//refresh List right style
        // Rebinds from the row above the removed one (or the first row) to the end.
        infoAdapter.notifyItemRangeChanged(Math.max(position - 1, 0), dataHashMapList.size() - Math.max(position - 1, 0));



        //单式、複式、拖胆 的情況要清除
        if(is_current_last_item== true || dataHashMapList.size() == 0){
            //最後一筆資料
            if(playType == Play_TYPE_DanShi ||playType == Play_TTYPE_FuShi ||
                    playType == Play_TTYPE_DanTuo){
                // In the click handlers, only these three types rebuild the last row from greyMap.
                // If the selection were kept, the next tap would overwrite the row that is now
                // last with the old picks. A null greyMap skips the clear.
                if(greyMap != null){
                    greyMap.clear();
                    keypadAdapter.setGreyMap(greyMap);
                    keypadAdapter.notifyDataSetChanged();
                }

            }
        }
        else{
            if(dataHashMapList.size() == 0){

            }

        }


    }


    /**
     * Appends every key of greyMap to finalList in HashMap iteration order, unsorted, and returns
     * the same list. finalList is not emptied here, so callers clear it first.
     */
    public List collectKeys(HashMap greyMap,List finalList){

        Set<Integer> keys = greyMap.keySet();//取得kv對應中的key
        for(int mapKey:keys){
            //按照key的順序加入
            finalList.add(mapKey);
        }

        return finalList;

    }

    /**
     * Appends the keys while fewer than six are held. With six or more, it sorts the keys and
     * appends the value stored under each, which equals the key for DanShi picks. Example: {40=40,
     * 3=3, 12=12, 7=7, 25=25, 18=18} gives [3, 7, 12, 18, 25, 40].
     */
    public List collectNumbers(HashMap greyMap,List finalList){

        if(greyMap.size() < 6){//未滿6個就讓其自己排序
            Set<Integer> keys = greyMap.keySet();//取得kv對應中的key
            for(int mapKey:keys){
                //按照key的順序加入排序
                finalList.add(mapKey);
            }
        }else{
            //排序收集
            Object[] arr = greyMap.keySet().toArray();
            // Sorting this Object array relies on all keys being mutually comparable Integers.
            Arrays.sort(arr);

            //還原數字(順序依據,並設定由小到大)
            for(int i=0;i<arr.length;i++){

                Object nowNum = greyMap.get(arr[i]);
                //按照key的大小加入value
                finalList.add(nowNum);

            }

        }
        return finalList;
    }

    /**
     * Appends the keys whose value is 0, in iteration order. Every value must be a non-null
     * Integer because each one is unboxed with an int cast.
     */
    public List collectZeros(HashMap greyMap,List dan_list){
        Set<Integer> keys = greyMap.keySet();//取得kv對應中的key
        for (int key : keys) {
            int mapValue = (int) greyMap.get(key);

            if(mapValue == 0){
                //添加至胆码
                dan_list.add(key);
            }
        }
        return dan_list;

    }


    /**
     * 统计map中值等于value的个数
     *
     * @param map
     * @param value
     * @return
     */
    public int countValue(HashMap map, int value) {

        // Counts the entries whose value unboxes to value, with the same non-null Integer
        // requirement. Example: {5=0, 12=1, 30=1} with value 1 gives 2.
        int count = 0;
        //遍历HashMap
        Set<Integer> keys = map.keySet();//取得kv對應中的key
        for (int key : keys) {
            if ((int) map.get(key) == value) {
                count++;
            }
        }
        return count;
    }

    // 获取map中非胆的号码
    public List collectOnes(HashMap map, List col) {
        // Counterpart of collectZeros for value 1, in HashMap iteration order.
        Set<Integer> keys = map.keySet(); // 获取map的所有键
        for (Integer key : keys) {
            int value = (int) map.get(key); // 获取现有值
            // 如果现有值是1，那么将其键添加到列表中
            if (value == 1) {
                col.add(key);
            }
        }
        return col;
    }



    //重設
    public void updateBallState(RecyclerviewBallKeypadAdapter keypadAdapter, RecyclerviewSelectBallListInfoAdapter infoAdapter, HashMap greyMap,List<HashMap> dataHashMapList,int playType){


            //單式
            if(playType == Play_TYPE_DanShi){
                // Each of the seven known play types clears both greyMap and the row list and
                // notifies both adapters; an unknown type changes nothing. Neither setGreyMap nor
                // reloadItemTypes is called on reset.
                greyMap.clear();
                keypadAdapter.notifyDataSetChanged();

                dataHashMapList.clear();


                infoAdapter.notifyDataSetChanged();//通知全部資料有改變

            }

            //複式
            if(playType == Play_TTYPE_FuShi){
                greyMap.clear();
                keypadAdapter.notifyDataSetChanged();

                dataHashMapList.clear();


                infoAdapter.notifyDataSetChanged();//通知全部資料有改變

            }

            //拖胆
            if(playType == Play_TTYPE_DanTuo){
                greyMap.clear();
                keypadAdapter.notifyDataSetChanged();

                dataHashMapList.clear();


                infoAdapter.notifyDataSetChanged();//通知全部資料有改變


            }

            //標誌
            if(playType == Play_TYPE_XinShui){
                greyMap.clear();
                keypadAdapter.notifyDataSetChanged();

                dataHashMapList.clear();

                infoAdapter.notifyDataSetChanged();//通知全部資料有改變
                // After both adapters are notified, XinShui refills greyMap with keys 0 through
                // 48, 49 entries each mapped to itself, so each number starts out in greyMap.
                for (int i = 0; i < 49; i++) {
                    greyMap.put(i, i);
                }

            }

            //二中二
            if(playType == Play_TYPE_ChongMin){
                greyMap.clear();
                keypadAdapter.notifyDataSetChanged();

                dataHashMapList.clear();


                infoAdapter.notifyDataSetChanged();//通知全部資料有改變

            }

            //三中三
            if(playType == Play_TYPE_ChongMin_Brad_Jia){
                greyMap.clear();
                keypadAdapter.notifyDataSetChanged();

                dataHashMapList.clear();


                infoAdapter.notifyDataSetChanged();//通知全部資料有改變

            }
            //框三
            if(playType == Play_TYPE_ChongMin_Brad_Jian){
                greyMap.clear();
                keypadAdapter.notifyDataSetChanged();

                dataHashMapList.clear();


                infoAdapter.notifyDataSetChanged();//通知全部資料有改變

            }

    }




}
