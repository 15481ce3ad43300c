/*
 * Turns one JSON record holding seven arrays of bet entries into a flat list of header rows and
 * entry rows for a RecyclerView, and binds each row into one of four layouts. populateItems reads
 * the public mode and playType fields to choose which arrays to list. It fills the shared items
 * list, the selectedItems list and the totalZhu, ticketCount and bingoZhu counters.
 * getItemViewType and onBindViewHolder then route each row by substrings of its "type" string,
 * while row buttons write into the selectedIds and expandedStates maps and report taps through
 * OnItemClickListener. The constructor builds with mode and playType both at 1, so set those
 * fields first and then call refresh or setRecord.
 */
package hk.braderix.m6.activity.lowvision.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import hk.braderix.m6.activity.lowvision.R;
import hk.braderix.m6.activity.lowvision.activity.YuLanActivity;
import hk.braderix.m6.activity.lowvision.constant.ballImage;
import hk.braderix.m6.activity.lowvision.constant.ballImage_grey;
import hk.braderix.m6.activity.lowvision.util.ReadHashMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter over a raw List of HashMap rows. Each row carries a "type" string, an item_info value (a
 * header String or an entry JSONObject), an item_num and a sub_title. Ball images come from
 * ballImage.ballImage_image and ballImage_grey.ballImage_grey_image, indexed by ball number minus
 * one.
 */
public class RecyclerviewMyRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ballImage, ballImage_grey {
    /**
     * Set by the constructor; used for string resources, layout inflation and starting
     * YuLanActivity.
     */
    Context context;
    /**
     * Source JSON for every rebuild; refresh re-reads it, and setRecord replaces it before
     * rebuilding.
     */
    JSONObject record;

    /**
     * Re-read from record on each populateItems call; mode 1 lists these three arrays.
     */
    JSONArray singleItemArray, multipleItemArray, bankerItemArray;

    /**
     * The duo_kei_ arrays, which are listed only when mode is 2.
     */
    JSONArray duoKeiSingleItemArray, duoKeiMultipleItemArray, duoKeiBankerItemArray;

    /**
     * Smart entries. In mode 1 they share the single header, and they add their own zhu field to
     * the totals instead of counting one zhu each.
     */
    JSONArray smartItemArray;

    /**
     * The row list passed in by the caller and changed in place. getItems returns this same list,
     * and refresh and setRecord clear it before rebuilding, so a caller holding the reference sees
     * each rebuild.
     */
    List items;
    /**
     * The one click listener shared by every row; setting it again replaces it.
     */
    private OnItemClickListener listener;
    /**
     * Sum of zhu over every listed array: one for each single entry, and the zhu field for each
     * smart, multiple and banker entry.
     */
    public int totalZhu = 0;
    /**
     * Stays 0 unless playType is 5. In that case each is_bingo Y entry adds its zhu field, or adds
     * one if it is a single entry.
     */
    public int bingoZhu = 0;
    /**
     * For playType other than 5, this is one per single, multiple or banker entry, plus the smart
     * entry count when playType is 1 or 4 in mode 1. For playType 5, it is one per is_bingo Y
     * entry.
     */
    public int ticketCount = 0;
    /**
     * View-type codes that getItemViewType returns and onCreateViewHolder matches. A returned 0
     * also gets the title layout.
     */
    int TYPE_SINGLE = 1;
    int TYPE_BANKER = 2;
    int TYPE_TITLE = 3;
    int TYPE_SMART = 4;
    /**
     * Maps a record id string either to the id itself or to the tag Smart_36 for smart rows.
     * selectAll and select-button taps in selection mode fill it, clearSelection empties it, and
     * getSelectedIds returns it live.
     */
    private Map selectedIds = new HashMap();
    /**
     * Rebuilt by populateItems alongside items. Each header pushed here is popped again when its
     * group adds no is_bingo Y entry. The bingo flags are only set when playType is 5, so under
     * any other playType the list ends empty. The maps hold JSONObject and Integer values despite
     * the String type parameters.
     */
    List<HashMap<String, String>> selectedItems = new ArrayList();
    /**
     * Maps an adapter position to "Y" (expanded) or "N", and a missing key reads as collapsed. It
     * is keyed by position rather than record id and is cleared on each rebuild, so every row
     * comes back collapsed after refresh or setRecord.
     */
    private Map expandedStates = new HashMap();
    /**
     * 1 lists the plain arrays and 2 the duo_kei_ arrays. bindExpandToggle also reads it to hide
     * the dan or bet layout in mode 2. It is read at build time, so a change takes effect only
     * through refresh or setRecord.
     */
    public int mode = 1;
    /**
     * Selects groups in mode 1: 1 lists single, smart, multiple and banker; 2 multiple; 3 banker;
     * 4 single and smart; 5 single, smart, multiple and banker narrowed to is_bingo Y entries.
     * Mode 2 uses the same split without smart entries.
     */
    public int playType = 1;
    /**
     * At 0, a select tap reports the row to the listener. Any other value makes the tap toggle the
     * row in selectedIds and changes the button icons.
     */
    int selectionMode = 0;

    /**
     * Builds rows right away with mode and playType at their default of 1. Rows are appended to
     * whatever the passed list already holds, because only refresh and setRecord clear it first.
     */
    public RecyclerviewMyRecordAdapter(Context context, JSONObject record, List items) {
        this.context = context;
        this.record = record;
        this.items = items;
        populateItems(context, record, items);
    }

