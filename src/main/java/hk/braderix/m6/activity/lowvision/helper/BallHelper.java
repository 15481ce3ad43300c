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
 * Keypad helper. greyMap maps a ball number to a value; entries in allList hold "ball_num_list",
 * the lists are rebuilt from greyMap, and only the last entry is edited.
 */
public class BallHelper implements SelectBallListType,PlayType{

    //标记
    private void toggleMark(RecyclerviewBallKeypadAdapter adapter, RecyclerviewSelectBallListInfoAdapter adapter2, HashMap greyMap,List<HashMap> allList,int selected,int value) {
        // Tapping a ball that is already marked unmarks it.
        if (greyMap.containsKey(selected)) {
            greyMap.remove(selected);
        } else {
            greyMap.put(selected, value);
        }
        // Only the keypad changes here; the entry list is left untouched.
        adapter.setGreyMap(greyMap);
        adapter.notifyDataSetChanged();
    }

    //拖胆号码
    private void fillDanTuo(RecyclerviewBallKeypadAdapter adapter, RecyclerviewSelectBallListInfoAdapter adapter2, HashMap greyMap, List<HashMap> allList, int selected, int value) {
        if (greyMap.containsKey(selected)) {
            greyMap.remove(selected);
        } else {
            greyMap.put(selected, value);
        }
        adapter.setGreyMap(greyMap);
        adapter.notifyDataSetChanged();

        // In this mode there is only ever one entry, and it is rebuilt in full on every tap.
        if(allList.size() == 0){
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

        // Assumes the last entry has both lists, as built just above.
        HashMap finalHashMap = allList.get(allList.size() - 1);
        List finalList = (List) finalHashMap.get("ball_num_list");
        List finalDanList = (List) finalHashMap.get("ball_num_dan_list");

        finalList.clear();

        finalDanList.clear();

        // Value 1 goes to ball_num_list and value 0 goes to the banker list. Any other value ends
        // up in neither.
        collectOnes(greyMap, finalList);
        collectZeros(greyMap, finalDanList);

        adapter2.reloadItemTypes();
        adapter2.notifyDataSetChanged();//通知全部資料有改變

    }


    //单式
    private void toggleSingle(RecyclerviewBallKeypadAdapter adapter, RecyclerviewSelectBallListInfoAdapter adapter2, final HashMap greyMap,List<HashMap> allList,final int selected) {
        if (greyMap.containsKey(selected)) {
            greyMap.remove(selected);
        } else {
            // Value equals key, so collectNumbers yields the ball numbers themselves.
            greyMap.put(selected, selected);// key & value
        }
        adapter.setGreyMap(greyMap);
        adapter.notifyDataSetChanged();

        // Starts a new entry when none exists or the last one already holds 6 numbers.
        if(allList.size() == 0 || ((List) (allList.get(allList.size() - 1).get("ball_num_list"))).size() == 6){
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
            allList.add(initMap);
        }
        HashMap finalHashMap = allList.get(allList.size() - 1);//取得最新Map，以便底下存取操作
        List finalList = (List) finalHashMap.get("ball_num_list");


        finalList.clear();
        collectNumbers(greyMap,finalList);//收集号码

        adapter2.reloadItemTypes();
        adapter2.notifyDataSetChanged();//通知全部資料有改變

        //每次收集完就及时清除
        if(((List) (allList.get(allList.size() - 1).get("ball_num_list"))).size()==6){//代已经填满
            greyMap.clear();
            adapter.notifyDataSetChanged();
        }


    }

    //複式
    private void toggleMultiple(RecyclerviewBallKeypadAdapter adapter, RecyclerviewSelectBallListInfoAdapter adapter2, final HashMap greyMap,List<HashMap> allList,final int selected,int value){

        if (greyMap.containsKey(selected)) {
            greyMap.remove(selected);
        } else {
            // Value equals key here too.
            greyMap.put(selected, selected);// key & value
        }
        adapter.setGreyMap(greyMap);
        adapter.notifyDataSetChanged();

        // Only one entry in this mode, rebuilt from every current selection.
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
        collectKeys(greyMap,finalList);//收集key多复式list


        adapter2.reloadItemTypes();
        adapter2.notifyDataSetChanged();//通知全部資料有改變

    }
    //標誌
    private void toggleFlag(RecyclerviewBallKeypadAdapter adapter, RecyclerviewSelectBallListInfoAdapter adapter2, HashMap greyMap,List<HashMap> allList,int selected,int value){
        if (greyMap.containsKey(selected)) {
            greyMap.remove(selected);
        } else {
            greyMap.put(selected, value);
        }
        adapter.setGreyMap(greyMap);
        adapter.notifyDataSetChanged();

    }
    /**
     * Each item_type matches at most one branch below; an unknown type does nothing.
     */
    public void handleItemClick(int item_type, RecyclerviewBallKeypadAdapter adapter, RecyclerviewSelectBallListInfoAdapter adapter2, final HashMap greyMap, List<HashMap> dataHashMapList, final int selected, int value){
        // Returns only when all four are null; a single null argument still reaches the branch.
        if(dataHashMapList == null && greyMap == null && adapter == null && adapter2 == null){
            return;
        }
        //單式
        if(item_type == Play_TYPE_DanShi){
            toggleSingle(adapter,adapter2,greyMap,dataHashMapList,selected);


        }
        //複式
        if(item_type == Play_TTYPE_FuShi){
            toggleMultiple(adapter, adapter2, greyMap, dataHashMapList, selected,value);

        }
        //拖胆
        if(item_type == Play_TTYPE_DanTuo){
            fillDanTuo(adapter, adapter2, greyMap, dataHashMapList, selected,value);


        }
        //标记
        if(item_type == Play_TYPE_XinShui){
            toggleFlag(adapter, adapter2, greyMap, dataHashMapList, selected,value);
        }
        //二中二
        if(item_type == Play_TYPE_ChongMin){
            toggleMark(adapter, adapter2, greyMap, dataHashMapList, selected,value);
        }
        //三中三
        if(item_type == Play_TYPE_ChongMin_Brad_Jia){
            // Caps the selection at 5. With 5 marked, a new ball shows the alert, but tapping a
            // marked ball still unmarks it.
            if (((greyMap.size() == 5)&&!greyMap.containsKey(selected)) || greyMap.size() > 5){
                AlertDialogNativeUtil.AlertDialogConnectERR(adapter.getContext(), adapter.getContext().getString(2131820947));
            }
            else
                toggleMark(adapter, adapter2, greyMap, dataHashMapList, selected,value);
        }
        //框三
        if(item_type == Play_TYPE_ChongMin_Brad_Jian){
            if (((greyMap.size() == 5)&&!greyMap.containsKey(selected)) || greyMap.size() > 5){
                AlertDialogNativeUtil.AlertDialogConnectERR(adapter.getContext(), adapter.getContext().getString(2131820947));
            }
            else
                toggleMark(adapter, adapter2, greyMap, dataHashMapList, selected,value);
        }
    }
    public void handleGenerate(RecyclerviewBallKeypadAdapter adapter, RecyclerviewSelectBallListInfoAdapter adapter2, HashMap greyMap, List<HashMap> dataHashMapList, int item_type, int selected, Context context, Handler handler){
        //單式
        if(item_type == Play_TYPE_DanShi){
            //亂數產生號碼
            RandomUtil.getRandomList(48, greyMap, 6 - greyMap.size());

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



            finalList.clear();
            collectNumbers(greyMap,finalList);

            adapter2.reloadItemTypes();
            adapter2.notifyDataSetChanged();//通知全部資料有改變


            // As with manual entry, a full entry clears the keypad so the next action starts a new
            // entry.
            if(((List) (dataHashMapList.get(dataHashMapList.size() - 1).get("ball_num_list"))).size()==6){
                greyMap.clear();
                adapter.notifyDataSetChanged();
            }


        }

        //複式
        if(item_type == Play_TTYPE_FuShi){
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


            // Tops up to 7, e.g. 3 marked gives 4. From 7 onward each call asks for 1 more.
            if(greyMap.size() < 7){
                RandomUtil.getRandomList(48, greyMap, 7 - greyMap.size());
            }else{
                if(greyMap.size() >= 7){
                    RandomUtil.getRandomList(48, greyMap, 1);
                }

            }
            adapter.setGreyMap(greyMap);
            adapter.notifyDataSetChanged();

            List finalList = (List) (dataHashMapList.get(dataHashMapList.size() - 1).get("ball_num_list"));

            finalList.clear();
            collectKeys(greyMap, finalList);

            adapter2.reloadItemTypes();
            adapter2.notifyDataSetChanged(); //通知全部資料有改變

        }

        //標誌
        if(item_type == Play_TYPE_XinShui){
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

            // The result is sorted and copied into the last entry. greyMap is only read here and
            // the keypad is not refreshed.
            List<Integer> ball_num_list = RandomUtil.getRandomFanList(48, greyMap,6);



            List finalList = (List) (dataHashMapList.get(dataHashMapList.size() - 1).get("ball_num_list"));

            finalList.clear();
            Collections.sort(ball_num_list);
            for(int i=0;i<ball_num_list.size();i++){
                finalList.add(ball_num_list.get(i));
            }
            adapter2.reloadItemTypes();
            adapter2.notifyDataSetChanged(); //通知全部資料有改變

        }
        //拖胆
        if(item_type == Play_TTYPE_DanTuo){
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
            int danList = countValue(greyMap, 0);
            int nonDanList = countValue(greyMap, 1);

            // When selected is 1, the combined total is topped up to 7 (e.g. 2 bankers and 3 legs
            // gives 2). Otherwise one ball is requested.
            if (selected == 1) {
                if ((nonDanList + danList) < 7)
                    RandomUtil.getRandomDanTuoList(48, greyMap, 7 - (nonDanList + danList), selected);
                else
                    RandomUtil.getRandomDanTuoList(48, greyMap, 1, selected);
            } else
                RandomUtil.getRandomDanTuoList(48, greyMap, 1, selected);



            adapter.setGreyMap(greyMap);
            adapter.notifyDataSetChanged();

            // 刷新  當前陣列
            HashMap finalHashMap = dataHashMapList.get(dataHashMapList.size() - 1);
            List finalList = (List) finalHashMap.get("ball_num_list");//铺底
            List finalDanList = (List) finalHashMap.get("ball_num_dan_list");//胆码


            finalList.clear();
            finalDanList.clear();


            collectOnes(greyMap,finalList); // 1
            collectZeros(greyMap, finalDanList); // 0


            adapter2.reloadItemTypes();
            adapter2.notifyDataSetChanged(); //通知全部資料有改變

        }
        //二中二
        if(item_type == Play_TYPE_ChongMin){
            // These three types hand greyMap to a generator together with the handler, and the
            // lists here are not updated.
            new Input_Smart_Generate_Url(context, handler, greyMap);

        }
        //三中三
        if(item_type == Play_TYPE_ChongMin_Brad_Jia){
            new Input_Smart_Generate_Brad_Url(context, handler, greyMap,"Y");

        }

        //框三
        if(item_type == Play_TYPE_ChongMin_Brad_Jian){
            new Input_Smart_Generate_Brad_Url(context, handler, greyMap,"N");

        }

    }

    public void handleRemove(RecyclerviewBallKeypadAdapter adapter, RecyclerviewSelectBallListInfoAdapter adapter2, HashMap greyMap, List<HashMap> dataHashMapList, int position, int item_type){
        // An out-of-range position is ignored. The last-item check is taken before removal,
        // because the size changes afterwards.
        if(position >= dataHashMapList.size()){
            return;
        }
        boolean is_current_last_item = false;
        if(dataHashMapList.size() == position + 1){
            //刪除的是当前资料列表最后一笔
            is_current_last_item = true;
        }
        dataHashMapList.remove(position);//刪除本地

        // Types are recomputed before the notifications, so rebound rows use the new layout.
        adapter2.reloadItemTypes();//修正標示
        adapter2.notifyItemRemoved(position);//refresh List right style
        // Rebinds from the row above the removed one (or the first row) to the end.
        adapter2.notifyItemRangeChanged(Math.max(position - 1, 0), dataHashMapList.size() - Math.max(position - 1, 0));



        //单式、複式、拖胆 的情況要清除
        if(is_current_last_item== true || dataHashMapList.size() == 0){
            //最後一筆資料
            if(item_type == Play_TYPE_DanShi ||item_type == Play_TTYPE_FuShi ||
                    item_type == Play_TTYPE_DanTuo){
                if(greyMap != null){
                    greyMap.clear();
                    adapter.setGreyMap(greyMap);
                    adapter.notifyDataSetChanged();
                }

            }
        }
        else{
            if(dataHashMapList.size() == 0){

            }

        }


    }


    /**
     * Keys come in HashMap iteration order, not sorted; every key must be an Integer.
     */
    public List collectKeys(HashMap greyMap,List finalList){

        Set<Integer> keys = greyMap.keySet();//取得kv對應中的key
        for(int mapKey:keys){
            //按照key的順序加入
            finalList.add(mapKey);
        }

        return finalList;

    }

    public List collectNumbers(HashMap greyMap,List finalList){

        // Below 6 keys the order is HashMap iteration order; at 6 or more the keys are sorted
        // ascending and their values are added.
        if(greyMap.size() < 6){//未滿6個就讓其自己排序
            Set<Integer> keys = greyMap.keySet();//取得kv對應中的key
            for(int mapKey:keys){
                //按照key的順序加入排序
                finalList.add(mapKey);
            }
        }else{
            //排序收集
            Object[] arr = greyMap.keySet().toArray();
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

    public List collectZeros(HashMap greyMap,List dan_list){
        Set<Integer> keys = greyMap.keySet();//取得kv對應中的key
        for (int in : keys) {
            // Values must be Integers; a null value throws on unboxing.
            int mapValue = (int) greyMap.get(in);

            if(mapValue == 0){
                //添加至胆码
                dan_list.add(in);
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

        int count = 0;
        //遍历HashMap
        Set<Integer> keys = map.keySet();//取得kv對應中的key
        for (int in : keys) {
            if ((int) map.get(in) == value) {
                count++;
            }
        }
        return count;
    }

    // 获取map中非胆的号码
    public List collectOnes(HashMap map, List col) {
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
    public void updateBallState(RecyclerviewBallKeypadAdapter adapter, RecyclerviewSelectBallListInfoAdapter adapter2, HashMap greyMap,List<HashMap> dataHashMapList,int item_type){


            //單式
            if(item_type == Play_TYPE_DanShi){
                greyMap.clear();
                adapter.notifyDataSetChanged();

                dataHashMapList.clear();


                adapter2.notifyDataSetChanged();//通知全部資料有改變

            }

            //複式
            if(item_type == Play_TTYPE_FuShi){
                greyMap.clear();
                adapter.notifyDataSetChanged();

                dataHashMapList.clear();


                adapter2.notifyDataSetChanged();//通知全部資料有改變

            }

            //拖胆
            if(item_type == Play_TTYPE_DanTuo){
                greyMap.clear();
                adapter.notifyDataSetChanged();

                dataHashMapList.clear();


                adapter2.notifyDataSetChanged();//通知全部資料有改變


            }

            //標誌
            if(item_type == Play_TYPE_XinShui){
                greyMap.clear();
                adapter.notifyDataSetChanged();

                dataHashMapList.clear();

                adapter2.notifyDataSetChanged();//通知全部資料有改變
                // For the flag type, greyMap ends up holding 0 to 48 (49 entries) after reset, not
                // empty. This happens after the keypad was notified.
                for (int i = 0; i < 49; i++) {
                    greyMap.put(i, i);
                }

            }

            //二中二
            if(item_type == Play_TYPE_ChongMin){
                greyMap.clear();
                adapter.notifyDataSetChanged();

                dataHashMapList.clear();


                adapter2.notifyDataSetChanged();//通知全部資料有改變

            }

            //三中三
            if(item_type == Play_TYPE_ChongMin_Brad_Jia){
                greyMap.clear();
                adapter.notifyDataSetChanged();

                dataHashMapList.clear();


                adapter2.notifyDataSetChanged();//通知全部資料有改變

            }
            //框三
            if(item_type == Play_TYPE_ChongMin_Brad_Jian){
                greyMap.clear();
                adapter.notifyDataSetChanged();

                dataHashMapList.clear();


                adapter2.notifyDataSetChanged();//通知全部資料有改變

            }

    }




}