    /**
     * Rebuilds selectedItems, expandedStates and the three counters from record. Rows are appended
     * to items group by group: a header row with summed counts, then one row per entry, and a
     * group with an empty array adds no header. All seven arrays must be present. A missing one,
     * or a missing is_bingo or zhu field, throws JSONException and the build stops where it was,
     * leaving items and the counters part-filled.
     */
    private void populateItems(Context context, JSONObject record, List items) {
        // Reset here rather than in the callers, so the constructor, refresh and setRecord all
        // start from zero; items is the only thing callers must clear themselves.
        selectedItems.clear();
        expandedStates.clear();
        totalZhu = 0;
        ticketCount = 0;
        bingoZhu = 0;
        try {
            singleItemArray = record.getJSONArray("single_item");
            multipleItemArray = record.getJSONArray("multiple_item");
            bankerItemArray = record.getJSONArray("banker_item");

            duoKeiSingleItemArray = record.getJSONArray("duo_kei_single_item");
            duoKeiMultipleItemArray = record.getJSONArray("duo_kei_multiple_item");
            duoKeiBankerItemArray = record.getJSONArray("duo_kei_banker_item");

            smartItemArray = record.getJSONArray("smart_item");

            //ordinary--------------------------------------------------------------------------------------------------------------------------------------------------------------------
            if (mode == 1) {
                // Entries added so far in this group; smart rows use it to continue the single
                // rows' numbering.
                int singleRecordCount = 0;
                String singleItemTitle = "";
                if (playType == 1 || playType == 4 || playType == 5) {
                    String singleItemSubtitle = "";
                    // Under playType 5 the header needs single entries. Smart entries alone open
                    // the header only for the other play types.
                    if (singleItemArray.length() > 0 || (smartItemArray.length() > 0 && playType != 5)) {
                        int singleCount = singleItemArray.length();
                        int zhuCount = singleItemArray.length();
                        // Worked case: 3 single entries and 2 smart ones with zhu 5 and 10 give
                        // singleCount 5 and zhuCount 3 + 15 = 18. totalZhu gains 15 here plus 3
                        // further down, also 18. zhu must be a decimal string, because a
                        // NumberFormatException is not caught by the JSONException handler.
                        if (smartItemArray.length() > 0) {
                            singleCount += smartItemArray.length();
                            for (int i = 0; i < smartItemArray.length(); i++) {
                                zhuCount += Integer.valueOf(smartItemArray.getJSONObject(i).getString("zhu"));
                                totalZhu += Integer.valueOf(smartItemArray.getJSONObject(i).getString("zhu"));
                            }
                            // Smart entries count toward ticketCount as a batch here, because the
                            // per-entry smart loop below counts only is_bingo Y entries, and only
                            // under playType 5.
                            if (playType != 5)
                                ticketCount += smartItemArray.length();
                        }

                        // The header reads prefix, entry count, zhu_s, zhu total and zhu suffix,
                        // all taken from string resources. The same text goes into item_info,
                        // which is displayed, and into sub_title.
                        singleItemTitle = context.getResources().getString(R.string.zhi_xuan_single_ge) + singleCount +
                                context.getResources().getString(R.string.zhu_s) + zhuCount + context.getResources().getString(R.string.zhu);
                        totalZhu += singleItemArray.length();
                        // For single entries both counters rise together, since each counts as one
                        // zhu. Smart entries add one to the first counter and their zhu field to
                        // the second.
                        int singleBingoCount = 0;
                        int singleBingoZhuCount = 0;
                        for (int j = 0; j < singleItemArray.length(); j++) {
                            if (singleItemArray.getJSONObject(j).getString("is_bingo").equals("Y")) {
                                singleBingoCount++;
                                singleBingoZhuCount++;
                            }
                        }
                        for (int i = 0; i < smartItemArray.length(); i++) {
                            if (smartItemArray.getJSONObject(i).getString("is_bingo").equals("Y")) {
                                singleBingoCount++;
                                singleBingoZhuCount += Integer.valueOf(smartItemArray.getJSONObject(i).getString("zhu"));
                            }
                        }
                        // Same layout as the header but counted over is_bingo Y entries only; this
                        // text heads selectedItems, not items.
                        singleItemSubtitle = context.getResources().getString(R.string.zhi_xuan_single_ge) + singleBingoCount +
                                context.getResources().getString(R.string.zhu_s) + singleBingoZhuCount + context.getResources().getString(R.string.zhu);
                        HashMap singleItem = new HashMap();
                        singleItem.put("type", "single_item_title");
                        singleItem.put("item_info", singleItemTitle);
                        singleItem.put("sub_title", singleItemTitle);
                        items.add(singleItem);

                        // Typed multiple_item_title even for the single group. getItemViewType
                        // looks only for the substring title, so it still renders as a header.
                        HashMap singleSelectItem = new HashMap();
                        singleSelectItem.put("type", "multiple_item_title");
                        singleSelectItem.put("item_info", singleItemSubtitle);
                        singleSelectItem.put("sub_title", singleItemSubtitle);
                        selectedItems.add(singleSelectItem);
                    }

                    //indivisual single record
                    boolean singleBingo = false;
                    // These flags record whether any entry of this group reached selectedItems,
                    // which decides below whether the header pushed above stays.
                    boolean smartBingo = false;
                    int selectSingleCount = 0;
                    // item_num is the index within the array and is displayed plus one, so entry j
                    // = 0 reads 1.
                    for (int j = 0; j < singleItemArray.length(); j++) {
                        HashMap singleItem = new HashMap();
                        singleItem.put("type", "single_item");
                        singleItem.put("item_info", singleItemArray.getJSONObject(j));
                        singleItem.put("item_num", j);
                        singleItem.put("zhu_shu", "");
                        singleItem.put("sub_title", singleItemTitle);
                        items.add(singleItem);
                        singleRecordCount++;
                        if (playType != 5)
                            ticketCount++;
                        // Under playType 5 an is_bingo Y entry is also copied into a fresh map,
                        // with item_num taken from selectSingleCount. The narrowed list therefore
                        // numbers 1, 2, 3 with no gaps, and the same counter carries on into the
                        // smart loop.
                        if (playType == 5 && singleItemArray.getJSONObject(j).getString("is_bingo").equals("Y")) {
                            ticketCount++;
                            bingoZhu++;
                            singleBingo = true;
                            HashMap hashMap = new HashMap();
                            hashMap.put("type", "single_item");
                            hashMap.put("item_info", singleItemArray.getJSONObject(j));
                            hashMap.put("item_num", selectSingleCount);
                            hashMap.put("zhu_shu", "");
                            hashMap.put("sub_title", singleItemSubtitle);
                            selectedItems.add(hashMap);
                            selectSingleCount++;
                        }
                    }

                    //indivisual smart record
                    for (int j = 0; j < smartItemArray.length(); j++) {
                        // This is the only place smart entries reach selectedItems. Their rows in
                        // items come from the loop further down, which playType 5 skips.
                        if (playType == 5 && smartItemArray.getJSONObject(j).getString("is_bingo").equals("Y")) {
                            ticketCount++;
                            bingoZhu += Integer.valueOf(smartItemArray.getJSONObject(j).getString("zhu"));
                            smartBingo = true;
                            HashMap itemHashMap = new HashMap();
                            itemHashMap.put("type", "smart_item");
                            itemHashMap.put("item_info", smartItemArray.getJSONObject(j));
                            itemHashMap.put("item_num", selectSingleCount);
                            itemHashMap.put("zhu_shu", "");
                            itemHashMap.put("sub_title", singleItemSubtitle);
                            selectSingleCount++;
                            selectedItems.add(itemHashMap);
                        }
                    }
                    // The size check stops remove from throwing when no header was pushed. This
                    // group is the first to touch selectedItems after the clear, so a non-empty
                    // list with no bingo means the header just added is the last element.
                    if (!smartBingo && !singleBingo && selectedItems.size() > 0)
                        selectedItems.remove(selectedItems.size() - 1);
                }
                // Under playType 5 no smart rows go into items here; they were gathered into
                // selectedItems above instead.
                if (playType == 1 || playType == 4) {
                    for (int j = 0; j < smartItemArray.length(); j++) {
                        HashMap smartItem = new HashMap();
                        smartItem.put("type", "smart_item");
                        smartItem.put("item_info", smartItemArray.getJSONObject(j));
                        // Numbering continues after the single rows. With 3 single entries, smart
                        // j = 0 gets item_num 3 and is displayed as 4.
                        smartItem.put("item_num", singleRecordCount + j);
                        smartItem.put("zhu_shu", "");
                        smartItem.put("sub_title", singleItemTitle);
                        items.add(smartItem);
                    }
                }
                // Group for multiple entries; each adds its own zhu field to the totals.
                if (playType == 1 || playType == 2 || playType == 5) {
                    String p_multi_title = "";
                    String p_multi_subtitle = "";
                    if (multipleItemArray.length() > 0) {
                        int p_multi_zhu = 0;
                        int p_multi_bingo_count = 0;
                        int p_multi_bingo_zhu = 0;
                        // One pass sums zhu over all entries and over the is_bingo Y ones. Entries
                        // with zhu 6 (Y) and 15 (N) give p_multi_zhu 21, p_multi_bingo_zhu 6 and
                        // p_multi_bingo_count 1.
                        for (int i = 0; i < multipleItemArray.length(); i++) {
                            p_multi_zhu += Integer.valueOf(multipleItemArray.getJSONObject(i).getString("zhu"));
                            if (multipleItemArray.getJSONObject(i).getString("is_bingo").equals("Y")) {
                                p_multi_bingo_zhu += Integer.valueOf(multipleItemArray.getJSONObject(i).getString("zhu"));
                                p_multi_bingo_count++;
                            }
                        }
                        // Here p_multi_title carries the is_bingo Y figures and p_multi_subtitle
                        // the full ones. items gets the subtitle text and selectedItems gets the
                        // title text, the reverse of the single group's variable naming.
                        p_multi_title = context.getResources().getString(R.string.pai_si_multi) + p_multi_bingo_count + context.getResources().getString(R.string.zhu_s) + p_multi_bingo_zhu +
                                context.getResources().getString(R.string.zhu);
                        p_multi_subtitle = context.getResources().getString(R.string.pai_si_multi) + multipleItemArray.length() + context.getResources().getString(R.string.zhu_s) + p_multi_zhu +
                                context.getResources().getString(R.string.zhu);
                        totalZhu += p_multi_zhu;

                        HashMap multipleItem = new HashMap();
                        multipleItem.put("type", "multiple_item_title");
                        multipleItem.put("item_info", p_multi_subtitle);
                        multipleItem.put("sub_title", p_multi_subtitle);
                        items.add(multipleItem);

                        HashMap multipleSelectItem = new HashMap();
                        multipleSelectItem.put("type", "multiple_item_title");
                        multipleSelectItem.put("item_info", p_multi_title);
                        multipleSelectItem.put("sub_title", p_multi_title);
                        selectedItems.add(multipleSelectItem);
                    }

                    // Numbering for the narrowed list, restarting at 0 for this group.
                    int selectMultiCount = 0;
                    boolean multiBingo = false;
                    for (int j = 0; j < multipleItemArray.length(); j++) {
                        HashMap multipleItem = new HashMap();
                        multipleItem.put("type", "multiple_item");
                        multipleItem.put("item_info", multipleItemArray.getJSONObject(j));
                        multipleItem.put("item_num", j);
                        multipleItem.put("sub_title", p_multi_subtitle);
                        items.add(multipleItem);
                        if (playType != 5)
                            ticketCount++;
                        // Under other play types ticketCount gains one per entry (line above).
                        // Under playType 5 it gains one only per is_bingo Y entry, and that entry
                        // is also copied into selectedItems with its own numbering and the bingo
                        // header text as sub_title.
                        if (playType == 5 && multipleItemArray.getJSONObject(j).getString("is_bingo").equals("Y")) {
                            ticketCount++;
                            bingoZhu += Integer.valueOf(multipleItemArray.getJSONObject(j).getString("zhu"));
                            HashMap multiSelectItem = new HashMap();
                            multiSelectItem.put("type", "multiple_item");
                            multiSelectItem.put("item_info", multipleItemArray.getJSONObject(j));
                            multiSelectItem.put("item_num", selectMultiCount);
                            multiSelectItem.put("sub_title", p_multi_title);
                            selectedItems.add(multiSelectItem);
                            selectMultiCount++;
                            multiBingo = true;
                        }
                    }
                    // Pops this group's header when none of its entries qualified. The length
                    // check repeats the condition under which the header was pushed, so nothing
                    // from an earlier group is removed.
                    if (!multiBingo && multipleItemArray.length() > 0)
                        selectedItems.remove(selectedItems.size() - 1);
                }
                // Banker group, with the same flow as the multiple group. Its entry rows are typed
                // banker_item and bind to the banker layout.
                if (playType == 1 || playType == 3 || playType == 5) {
                    String p_banker_title = "";
                    String p_banker_subtitle = "";
                    if (bankerItemArray.length() > 0) {
                        int p_banker_zhu = 0;
                        int p_banker_bingo_count = 0;
                        int p_banker_bingo_zhu = 0;
                        for (int i = 0; i < bankerItemArray.length(); i++) {
                            p_banker_zhu += Integer.valueOf(bankerItemArray.getJSONObject(i).getString("zhu"));
                            if (bankerItemArray.getJSONObject(i).getString("is_bingo").equals("Y")) {
                                p_banker_bingo_zhu += Integer.valueOf(bankerItemArray.getJSONObject(i).getString("zhu"));
                                p_banker_bingo_count++;
                            }
                        }
                        // As in the multiple group, p_banker_title holds the is_bingo Y count and
                        // zhu and goes to selectedItems. p_banker_subtitle holds the full count
                        // and zhu and heads items.
                        p_banker_title = context.getResources().getString(R.string.pai_si_bankerGuan) + p_banker_bingo_count + context.getResources().getString(R.string.zhu_s) + p_banker_bingo_zhu + context.getResources().getString(R.string.zhu);
                        p_banker_subtitle = context.getResources().getString(R.string.pai_si_bankerGuan) + bankerItemArray.length() + context.getResources().getString(R.string.zhu_s) + p_banker_zhu + context.getResources().getString(R.string.zhu);
                        totalZhu += p_banker_zhu;

                        HashMap bankerItem = new HashMap();
                        bankerItem.put("type", "banker_item_title");
                        bankerItem.put("sub_title", p_banker_subtitle);
                        bankerItem.put("item_info", p_banker_subtitle);
                        items.add(bankerItem);

                        HashMap bankerSelectItem = new HashMap();
                        bankerSelectItem.put("type", "multiple_item_title");
                        bankerSelectItem.put("item_info", p_banker_title);
                        bankerSelectItem.put("sub_title", p_banker_title);
                        selectedItems.add(bankerSelectItem);
                    }

                    int selectBankerCount = 0;
                    boolean bankerBingo = false;
                    for (int j = 0; j < bankerItemArray.length(); j++) {
                        HashMap bankerItem = new HashMap();
                        bankerItem.put("type", "banker_item");
                        bankerItem.put("item_info", bankerItemArray.getJSONObject(j));
                        bankerItem.put("item_num", j);
                        bankerItem.put("sub_title", p_banker_subtitle);
                        items.add(bankerItem);
                        if (playType != 5)
                            ticketCount++;
                        // The copy gets item_num from selectBankerCount; the ticket is then
                        // counted and the entry's zhu added to bingoZhu.
                        if (playType == 5 && bankerItemArray.getJSONObject(j).getString("is_bingo").equals("Y")) {
                            HashMap bankerSelectItem = new HashMap();
                            bankerSelectItem.put("type", "banker_item");
                            bankerSelectItem.put("item_info", bankerItemArray.getJSONObject(j));
                            bankerSelectItem.put("item_num", selectBankerCount);
                            bankerSelectItem.put("sub_title", p_banker_title);
                            selectedItems.add(bankerSelectItem);
                            selectBankerCount++;
                            ticketCount++;
                            bingoZhu += Integer.valueOf(bankerItemArray.getJSONObject(j).getString("zhu"));
                            bankerBingo = true;
                        }
                    }

                    if (!bankerBingo && bankerItemArray.length() > 0)
                        selectedItems.remove(selectedItems.size() - 1);
                }
            }

            //duo kei
            if (mode == 2) {
                // Duo kei single group. Unlike mode 1, selectedItems receives the very same map
                // objects that go into items, not copies. Entries therefore keep their item_num
                // from the full array, and a change to one map shows in both lists.
                if (playType == 1 || playType == 4 || playType == 5) {
                    String duoKeiSingleTitle = "";
                    if (duoKeiSingleItemArray.length() > 0) {
                        // Both the count and the zhu figure come from the array length, since each
                        // entry counts as one zhu. For example, 4 entries give prefix, 4, zhu_s,
                        // 4, zhu.
                        duoKeiSingleTitle = context.getResources().getString(R.string.zhi_xuan_single_ge) + duoKeiSingleItemArray.length() + context.getResources().getString(R.string.zhu_s) + duoKeiSingleItemArray.length() +
                                context.getResources().getString(R.string.zhu);
                        totalZhu += duoKeiSingleItemArray.length();

                        HashMap singleItem = new HashMap();
                        singleItem.put("type", "duo_kei_single_item_title");
                        singleItem.put("item_info", duoKeiSingleTitle);
                        singleItem.put("sub_title", duoKeiSingleTitle);
                        items.add(singleItem);

                        // Pushed ahead of time and popped below if no entry turns out is_bingo Y.
                        selectedItems.add(singleItem);
                    }

                    boolean duokeiSingleBingo = false;
                    for (int j = 0; j < duoKeiSingleItemArray.length(); j++) {
                        HashMap duokeiSingleItem = new HashMap();
                        duokeiSingleItem.put("type", "duo_kei_single_item");
                        duokeiSingleItem.put("item_info", duoKeiSingleItemArray.getJSONObject(j));
                        duokeiSingleItem.put("item_num", j);
                        duokeiSingleItem.put("sub_title", duoKeiSingleTitle);
                        items.add(duokeiSingleItem);
                        if (playType != 5)
                            ticketCount++;
                        if (playType == 5 && duoKeiSingleItemArray.getJSONObject(j).getString("is_bingo").equals("Y")) {
                            selectedItems.add(duokeiSingleItem);
                            ticketCount++;
                            bingoZhu++;
                            duokeiSingleBingo = true;
                        }
                    }
                    if (!duokeiSingleBingo && duoKeiSingleItemArray.length() > 0)
                        selectedItems.remove(selectedItems.size() - 1);
                }
                // Duo kei multiple group. Its header holds only full totals and no is_bingo Y text
                // is built, so under playType 5 the narrowed list shows the full-count header.
                if (playType == 1 || playType == 2 || playType == 5) {
                    String duoKeiMultiTitle = "";
                    if (duoKeiMultipleItemArray.length() > 0) {
                        int p_multi_zhu = 0;
                        for (int i = 0; i < duoKeiMultipleItemArray.length(); i++) {
                            p_multi_zhu += Integer.valueOf(duoKeiMultipleItemArray.getJSONObject(i).getString("zhu"));
                        }
                        duoKeiMultiTitle = context.getResources().getString(R.string.pai_si_multi) + duoKeiMultipleItemArray.length() + context.getResources().getString(R.string.zhu_s) + p_multi_zhu + context.getResources().getString(R.string.zhu);
                        totalZhu += p_multi_zhu;

                        HashMap multipleItem = new HashMap();
                        multipleItem.put("type", "duo_kei_multiple_item_title");
                        multipleItem.put("item_info", duoKeiMultiTitle);
                        multipleItem.put("sub_title", duoKeiMultiTitle);
                        items.add(multipleItem);

                        selectedItems.add(multipleItem);
                    }

                    boolean multiBingo = false;
                    for (int j = 0; j < duoKeiMultipleItemArray.length(); j++) {
                        HashMap multipleItem = new HashMap();
                        multipleItem.put("type", "duo_kei_multiple_item");
                        multipleItem.put("item_info", duoKeiMultipleItemArray.getJSONObject(j));
                        multipleItem.put("item_num", j);
                        multipleItem.put("sub_title", duoKeiMultiTitle);
                        items.add(multipleItem);
                        if (playType != 5)
                            ticketCount++;
                        // Entries keep item_num j. Under playType 5 the narrowed rows therefore
                        // show their positions in the full array, for example 2 and 5 for j = 1
                        // and j = 4.
                        if (playType == 5 && duoKeiMultipleItemArray.getJSONObject(j).getString("is_bingo").equals("Y")) {
                            ticketCount++;
                            bingoZhu += Integer.valueOf(duoKeiMultipleItemArray.getJSONObject(j).getString("zhu"));
                            selectedItems.add(multipleItem);
                            multiBingo = true;
                        }
                    }

                    if (!multiBingo && duoKeiMultipleItemArray.length() > 0)
                        selectedItems.remove(selectedItems.size() - 1);
                }
                // Duo kei banker group. Its entry rows are typed duo_kei_banker_item_item, which
                // contains banker but neither single nor multiple, so getItemViewType gives them
                // the banker layout.
                if (playType == 1 || playType == 3 || playType == 5) {
                    String duoKeiBankerTitle = "";
                    if (duoKeiBankerItemArray.length() > 0) {
                        int p_banker_zhu = 0;
                        for (int i = 0; i < duoKeiBankerItemArray.length(); i++) {
                            p_banker_zhu += Integer.valueOf(duoKeiBankerItemArray.getJSONObject(i).getString("zhu"));
                        }
                        duoKeiBankerTitle = context.getResources().getString(R.string.pai_si_bankerGuan) + duoKeiBankerItemArray.length() + context.getResources().getString(R.string.zhu_s) + p_banker_zhu + context.getResources().getString(R.string.zhu);
                        totalZhu += p_banker_zhu;

                        HashMap bankerItem = new HashMap();
                        bankerItem.put("type", "duo_kei_banker_item_title");
                        // Rebuilds the same text as duoKeiBankerTitle from the same parts.
                        bankerItem.put("item_info", context.getResources().getString(R.string.pai_si_bankerGuan) + duoKeiBankerItemArray.length() + context.getResources().getString(R.string.zhu_s) + p_banker_zhu + context.getResources().getString(R.string.zhu));
                        bankerItem.put("sub_title", duoKeiBankerTitle);
                        items.add(bankerItem);

                        selectedItems.add(bankerItem);
                    }

                    boolean bankerBingo = false;
                    for (int j = 0; j < duoKeiBankerItemArray.length(); j++) {
                        HashMap bankerItem = new HashMap();
                        bankerItem.put("type", "duo_kei_banker_item_item");
                        bankerItem.put("item_info", duoKeiBankerItemArray.getJSONObject(j));
                        bankerItem.put("item_num", j);
                        bankerItem.put("sub_title", duoKeiBankerTitle);
                        items.add(bankerItem);
                        if (playType != 5)
                            ticketCount++;
                        if (playType == 5 && duoKeiBankerItemArray.getJSONObject(j).getString("is_bingo").equals("Y")) {
                            ticketCount++;
                            bingoZhu += Integer.valueOf(duoKeiBankerItemArray.getJSONObject(j).getString("zhu"));
                            selectedItems.add(bankerItem);
                            bankerBingo = true;
                        }
                    }
                    if (!bankerBingo && duoKeiBankerItemArray.length() > 0)
                        selectedItems.remove(selectedItems.size() - 1);
                }
            }

            // play type 5 lists only the winning records
            if (playType == 5) {
                // The narrowed list replaces items entirely, so items and selectedItems then hold
                // the same maps. In mode 1 the header rows show the is_bingo Y figures; in mode 2
                // they show the full ones.
                items.clear();
                items.addAll(selectedItems);
            }

        } catch (JSONException e) {
            // Only JSONException is caught; the stack trace is printed and rows added before the
            // failure stay in items.
            e.printStackTrace();
        }
    }

    /**
     * Called with the tapped view, the row position and the record id as an int when selectionMode
     * is 0. After a toggle in selection mode it is called with position -100 and id 0. The view's
     * tag is Smart_36 for smart rows and null for other rows.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, int id);
    }

    /**
     * Must be called before any select button is tapped, because the click handler calls the
     * listener without a null check.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Clears items before rebuilding, because populateItems only appends. Use it after changing
     * mode or playType. It does not notify the RecyclerView, so the caller has to call
     * notifyDataSetChanged for the new rows to appear.
     */
    public void refresh() {
        items.clear();
        populateItems(context, record, items);
    }

    /**
     * Empties the selection and rebinds every row, so select buttons go back to the unselected
     * icon.
     */
    public void clearSelection() {
        selectedIds.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Returns the field itself, so changes the caller makes decide which buttons show as selected
     * on the next bind.
     */
    public Map getSelectedIds() {
        return selectedIds;
    }

    /**
     * Returns the live list from the last build; it holds rows only when playType is 5.
     */
    public List<HashMap<String, String>> getSelectedItems() {
        return selectedItems;
    }

    /**
     * Counts header rows and entry rows alike; under playType 5 this is the size of the narrowed
     * list.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Checks run in a fixed order and the first substring match wins. title beats everything, so
     * multiple_item_title is a header; duo_kei_banker_item_item matches banker; smart_item comes
     * last because it contains none of the earlier words. Unknown types return 0, which
     * onCreateViewHolder maps to the title layout.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.size() == 0) return 0;

        HashMap itemMap = (HashMap) items.get(position);
        String itemType = (String) itemMap.get("type");
        if (itemType.indexOf("title") != -1) {
            return TYPE_TITLE;
        } else if (itemType.indexOf("single") != -1 || itemType.indexOf("multiple") != -1) {
            return TYPE_SINGLE;
        } else if (itemType.indexOf("banker") != -1) {
            return TYPE_BANKER;
        } else if (itemType.indexOf("smart_item") != -1) {
            return TYPE_SMART;
        }
        return 0;
    }

    /**
     * The same list object the caller passed in; under playType 5 it holds the maps also held by
     * selectedItems.
     */
    public List getItems() {
        return items;
    }

    /**
     * Selects every entry row currently in items. Smart rows map to Smart_36 and other rows to
     * their id, matching what a select tap stores. A row without an id is skipped through the
     * caught JSONException. notifyDataSetChanged runs once for each selected row, inside the loop.
     */
    public void selectAll() {
        for (int i = 0; i < items.size(); i++) {
            HashMap dataMap = (HashMap) items.get(i);
            String itemType = (String) dataMap.get("type");
            // Header rows are skipped because their item_info is a String, not a JSONObject.
            if (itemType.indexOf("title") == -1) {
                JSONObject data = (JSONObject) dataMap.get("item_info");
                try {
                    String recordId = data.getString("id");
                    if (itemType.equals("smart_item")) {
                        selectedIds.put(recordId, "Smart_36");
                    } else
                        selectedIds.put(recordId, recordId);
                    this.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Only stores the value. The click handler reads the field at tap time, so tap behaviour
     * changes at once. Icons are set at bind time, so they change only after rows are rebound.
     */
    public void setSelectionMode(int mode) {
        selectionMode = mode;
    }

    /**
     * Routes on the same substrings, in the same order, as getItemViewType, so each cast matches
     * the holder that onCreateViewHolder created. Entry rows rebuild their ball grids on every
     * bind with a new SimpleAdapter: one map per ball, keyed ball_num_dan_list or
     * ball_num_jiao_list and bound to R.id.ball_num in ball_cell.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HashMap bindingItem = (HashMap) items.get(position);
        ArrayList dan_images = new ArrayList();
        ArrayList jiao_images = new ArrayList();

        String itemType = (String) bindingItem.get("type");
        // Header rows carry their text as a String in item_info.
        if (itemType.indexOf("title") != -1) {
            String itemInfoStr = (String) bindingItem.get("item_info");
            TitleViewHolder viewHolder = (TitleViewHolder) holder;
            viewHolder.titleText.setText(itemInfoStr);
        } else if (itemType.indexOf("single") != -1 || itemType.indexOf("multiple") != -1) {
            JSONObject itemData = (JSONObject) bindingItem.get("item_info");
            int itemNum = (int) bindingItem.get("item_num");
            SingleItemViewHolder singleItemViewHolder = (SingleItemViewHolder) holder;
            // item_num is zero-based, so it is displayed plus one.
            singleItemViewHolder.numberText.setText("" + (itemNum + 1));
            // Cleared first because holders are recycled, so the text may still belong to the last
            // row bound into this holder.
            singleItemViewHolder.totalText.setText("");
            String is_bingo = "";
            String bingo_detail = "";
            // A missing is_bingo, bingo_detail or remark key skips the rest of this block,
            // including the four bind helpers, so a recycled holder keeps its previous row's
            // checkbox, toggle and select state. An is_bingo value other than N, Y or empty leaves
            // the icon as it was.
            try {
                is_bingo = itemData.getString("is_bingo");
                bingo_detail = itemData.getString("bingo_detail");
                if (is_bingo.equals("N")) {
                    singleItemViewHolder.statusIcon.setImageResource(R.drawable.not_win);
                    singleItemViewHolder.statusIcon.setVisibility(View.VISIBLE);
                } else if (is_bingo.equals("Y")) {
                    singleItemViewHolder.statusIcon.setImageResource(R.drawable.piece_of_paper_with_tick);
                    singleItemViewHolder.statusIcon.setVisibility(View.VISIBLE);
                } else if (is_bingo.equals("")) {
                    singleItemViewHolder.statusIcon.setVisibility(View.INVISIBLE);
                }
                singleItemViewHolder.remarkText.setText(itemData.getString("remark"));
                bindDuoKeiCheckBoxes(holder, itemData, 1);
                bindExtra(holder, itemData, 1);
                bindExpandToggle(holder, itemData, 1, position);
                bindSelectButton(holder, itemData, 1, position);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // input is a comma list of ball numbers such as "3,17,25". Each number must parse to
            // an int from 1 up to the image array length, because it indexes the image arrays at
            // number minus one.
            String[] dan_numbers = null;
            try {
                String input = (String) itemData.get("input");
                dan_numbers = input.split(",");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (dan_numbers != null) {
                for (int l = 0; l < dan_numbers.length; l++) {
                    HashMap map = new HashMap();
                    // When is_bingo is empty, including when reading it threw, every ball is shown
                    // in colour. Otherwise a ball is in colour when
                    // ReadHashMap.isThere(bingo_detail, number) returns true, and grey when it
                    // returns false.
                    if (is_bingo.equals("")) {
                        map.put("ball_num_dan_list", ballImage.ballImage_image[Integer.valueOf(dan_numbers[l]) - 1]);
                    } else {
                        if (ReadHashMap.isThere(bingo_detail, dan_numbers[l]))
                            map.put("ball_num_dan_list", ballImage.ballImage_image[Integer.valueOf(dan_numbers[l]) - 1]);
                        else
                            map.put("ball_num_dan_list", ballImage_grey.ballImage_grey_image[Integer.valueOf(dan_numbers[l]) - 1]);
                    }
                    dan_images.add(map);
                }

                // Builds seven labels from the prize_type array, each followed by the entry's
                // prize_N_zhu value in brackets. A newline after the fourth puts labels 1 to 4 on
                // one line and 5 to 7 on the next. A missing key drops just that label, and for
                // the fourth also the newline, since both sit in the same try. This code sits
                // inside the dan_numbers check, so a row without input keeps its previous prize
                // text.
                String prizeStr = "";
                for (int p = 0; p < 7; p++) {
                    String key = "prize_" + (p + 1) + "_zhu";
                    try {
                        prizeStr += context.getResources().getStringArray(R.array.prize_type)[p] + "(" + itemData.getString(key) + ")";
                        if (p == 3)
                            prizeStr += "\n";
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                singleItemViewHolder.prizeText.setText(prizeStr);

                //指定你數據來源的對應位置
                SimpleAdapter danAdapter = new SimpleAdapter(context, dan_images, R.layout.ball_cell, new String[]{"ball_num_dan_list"}, new int[]{R.id.ball_num});
                GridView danListGrid = singleItemViewHolder.ballGrid;
                danListGrid.setAdapter(danAdapter);
                danListGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
            }

            // Only multiple-type rows show a zhu total; single rows keep the empty text set above
            // and are just made visible.
            if (itemType.indexOf("multiple") != -1) {
                try {
                    singleItemViewHolder.totalText.setText(itemData.getString("zhu") + context.getString(R.string.zhu));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else
                singleItemViewHolder.totalText.setVisibility(View.VISIBLE);
        } else if (itemType.indexOf("banker") != -1) {
            // Banker entries use the same status, ball-colour and prize logic as single entries,
            // but split input into a dan grid and a jiao grid.
            JSONObject itemData = (JSONObject) bindingItem.get("item_info");
            int itemNum = (int) bindingItem.get("item_num");
            BankerItemViewHolder bankerItemViewHolder = (BankerItemViewHolder) holder;
            bankerItemViewHolder.numberText.setText("" + (itemNum + 1));
            bankerItemViewHolder.totalText.setText("");
            try {
                bankerItemViewHolder.remarkText.setText(itemData.getString("remark"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // These helpers run outside any try, so they still run when a key read below is
            // missing, unlike in the single branch.
            bindDuoKeiCheckBoxes(holder, itemData, 2);
            bindExtra(holder, itemData, 2);
            bindExpandToggle(holder, itemData, 2, position);
            bindSelectButton(holder, itemData, 2, position);

            String is_bingo = "";
            String bingo_detail = "";
            String[] dan_numbers = null;
            String[] jiao_numbers = null;
            try {
                is_bingo = itemData.getString("is_bingo");
                bingo_detail = itemData.getString("bingo_detail");
                if (is_bingo.equals("N")) {
                    bankerItemViewHolder.statusIcon.setImageResource(R.drawable.not_win);
                    bankerItemViewHolder.statusIcon.setVisibility(View.VISIBLE);
                } else if (is_bingo.equals("Y")) {
                    bankerItemViewHolder.statusIcon.setImageResource(R.drawable.piece_of_paper_with_tick);
                    bankerItemViewHolder.statusIcon.setVisibility(View.VISIBLE);
                } else if (is_bingo.equals("")) {
                    bankerItemViewHolder.statusIcon.setVisibility(View.INVISIBLE);
                }
                String input = (String) itemData.get("input");
                // Everything before the first x is the dan part and everything after it is the
                // jiao part, so "1,2x3,4,5" gives dan 1,2 and jiao 3,4,5. Without an x, indexOf
                // returns -1 and substring(0, -1) throws StringIndexOutOfBoundsException, which
                // the JSONException catch does not handle.
                String dan = input.substring(0, input.indexOf("x"));
                String jiao = input.substring(input.indexOf("x") + 1, input.length());
                dan_numbers = dan.split(",");
                jiao_numbers = jiao.split(",");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Same colour rule as single rows: in colour when there is no result or when isThere
            // matches the number, grey otherwise.
            if (dan_numbers != null) {
                for (int l = 0; l < dan_numbers.length; l++) {
                    HashMap map = new HashMap();
                    map.put("ball_num_dan_list", ballImage.ballImage_image[Integer.valueOf(dan_numbers[l]) - 1]);
                    if (is_bingo.equals("")) {
                        map.put("ball_num_dan_list", ballImage.ballImage_image[Integer.valueOf(dan_numbers[l]) - 1]);
                    } else {
                        if (ReadHashMap.isThere(bingo_detail, dan_numbers[l]))
                            map.put("ball_num_dan_list", ballImage.ballImage_image[Integer.valueOf(dan_numbers[l]) - 1]);
                        else
                            map.put("ball_num_dan_list", ballImage_grey.ballImage_grey_image[Integer.valueOf(dan_numbers[l]) - 1]);
                    }
                    dan_images.add(map);
                }

                //指定你數據來源的對應位置
                SimpleAdapter danAdapter = new SimpleAdapter(context, dan_images, R.layout.ball_cell, new String[]{"ball_num_dan_list"}, new int[]{R.id.ball_num});
                GridView danListGrid = bankerItemViewHolder.danGrid;
                danListGrid.setAdapter(danAdapter);
                danListGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
            }

            // The jiao balls follow the same rule under the ball_num_jiao_list key, in their own
            // grid.
            if (jiao_numbers != null) {
                for (int l = 0; l < jiao_numbers.length; l++) {
                    HashMap map = new HashMap();
                    map.put("ball_num_jiao_list", ballImage.ballImage_image[Integer.valueOf(jiao_numbers[l]) - 1]);
                    if (is_bingo.equals("")) {
                        map.put("ball_num_jiao_list", ballImage.ballImage_image[Integer.valueOf(jiao_numbers[l]) - 1]);
                    } else {
                        if (ReadHashMap.isThere(bingo_detail, jiao_numbers[l]))
                            map.put("ball_num_jiao_list", ballImage.ballImage_image[Integer.valueOf(jiao_numbers[l]) - 1]);
                        else
                            map.put("ball_num_jiao_list", ballImage_grey.ballImage_grey_image[Integer.valueOf(jiao_numbers[l]) - 1]);
                    }
                    jiao_images.add(map);
                }

                //指定你數據來源的對應位置
                SimpleAdapter jiaoAdapter = new SimpleAdapter(context, jiao_images, R.layout.ball_cell, new String[]{"ball_num_jiao_list"}, new int[]{R.id.ball_num});
                GridView jiaoListGrid = bankerItemViewHolder.jiaoGrid;
                jiaoListGrid.setAdapter(jiaoAdapter);
                jiaoListGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
            }

            // Unlike in the single branch, the prize text is built even when input could not be
            // read.
            String prizeStr = "";
            for (int p = 0; p < 7; p++) {
                String key = "prize_" + (p + 1) + "_zhu";
                try {
                    prizeStr += context.getResources().getStringArray(R.array.prize_type)[p] + "(" + itemData.getString(key) + ")";
                    if (p == 3)
                        prizeStr += "\n";
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            bankerItemViewHolder.prizeText.setText(prizeStr);
            // Banker rows show their zhu total whenever the zhu key is present.
            try {
                bankerItemViewHolder.totalText.setText(itemData.getString("zhu") + context.getString(R.string.zhu));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (itemType.indexOf("smart_item") != -1) {
            // In smart rows, the info line, status, remark, helpers, preview button and prize text
            // share one try, so the first missing key stops everything after it in that block.
            JSONObject itemData = (JSONObject) bindingItem.get("item_info");
            int itemNum = (int) bindingItem.get("item_num");
            SmartItemViewHolder smartViewHolder = (SmartItemViewHolder) holder;
            smartViewHolder.numberText.setText("" + (itemNum + 1));
            smartViewHolder.totalText.setText("");
            String is_bingo = "";
            String bingo_detail = "";
            try {
                // The info line is the entry's own type field, a comma, then the bet string, the
                // zhu value and the zhu string separated by spaces.
                smartViewHolder.infoText.setText(itemData.getString("type") + " , " + context.getString(R.string.bet) + " " + itemData.getString("zhu") + " " + context.getString(R.string.zhu));
                is_bingo = itemData.getString("is_bingo");
                bingo_detail = itemData.getString("bingo_detail");
                if (is_bingo.equals("N")) {
                    smartViewHolder.statusIcon.setImageResource(R.drawable.not_win);
                    smartViewHolder.statusIcon.setVisibility(View.VISIBLE);
                } else if (is_bingo.equals("Y")) {
                    smartViewHolder.statusIcon.setImageResource(R.drawable.piece_of_paper_with_tick);
                    smartViewHolder.statusIcon.setVisibility(View.VISIBLE);
                } else if (is_bingo.equals("")) {
                    smartViewHolder.statusIcon.setVisibility(View.INVISIBLE);
                }
                smartViewHolder.remarkText.setText(itemData.getString("remark"));
                bindExpandToggle(holder, itemData, 3, position);
                bindSelectButton(holder, itemData, 3, position);
                // Opens YuLanActivity with the entry's full JSON text under MyRecordActionData.
                // The listener is replaced on each bind, so it sends the entry currently bound to
                // this holder.
                smartViewHolder.previewButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, YuLanActivity.class);
                        intent.putExtra("MyRecordActionData", itemData.toString());
                        context.startActivity(intent);
                    }
                });

                String prizeStr = "";
                for (int p = 0; p < 7; p++) {
                    String key = "prize_" + (p + 1) + "_zhu";
                    try {
                        prizeStr += context.getResources().getStringArray(R.array.prize_type)[p] + "(" + itemData.getString(key) + ")";
                        if (p == 3)
                            prizeStr += "\n";
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                smartViewHolder.prizeText.setText(prizeStr);
                // Set last in the try. The prize loop's inner catches cannot stop it, but a
                // missing key earlier in the block does.
                smartViewHolder.totalText.setText(itemData.getString("zhu") + context.getString(R.string.zhu));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Smart input is a flat comma list, as in single rows, with no dan/jiao split.
            String[] dan_numbers = null;
            try {
                String input = (String) itemData.get("input");
                dan_numbers = input.split(",");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (dan_numbers != null) {
                for (int l = 0; l < dan_numbers.length; l++) {
                    HashMap map = new HashMap();
                    if (is_bingo.equals("")) {
                        map.put("ball_num_dan_list", ballImage.ballImage_image[Integer.valueOf(dan_numbers[l]) - 1]);
                    } else {
                        if (ReadHashMap.isThere(bingo_detail, dan_numbers[l]))
                            map.put("ball_num_dan_list", ballImage.ballImage_image[Integer.valueOf(dan_numbers[l]) - 1]);
                        else
                            map.put("ball_num_dan_list", ballImage_grey.ballImage_grey_image[Integer.valueOf(dan_numbers[l]) - 1]);
                    }
                    dan_images.add(map);
                }

                //指定你數據來源的對應位置
                SimpleAdapter danAdapter = new SimpleAdapter(context, dan_images, R.layout.ball_cell, new String[]{"ball_num_dan_list"}, new int[]{R.id.ball_num});
                GridView danListGrid = smartViewHolder.ballGrid;
                danListGrid.setAdapter(danAdapter);
                danListGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    /**
     * viewType comes from getItemViewType, and both TYPE_TITLE and the fallback 0 get the title
     * layout. Views are inflated with the parent for layout params but not attached, as
     * RecyclerView requires.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == TYPE_SINGLE) {
            viewHolder = new SingleItemViewHolder(LayoutInflater.from(context).inflate(R.layout.recyclerview_single_list_item, parent, false));
        } else if (viewType == TYPE_BANKER) {
            viewHolder = new BankerItemViewHolder(LayoutInflater.from(context).inflate(R.layout.recyclerview_banker_list_item, parent, false));
        } else if (viewType == TYPE_SMART) {
            viewHolder = new SmartItemViewHolder(LayoutInflater.from(context).inflate(R.layout.recyclerview_smart_list_item, parent, false));
        } else {
            viewHolder = new TitleViewHolder(LayoutInflater.from(context).inflate(R.layout.recyclerview_title_list_item, parent, false));
        }
        return viewHolder;
    }

    /**
     * Holder for single and multiple rows, plain and duo kei alike. The expand toggle shows and
     * hides dan_layout and jiao_layout, and the duo kei checkboxes decide whether prize_layout is
     * visible.
     */
    class SingleItemViewHolder extends RecyclerView.ViewHolder {
        TextView numberText, remarkText, prizeText, totalText, overPrizeText;
        ImageView statusIcon, toggleImage;
        GridView ballGrid;
        LinearLayout jiaoLayout, danLayout, prizeLayout;
        ImageButton selectButton;
        CheckBox duoKeiCheck, jinDuoBaoCheck, overPrizeCheck;

        public SingleItemViewHolder(View view) {
            super(view);
            statusIcon = view.findViewById(R.id.status_icon);
            numberText = view.findViewById(R.id.number_text);
            ballGrid = view.findViewById(R.id.ball_grid);
            selectButton = view.findViewById(R.id.select_button);
            duoKeiCheck = view.findViewById(R.id.duo_kei_check);
            jinDuoBaoCheck = view.findViewById(R.id.jin_duo_bao_check);
            overPrizeCheck = view.findViewById(R.id.over_prize_check);
            overPrizeText = view.findViewById(R.id.over_prize_text);
            remarkText = view.findViewById(R.id.remark_text);
            prizeText = view.findViewById(R.id.prize_text);
            totalText = view.findViewById(R.id.total_text);
            toggleImage = view.findViewById(R.id.toggle_image);
            jiaoLayout = view.findViewById(R.id.jiao_layout);
            danLayout = view.findViewById(R.id.dan_layout);
            prizeLayout = view.findViewById(R.id.prize_layout);
        }
    }

    /**
     * Holder for smart rows. It looks up the same ids as the single layout, keeping jiao_layout as
     * detailLayout and dan_layout as betLayout for the expand toggle; preview_button is a
     * TextView.
     */
    class SmartItemViewHolder extends RecyclerView.ViewHolder {
        TextView numberText, remarkText, prizeText, totalText, infoText;
        ImageView statusIcon, toggleImage;
        GridView ballGrid;
        TextView previewButton;
        LinearLayout detailLayout, betLayout;
        ImageButton selectButton;

        public SmartItemViewHolder(View view) {
            super(view);
            statusIcon = view.findViewById(R.id.status_icon);
            numberText = view.findViewById(R.id.number_text);
            ballGrid = view.findViewById(R.id.ball_grid);
            selectButton = view.findViewById(R.id.select_button);
            CheckBox duoKeiCheck = view.findViewById(R.id.duo_kei_check);
            CheckBox jinDuoBaoCheck = view.findViewById(R.id.jin_duo_bao_check);
            CheckBox overPrizeCheck = view.findViewById(R.id.over_prize_check);
            TextView overPrizeText = view.findViewById(R.id.over_prize_text);
            remarkText = view.findViewById(R.id.remark_text);
            prizeText = view.findViewById(R.id.prize_text);
            totalText = view.findViewById(R.id.total_text);
            toggleImage = view.findViewById(R.id.toggle_image);
            detailLayout = view.findViewById(R.id.jiao_layout);
            betLayout = view.findViewById(R.id.dan_layout);
            LinearLayout prizeLayout = view.findViewById(R.id.prize_layout);
            previewButton = view.findViewById(R.id.preview_button);
            infoText = view.findViewById(R.id.smart_info_text);
        }
    }

    /**
     * Holder for banker rows, plain and duo kei alike, with separate dan and jiao grids.
     */
    class BankerItemViewHolder extends RecyclerView.ViewHolder {
        TextView numberText, remarkText, prizeText, totalText, overPrizeText;
        ImageView statusIcon, toggleImage;
        GridView danGrid, jiaoGrid;
        LinearLayout jiaoLayout, danLayout, prizeLayout;
        ImageButton selectButton;
        CheckBox duoKeiCheck, jinDuoBaoCheck, overPrizeCheck;

        public BankerItemViewHolder(View view) {
            super(view);
            statusIcon = view.findViewById(R.id.status_icon);
            numberText = view.findViewById(R.id.number_text);
            danGrid = view.findViewById(R.id.dan_grid);
            jiaoGrid = view.findViewById(R.id.jiao_grid);
            selectButton = view.findViewById(R.id.select_button);
            duoKeiCheck = view.findViewById(R.id.duo_kei_check);
            jinDuoBaoCheck = view.findViewById(R.id.jin_duo_bao_check);
            overPrizeCheck = view.findViewById(R.id.over_prize_check);
            overPrizeText = view.findViewById(R.id.over_prize_text);
            remarkText = view.findViewById(R.id.remark_text);
            prizeText = view.findViewById(R.id.prize_text);
            totalText = view.findViewById(R.id.total_text);
            toggleImage = view.findViewById(R.id.toggle_image);
            jiaoLayout = view.findViewById(R.id.jiao_layout);
            danLayout = view.findViewById(R.id.dan_layout);
            prizeLayout = view.findViewById(R.id.prize_layout);
        }
    }

    /**
     * Holder for every header row, and for any row whose type matches none of the known
     * substrings.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;

        public TitleViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.title_text);
        }
    }

    /**
     * Copies the entry's is_duo_kei, is_duo_kei_jin_duo_bao and is_duo_kei_over_prize flags onto
     * three checkboxes, with only Y counting as checked. prize_layout is shown when at least one
     * box is checked. itemType 1 means a SingleItemViewHolder, 2 a BankerItemViewHolder, and any
     * other value does nothing. All four keys are read before any view is touched, so one missing
     * key leaves the holder's previous checkbox state in place.
     */
    private void bindDuoKeiCheckBoxes(RecyclerView.ViewHolder holder, JSONObject itemData, int itemType) {
        try {
            String is_duo_kei = itemData.getString("is_duo_kei");
            String is_duo_kei_jin_duo_bao = itemData.getString("is_duo_kei_jin_duo_bao");
            String is_duo_kei_over_prize = itemData.getString("is_duo_kei_over_prize");
            String duo_kei_over_prize = itemData.getString("duo_kei_over_prize");
            String duoKeiTitle = context.getString(R.string.dan_kai_over_prize);
            if (itemType == 1) {
                SingleItemViewHolder viewHolder = (SingleItemViewHolder) holder;
                if (is_duo_kei != null && is_duo_kei.equals("Y"))
                    viewHolder.duoKeiCheck.setChecked(true);
                else
                    viewHolder.duoKeiCheck.setChecked(false);
                if (is_duo_kei_jin_duo_bao != null && is_duo_kei_jin_duo_bao.equals("Y"))
                    viewHolder.jinDuoBaoCheck.setChecked(true);
                else
                    viewHolder.jinDuoBaoCheck.setChecked(false);
                // When the flag is Y, the over-prize label shows duo_kei_over_prize in brackets
                // after the dan_kai_over_prize string; for a value of 500 that ends in (500).
                // Otherwise it shows a dash in brackets.
                if (is_duo_kei_over_prize != null && is_duo_kei_over_prize.equals("Y")) {
                    viewHolder.overPrizeCheck.setChecked(true);
                    viewHolder.overPrizeText.setText(duoKeiTitle + "(" + duo_kei_over_prize + ")");
                } else {
                    viewHolder.overPrizeCheck.setChecked(false);
                    viewHolder.overPrizeText.setText(duoKeiTitle + "(-)");
                }

                // Reads back the states just set, so the layout follows this entry's data rather
                // than the holder's earlier row.
                if (viewHolder.duoKeiCheck.isChecked() || viewHolder.jinDuoBaoCheck.isChecked() || viewHolder.overPrizeCheck.isChecked())
                    viewHolder.prizeLayout.setVisibility(View.VISIBLE);
                else
                    viewHolder.prizeLayout.setVisibility(View.GONE);
            }

            // Same steps for the banker holder; its fields have the same names but belong to a
            // different class, hence the second cast.
            if (itemType == 2) {
                BankerItemViewHolder viewHolder = (BankerItemViewHolder) holder;
                if (is_duo_kei != null && is_duo_kei.equals("Y"))
                    viewHolder.duoKeiCheck.setChecked(true);
                else
                    viewHolder.duoKeiCheck.setChecked(false);
                if (is_duo_kei_jin_duo_bao != null && is_duo_kei_jin_duo_bao.equals("Y"))
                    viewHolder.jinDuoBaoCheck.setChecked(true);
                else
                    viewHolder.jinDuoBaoCheck.setChecked(false);
                if (is_duo_kei_over_prize != null && is_duo_kei_over_prize.equals("Y")) {
                    viewHolder.overPrizeCheck.setChecked(true);
                    viewHolder.overPrizeText.setText(duoKeiTitle + "(" + duo_kei_over_prize + ")");
                } else {
                    viewHolder.overPrizeCheck.setChecked(false);
                    viewHolder.overPrizeText.setText(duoKeiTitle + "(-)");
                }

                if (viewHolder.duoKeiCheck.isChecked() || viewHolder.jinDuoBaoCheck.isChecked() || viewHolder.overPrizeCheck.isChecked())
                    viewHolder.prizeLayout.setVisibility(View.VISIBLE);
                else
                    viewHolder.prizeLayout.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the select button's click behaviour and icon. itemType 1, 2 and 3 choose the single,
     * banker and smart holder; any other value leaves selectButton null, and setOnClickListener
     * then throws NullPointerException. position is captured at bind time and recordId is read
     * now. On a tap, selectionMode 0 re-reads the id from items at that position, while selection
     * mode uses the captured id.
     */
    private void bindSelectButton(RecyclerView.ViewHolder holder, JSONObject itemData, int itemType, int position) {
        ImageButton selectButton = null;
        if (itemType == 1) {
            SingleItemViewHolder viewHolder = (SingleItemViewHolder) holder;
            selectButton = viewHolder.selectButton;
        }
        if (itemType == 2) {
            BankerItemViewHolder viewHolder = (BankerItemViewHolder) holder;
            selectButton = viewHolder.selectButton;
        }
        if (itemType == 3) {
            SmartItemViewHolder viewHolder = (SmartItemViewHolder) holder;
            selectButton = viewHolder.selectButton;
            selectButton.setTag("Smart_36");
        }

        String recordId = "";
        try {
            recordId = itemData.getString("id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String finalRecordId = recordId;
        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is rewritten on every tap so the branch below reads this row's kind:
                // Smart_36 for smart rows and null for the others.
                if (itemType == 3)
                    view.setTag("Smart_36");
                else
                    view.setTag(null);
                if (selectionMode == 0) {
                    HashMap itemHashMap = (HashMap) items.get(position);
                    JSONObject jsonObject = (JSONObject) itemHashMap.get("item_info");
                    int selectedId = 0;
                    try {
                        // The id must be a decimal string. A non-numeric id throws
                        // NumberFormatException out of the click handler, since only JSONException
                        // is caught, while a missing id leaves 0.
                        selectedId = Integer.valueOf(jsonObject.getString("id"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (itemType == 3)
                        view.setTag("Smart_36");
                    listener.onItemClick(view, position, selectedId);
                } else {
                    // A second tap on the same record removes it, so taps toggle membership; the
                    // stored value records whether the row was a smart one.
                    if (selectedIds.containsKey(finalRecordId))
                        selectedIds.remove(finalRecordId);
                    else {
                        String type = (String) view.getTag();
                        if (type == null)
                            selectedIds.put(finalRecordId, finalRecordId);
                        else if (type.equals("Smart_36")) {
                            selectedIds.put(finalRecordId, "Smart_36");
                        }
                    }
                    // Rebinds every row so the icons below are recomputed, then calls the listener
                    // with position -100 and id 0, which point to no row.
                    notifyDataSetChanged();
                    listener.onItemClick(view, -100, 0);
                }
            }
        });
        // The icon depends on the mode: an arrow when selectionMode is 0; otherwise a cross for a
        // record in selectedIds and an empty square for one that is not.
        if (selectionMode == 0)
            selectButton.setImageResource(R.drawable.baseline_double_arrow_black_48);
        else {
            if (selectedIds.containsKey(recordId)) {
                selectButton.setImageResource(R.drawable.cross_mark);
            } else
                selectButton.setImageResource(R.drawable.baseline_crop_din_black_48);
        }
    }

    /**
     * Restores and wires the row's expand state from expandedStates. Collapsed hides both layouts
     * and shows right_arrow. Expanded shows down_arrow and the jiao or detail layout, plus the dan
     * or bet layout in mode 1 but not in mode 2; any other mode value leaves that layout
     * unchanged. The click handler flips the stored value and changes the views directly instead
     * of notifying the adapter, so only this row redraws.
     */
    private void bindExpandToggle(RecyclerView.ViewHolder holder, JSONObject itemData, int itemType, int position) {
        if (itemType == 1) {
            SingleItemViewHolder viewHolder = (SingleItemViewHolder) holder;
            LinearLayout danLayout, jiaoLayout;
            danLayout = viewHolder.danLayout;
            jiaoLayout = viewHolder.jiaoLayout;
            // Both states set visibility explicitly because holders are recycled. A holder
            // expanded at one position must collapse when it is rebound to a position with no
            // stored state.
            if (!expandedStates.containsKey(position)) {
                viewHolder.toggleImage.setImageResource(R.drawable.right_arrow);
                danLayout.setVisibility(View.GONE);
                jiaoLayout.setVisibility(View.GONE);
            } else {
                if (expandedStates.get(position).equals("N")) {
                    viewHolder.toggleImage.setImageResource(R.drawable.right_arrow);
                    danLayout.setVisibility(View.GONE);
                    jiaoLayout.setVisibility(View.GONE);
                }
                if (expandedStates.get(position).equals("Y")) {
                    viewHolder.toggleImage.setImageResource(R.drawable.down_arrow);
                    if (mode == 2)
                        danLayout.setVisibility(View.GONE);
                    else if (mode == 1)
                        danLayout.setVisibility(View.VISIBLE);
                    jiaoLayout.setVisibility(View.VISIBLE);
                }
            }
            // The listener captures position and the two layouts at bind time. It is replaced on
            // each bind, so a tap acts on the position this holder was last bound to.
            viewHolder.toggleImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!expandedStates.containsKey(position)) {
                        expandedStates.put(position, "Y");
                        ImageView toggleImage = (ImageView) view;
                        toggleImage.setImageResource(R.drawable.down_arrow);
                        if (mode == 2)
                            danLayout.setVisibility(View.GONE);
                        else if (mode == 1)
                            danLayout.setVisibility(View.VISIBLE);
                        jiaoLayout.setVisibility(View.VISIBLE);
                    } else {
                        if (expandedStates.get(position).equals("N")) {
                            expandedStates.put(position, "Y");
                            ImageView toggleImage = (ImageView) view;
                            toggleImage.setImageResource(R.drawable.down_arrow);
                            if (mode == 2)
                                danLayout.setVisibility(View.GONE);
                            else if (mode == 1)
                                danLayout.setVisibility(View.VISIBLE);
                            jiaoLayout.setVisibility(View.VISIBLE);
                        } else if (expandedStates.get(position).equals("Y")) {
                            expandedStates.put(position, "N");
                            ImageView toggleImage = (ImageView) view;
                            toggleImage.setImageResource(R.drawable.right_arrow);
                            danLayout.setVisibility(View.GONE);
                            jiaoLayout.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
        // Banker rows use the same states. Here the N and Y checks are chained with else, which
        // behaves the same as the separate ifs above because a value cannot be both.
        if (itemType == 2) {
            BankerItemViewHolder viewHolder = (BankerItemViewHolder) holder;
            LinearLayout danLayout, jiaoLayout;
            danLayout = viewHolder.danLayout;
            jiaoLayout = viewHolder.jiaoLayout;
            if (!expandedStates.containsKey(position)) {
                viewHolder.toggleImage.setImageResource(R.drawable.right_arrow);
                danLayout.setVisibility(View.GONE);
                jiaoLayout.setVisibility(View.GONE);
            } else {
                if (expandedStates.get(position).equals("N")) {
                    viewHolder.toggleImage.setImageResource(R.drawable.right_arrow);
                    danLayout.setVisibility(View.GONE);
                    jiaoLayout.setVisibility(View.GONE);
                } else if (expandedStates.get(position).equals("Y")) {
                    viewHolder.toggleImage.setImageResource(R.drawable.down_arrow);
                    if (mode == 2)
                        danLayout.setVisibility(View.GONE);
                    else if (mode == 1)
                        danLayout.setVisibility(View.VISIBLE);
                    jiaoLayout.setVisibility(View.VISIBLE);
                }
            }
            viewHolder.toggleImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!expandedStates.containsKey(position)) {
                        expandedStates.put(position, "Y");
                        ImageView toggleImage = (ImageView) view;
                        toggleImage.setImageResource(R.drawable.down_arrow);
                        if (mode == 2)
                            danLayout.setVisibility(View.GONE);
                        else if (mode == 1)
                            danLayout.setVisibility(View.VISIBLE);
                        jiaoLayout.setVisibility(View.VISIBLE);
                    } else {
                        if (expandedStates.get(position).equals("N")) {
                            expandedStates.put(position, "Y");
                            ImageView toggleImage = (ImageView) view;
                            toggleImage.setImageResource(R.drawable.down_arrow);
                            if (mode == 2)
                                danLayout.setVisibility(View.GONE);
                            else if (mode == 1)
                                danLayout.setVisibility(View.VISIBLE);
                            jiaoLayout.setVisibility(View.VISIBLE);
                        } else if (expandedStates.get(position).equals("Y")) {
                            expandedStates.put(position, "N");
                            ImageView toggleImage = (ImageView) view;
                            toggleImage.setImageResource(R.drawable.right_arrow);
                            danLayout.setVisibility(View.GONE);
                            jiaoLayout.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
        // Smart rows use betLayout (the dan_layout id) in place of the dan layout, and
        // detailLayout (the jiao_layout id) in place of the jiao one.
        if (itemType == 3) {
            SmartItemViewHolder viewHolder = (SmartItemViewHolder) holder;
            LinearLayout betLayout, detailLayout;
            betLayout = viewHolder.betLayout;
            detailLayout = viewHolder.detailLayout;
            if (!expandedStates.containsKey(position)) {
                viewHolder.toggleImage.setImageResource(R.drawable.right_arrow);
                betLayout.setVisibility(View.GONE);
                detailLayout.setVisibility(View.GONE);
            } else {
                if (expandedStates.get(position).equals("N")) {
                    viewHolder.toggleImage.setImageResource(R.drawable.right_arrow);
                    betLayout.setVisibility(View.GONE);
                    detailLayout.setVisibility(View.GONE);
                } else if (expandedStates.get(position).equals("Y")) {
                    viewHolder.toggleImage.setImageResource(R.drawable.down_arrow);
                    if (mode == 2)
                        betLayout.setVisibility(View.GONE);
                    else if (mode == 1)
                        betLayout.setVisibility(View.VISIBLE);
                    detailLayout.setVisibility(View.VISIBLE);
                }
            }
            viewHolder.toggleImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!expandedStates.containsKey(position)) {
                        expandedStates.put(position, "Y");
                        ImageView toggleImage = (ImageView) view;
                        toggleImage.setImageResource(R.drawable.down_arrow);
                        if (mode == 2)
                            betLayout.setVisibility(View.GONE);
                        else if (mode == 1)
                            betLayout.setVisibility(View.VISIBLE);
                        detailLayout.setVisibility(View.VISIBLE);
                    } else {
                        if (expandedStates.get(position).equals("N")) {
                            expandedStates.put(position, "Y");
                            ImageView toggleImage = (ImageView) view;
                            toggleImage.setImageResource(R.drawable.down_arrow);
                            if (mode == 2)
                                betLayout.setVisibility(View.GONE);
                            else if (mode == 1)
                                betLayout.setVisibility(View.VISIBLE);
                            detailLayout.setVisibility(View.VISIBLE);
                        } else if (expandedStates.get(position).equals("Y")) {
                            expandedStates.put(position, "N");
                            ImageView toggleImage = (ImageView) view;
                            toggleImage.setImageResource(R.drawable.right_arrow);
                            betLayout.setVisibility(View.GONE);
                            detailLayout.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }

    private void bindExtra(RecyclerView.ViewHolder holder, JSONObject itemData, int itemType) {
        return;
    }

    /**
     * Swaps in a new record and rebuilds with the current mode and playType. Counters and
     * selectedItems are reset inside populateItems. selectedIds is left as it is, so ids chosen
     * for the old record stay selected until clearSelection. Like refresh, it does not notify the
     * RecyclerView.
     */
    public void setRecord(JSONObject record) {
        items.clear();
        this.record = record;
        populateItems(context, record, items);
    }
}
