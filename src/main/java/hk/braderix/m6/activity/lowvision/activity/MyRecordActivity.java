/*
 * Shows a user's saved records for one draw in a single-column list, with a header that stays on
 * screen during scrolling, tabs and a category filter, and delete and share modes. Requests are
 * made by constructing Query_My_Record_Url, DeleteMyRecord_Url or Build_Share_Word_Url with
 * messageHandler. That handler sorts the replies by msg.arg1. The first good query reply builds
 * the adapter and layout manager, and later replies pass new JSON to setRecord. Tab and category
 * clicks set the adapter's mode and playType, refresh it and rebuild the count text. onCreate and
 * onNewIntent both run bindViews, setListeners and loadRecords in that order, because the later
 * steps use the views bound first.
 */
package hk.braderix.m6.activity.lowvision.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import hk.braderix.m6.activity.lowvision.R;
import hk.braderix.m6.activity.lowvision.adapter.RecyclerviewMyRecordAdapter;
import hk.braderix.m6.activity.lowvision.constant.urlConnectState;
import hk.braderix.m6.activity.lowvision.util.ActivityCollector;
import hk.braderix.m6.activity.lowvision.util.AlertDialogNativeUtil;
import hk.braderix.m6.activity.lowvision.util.Build_Share_Word_Url;
import hk.braderix.m6.activity.lowvision.util.DeleteMyRecord_Url;
import hk.braderix.m6.activity.lowvision.util.ProgressHudHelper;
import hk.braderix.m6.activity.lowvision.util.Query_My_Record_Url;
import hk.braderix.m6.activity.lowvision.util.ReadHashMap;
import hk.braderix.m6.activity.lowvision.widget.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick switch serves every button, tab and category row registered with this listener.
 * onItemClick receives row actions from the adapter.
 */
public class MyRecordActivity extends BaseActivity implements RecyclerviewMyRecordAdapter.OnItemClickListener,
        View.OnClickListener {

    //抬头----------
    ImageView calendarButton;
    /**
     * Date, key and type labels across the top of the screen. Every good query reply rewrites the
     * date and key, and each tab or category change rewrites the type.
     */
    TextView topDateText;
    TextView topKeyText;
    TextView topTypeText;
    /**
     * Tapping this row opens filterPanel (see setTabListeners).
     */
    LinearLayout topTypeLayout;
    //popup menu
    LinearLayout typeOneLayout;    // 一般
    LinearLayout typeTwoLayout;    // B球
    LinearLayout typeThreeLayout;  // 自選
    LinearLayout typeFourLayout;   // 自動
    /**
     * Only offered on tab 1: the btnTab2 case hides this row and btnTab1 and onNewIntent show it
     * again.
     */
    LinearLayout typeFiveLayout;   // 中獎
    /**
     * Looked up inside headerView by the same id that found headerView. View.findViewById matches
     * the view itself first, so this field and headerView name the same panel.
     */
    LinearLayout filterPanel;
    /**
     * Bound to R.id.backup and starts INVISIBLE. The scroll listener moves it with setY and
     * switches it between VISIBLE and GONE.
     */
    LinearLayout stickyHeaderLayout;
    RadioButton firstTabRadio;
    RadioButton secondTabRadio;
    /**
     * normalBar and editBar are switched together, so one of them shows at a time: editBar while
     * editMode is 1 or 2, normalBar otherwise.
     */
    RelativeLayout normalBar;
    RelativeLayout editBar;
    ImageView filterCloseButton;
    TextView stickyTitleText;
    LinearLayout headerTypeLayout;
    /**
     * Copies of the top labels inside the filter panel. They are given the same text as the top
     * labels at each update.
     */
    TextView headerDateText;
    TextView headerKeyText;
    TextView headerTypeText;
    ImageView filterIcon;
    ImageButton helpButton;
    /**
     * Found inside headerView under R.id.helpButton, so its getId() is the same as helpButton's
     * and the helpButton case in onClick handles both.
     */
    ImageButton footerHelpButton;
    //下拉刷新
    SpringView springView;

    /**
     * Clicking it finishes this screen; see setListeners.
     */
    ViewGroup backContainer;
    /**
     * Enters share mode (editMode 2). The delete button below enters delete mode (editMode 1).
     */
    ImageView modeTwoButton;
    ImageView deleteModeButton;
    TextView cancelEditButton;
    TextView confirmEditButton;
    ImageView selectAllButton;
    TextView countText;
    TextView titleText;
    /**
     * drawKey and drawDate come from the "draw_kei" and "draw_date" extras and are passed
     * unchanged to every query. They are null when the extra is missing, and onNewIntent replaces
     * them.
     */
    String drawKey;
    String drawDate;

    /**
     * 1 or 2, set by the two tabs. It is copied to the adapter's mode and sent with each delete
     * request, and share mode is refused while it is 2.
     */
    int drawType = 1;
    /**
     * 1 general, 2 B ball, 3 self-select, 4 auto, 5 bingo, going by the strings each case in
     * onClick shows. Category 5 counts with bingoZhu and titles the sticky header from the
     * adapter's selected items.
     */
    int categoryType = 1;
    Map<String,String> drawMap = new HashMap<String,String>();
    /**
     * Overwritten by every good query reply. Delete and share requests send responseDrawKey, not
     * the drawKey from the intent.
     */
    String responseDrawKey = "";
    String responseDrawDate = "";
    String responseDrawWeek = "";

    /**
     * The activity itself, set in onCreate. Dialogs, the progress overlay and requests use it.
     */
    Context context;
    RecyclerView recordRecyclerView;
    RecyclerviewMyRecordAdapter recordAdapter;
    GridLayoutManager layoutManager;
    /**
     * Handed to the adapter's constructor and later read here by position for titles, so the
     * activity and adapter share this one list. onNewIntent clears it.
     */
    List<HashMap<String, String>> recordItems = new ArrayList<>();
    List<String> selectedRecordTindexes = new ArrayList<>();
    List<String> selectedSmartTindexes = new ArrayList<>();


    /**
     * 0 is no edit, 1 is delete selection and 2 is share selection. btnConfirmEdit chooses its
     * request from this value.
     */
    int editMode = 0;
    /**
     * Tracks whether the select-all icon shows as checked, so the next tap on selectAllButton does
     * the opposite.
     */
    boolean allSelected = false;
    /**
     * Measured each time the scroll state changes, so it stays 0 until the first scroll gesture.
     * With 0, a title row only starts pushing the header once its top reaches 0.
     */
    int stickyHeaderHeight = 0;
    /**
     * Adapter position of the row whose sub_title the sticky header shows. The scroll listener
     * keeps it equal to the first visible position.
     */
    private int stickyItemPosition = 0;
    String currentItemInfo = "";
    /**
     * From the "ActivityName" extra. It picks the title and calendar button in loadRecords and
     * adds ActivityCollector.finishAllshun on exit for "ShowShareRecordActivity".
     */
    String callerActivityName = "";
    /**
     * Set by onNewIntent and cleared by the first good reply that finds an adapter already in
     * place. That reply also rewrites the date and key labels.
     */
    boolean pendingReload = false;

    /**
     * Returns the screen to the normal bar with nothing selected. The adapter check matters
     * because this also runs before the first reply and from onNewIntent, which clears the
     * adapter. Every good query reply calls it, so a refreshed list never keeps an old selection.
     */
    private void exitEditMode() {
        normalBar.setVisibility(View.VISIBLE);
        editBar.setVisibility(View.GONE);
        selectAllButton.setImageResource(R.drawable.ic_check_box_blank_24dp);
        allSelected = false;
        if(recordAdapter != null){
            recordAdapter.clearSelection();
            recordAdapter.setSelectionMode(0);
            recordAdapter.notifyDataSetChanged();
        }
        editMode = 0;
    }

    /**
     * actionId -100 means a row's selection changed, and the select-all icon is then synced to the
     * count. For example, with ticketCount 3, selecting 3 checks the icon and 2 or 0 clears it.
     * Any other actionId deletes that single row at once.
     */
    @Override
    public void onItemClick(View itemView, int actionId, int position) {
        // Check if this is a selection action
        if (actionId == -100) {
            int selectedCount = 0;
            if(recordAdapter != null)
                selectedCount = recordAdapter.getSelectedIds().size();
            int ticketCount = recordAdapter.ticketCount;
            if(selectedCount == ticketCount){
                selectAllButton.setImageResource(R.drawable.checkbox_marked_outline);
                allSelected = true;
            }else if(selectedCount < ticketCount){
                selectAllButton.setImageResource(R.drawable.ic_check_box_blank_24dp);
                allSelected = false;
            }
            // Runs after the comparison above, so an empty selection always shows the blank icon,
            // even when ticketCount is also 0 and the first branch has just checked it.
            if(selectedCount == 0){
                selectAllButton.setImageResource(R.drawable.ic_check_box_blank_24dp);
                allSelected = false;
            }
        } else {
            // Handle regular item action (like delete)
            if (recordAdapter != null) {
                // The row view's tag picks the list: "Smart_36" rows go into the smart list and
                // all others into the plain list. Each list holds the position as a string.
                String str = (String) itemView.getTag();
                List<String> selectedTindexes = new ArrayList<>();
                List<String> selectedSmartTindexes = new ArrayList<>();
                if (str != null && str.equals("Smart_36")) {
                    selectedSmartTindexes.add(String.valueOf(position));
                } else {
                    selectedTindexes.add(String.valueOf(position));
                }
                // selectedIds is read here but not passed on. The delete request gets only this
                // row's position, sent as a one-item list.
                HashMap<String, String> selectedIds = (HashMap<String, String>) recordAdapter.getSelectedIds();
                // Unlike the confirm path, no progress overlay is shown before this request. The
                // Delete_Success reply still calls scheduleDismiss.
                new DeleteMyRecord_Url(context,
                        messageHandler, drawType, selectedTindexes, responseDrawKey, selectedSmartTindexes);

            }
        }
    }

    @Override
    public void finish() {
        // The back button in setListeners also calls finishAllshun before calling finish, so on
        // that path it runs twice for this caller.
        if("ShowShareRecordActivity".equals(callerActivityName)) {
            ActivityCollector.finishAllshun();
        }
        super.finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Share mode is refused on tab 2 and when no records are loaded. Each refusal shows
            // its own message and leaves the bars unchanged.
            case R.id.activityMyRecord_btn_two:
                if(drawType  == 2){
                    AlertDialogNativeUtil.AlertDialogConnectERR(context,getString(R.string.withdebt_cant_generate_tshare));
                    return;
                }
                if(recordItems == null || recordItems.size() == 0){
                    AlertDialogNativeUtil.AlertDialogConnectERR(context,getString(R.string.select_tindex_2share));
                    return;
                }
                editMode = 2;
                normalBar.setVisibility(View.GONE);
                editBar.setVisibility(View.VISIBLE);

                if(recordAdapter != null){
                    // Selection mode 1 lets rows be ticked. exitEditMode sets it back to 0.
                    recordAdapter.setSelectionMode(1); // Enable selection mode
                    recordAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.activityMyRecord_btn_delete:
                // Delete mode has only the empty-list check; it is allowed on both tabs.
                if(recordItems == null || recordItems.size() == 0){
                    AlertDialogNativeUtil.AlertDialogConnectERR(context,getString(R.string.select_tindex_2delete));
                    return;
                }
                editMode = 1;
                normalBar.setVisibility(View.GONE);
                editBar.setVisibility(View.VISIBLE);

                if(recordAdapter != null){
                    recordAdapter.setSelectionMode(1); // Enable selection mode
                    recordAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.activityMyRecord_btn_cancelEdit:
                exitEditMode();
                break;
            case R.id.selectAllButton:
                // The icon is set on v, which is selectAllButton itself, since only that view has
                // this id.
                if (allSelected) {
                    recordAdapter.clearSelection();
                    allSelected = false;
                    ((ImageView) v).setImageResource(R.drawable.ic_check_box_blank_24dp);
                } else {
                    recordAdapter.selectAll();
                    allSelected = true;
                    ((ImageView) v).setImageResource(R.drawable.checkbox_marked_outline);
                }
                break;
            case R.id.btnConfirmEdit:
                if(recordAdapter == null){
                    break;
                }
                // The adapter returns its selection as a map from index to a value. Only the
                // "Smart_36" value is treated differently below.
                HashMap<String,String> selectedIds = (HashMap<String,String>)recordAdapter.getSelectedIds();
                List<String> selectedSmartTindexes = new ArrayList<>();
                // Splits the selection by value: ids whose value is "Smart_36" fill
                // selectedSmartTindexes, and the rest are returned. Both lists go to the request
                // together.
                List<String> selectedTindexes = ReadHashMap.getStringKeysByValue(selectedIds, "Smart_36",selectedSmartTindexes);

                //delete
                if(editMode == 1){
                    // The request is sent only when at least one plain or smart index was picked.
                    // With nothing picked, a message shows and edit mode stays on.
                    if(selectedTindexes.size() == 0 && selectedSmartTindexes.size() == 0){
                        AlertDialogNativeUtil.AlertDialogConnectERR(context, getString(R.string.select_tindex_2delete));
                        break;
                    }
                    // The dim overlay stays up until the handler's Myrecord_Delete_Success or
                    // Myrecord_Delete_ERR case calls scheduleDismiss.
                    ProgressHudHelper.showDim_background(context);
                    new DeleteMyRecord_Url(context,
                            messageHandler,drawType,selectedTindexes,responseDrawKey,selectedSmartTindexes);
                }else
                    //share
                    if(editMode ==2){
                        // With editMode 0, confirm reaches neither request; only the lists above
                        // are built.
                        if(selectedTindexes.size() == 0 && selectedSmartTindexes.size() == 0){
                            AlertDialogNativeUtil.AlertDialogConnectERR(context, getString(R.string.select_tindex_2share));
                            break;
                        }
                        ProgressHudHelper.showDim_background(context);
                        // The reply arrives as Share_words_Success or Share_words__ERR. On success
                        // the returned text opens the system share sheet.
                        new Build_Share_Word_Url(context,
                                messageHandler,responseDrawKey,selectedTindexes,selectedSmartTindexes);
                    }

                break;
            case R.id.btnTab1:
                // Changing tabs resets the category to general and leaves edit mode first, so no
                // selection carries over to the other tab's list.
                drawType = 1;
                categoryType = 1;
                topTypeText.setText(getString(R.string.general));
                headerTypeText.setText(getString(R.string.general));
                typeFiveLayout.setVisibility(View.VISIBLE);
                if(editMode != 0){
                    exitEditMode();
                }
                if(recordAdapter == null){
                    return;
                }
                // The count text is built after refresh() from ticketCount and totalZhu, so it
                // reflects the newly set mode and playType.
                recordAdapter.mode = drawType;
                recordAdapter.playType = categoryType;
                recordAdapter.refresh();
                recordAdapter.notifyDataSetChanged();
                countText.setText(context.getString(R.string.totalTicket)
                        + recordAdapter.ticketCount
                        + context.getString(R.string.zhu)
                        + recordAdapter.totalZhu
                        + context.getString(R.string.notice));
                refreshStickyTitle();
                break;
            case R.id.btnTab2:
                // Tab 2 hides the bingo row. Category 5 cannot be chosen there, so this case
                // always counts with totalZhu.
                drawType = 2;
                categoryType = 1;
                topTypeText.setText(getString(R.string.general));
                headerTypeText.setText(getString(R.string.general));
                typeFiveLayout.setVisibility(View.GONE);
                if(editMode != 0){
                    exitEditMode();
                }
                if(recordAdapter == null){
                    return;
                }
                recordAdapter.playType = categoryType;
                recordAdapter.mode = drawType;
                recordAdapter.refresh();
                recordAdapter.notifyDataSetChanged();
                countText.setText(context.getString(R.string.totalTicket)
                        + recordAdapter.ticketCount
                        + context.getString(R.string.zhu)
                        + recordAdapter.totalZhu
                        + context.getString(R.string.notice));
                refreshStickyTitle();
                break;
            case R.id.btnAuto:
                // Each category case updates the labels and closes the panel every time. The
                // adapter is refreshed only when the category really changes, and
                // refreshStickyTitle runs either way unless the missing-adapter return is hit.
                headerTypeText.setText(getResources().getString(R.string.autoselect));
                topTypeText.setText(getResources().getString(R.string.autoselect));
                filterPanel.setVisibility(View.GONE);
                if(categoryType!=4) {
                    categoryType =4;
                    // When there is no adapter yet, categoryType is still changed, so the first
                    // reply's adapter keeps the default playType while this field reads 4.
                    if(recordAdapter == null){
                        return;
                    }
                    recordAdapter.playType = 4;
                    recordAdapter.refresh();
                    recordAdapter.notifyDataSetChanged();
                    countText.setText(context.getString(R.string.totalTicket)
                            + recordAdapter.ticketCount
                            + context.getString(R.string.zhu)
                            + recordAdapter.totalZhu
                            + context.getString(R.string.notice));
                }
                refreshStickyTitle();
                break;
            case R.id.btnSelfSelect:
                headerTypeText.setText(getResources().getString(R.string.self_select));
                topTypeText.setText(getResources().getString(R.string.self_select));
                filterPanel.setVisibility(View.GONE);
                if(categoryType!=3) {
                    categoryType =3;
                    if(recordAdapter == null){
                        return;
                    }
                    recordAdapter.playType = 3;
                    recordAdapter.refresh();
                    recordAdapter.notifyDataSetChanged();
                    countText.setText(context.getString(R.string.totalTicket)
                            + recordAdapter.ticketCount
                            + context.getString(R.string.zhu)
                            + recordAdapter.totalZhu
                            + context.getString(R.string.notice));
                }
                refreshStickyTitle();
                break;
            case R.id.btnBBall:
                headerTypeText.setText(getResources().getString(R.string.color_bball));
                topTypeText.setText(getResources().getString(R.string.color_bball));
                filterPanel.setVisibility(View.GONE);
                if(categoryType!=2) {
                    categoryType =2;
                    if(recordAdapter == null){
                        return;
                    }
                    recordAdapter.playType = 2;
                    recordAdapter.refresh();
                    recordAdapter.notifyDataSetChanged();
                    countText.setText(context.getString(R.string.totalTicket)
                            + recordAdapter.ticketCount
                            + context.getString(R.string.zhu)
                            + recordAdapter.totalZhu
                            + context.getString(R.string.notice));
                }
                refreshStickyTitle();
                break;
            case R.id.btnGeneral:
                headerTypeText.setText(getResources().getString(R.string.general));
                topTypeText.setText(getResources().getString(R.string.general));
                filterPanel.setVisibility(View.GONE);
                if(categoryType!=1) {
                    categoryType =1;
                    if(recordAdapter == null){
                        return;
                    }
                    recordAdapter.playType = 1;
                    recordAdapter.refresh();
                    recordAdapter.notifyDataSetChanged();
                    countText.setText(context.getString(R.string.totalTicket)
                            + recordAdapter.ticketCount
                            + context.getString(R.string.zhu)
                            + recordAdapter.totalZhu
                            + context.getString(R.string.notice));
                }
                refreshStickyTitle();
                break;
            case R.id.btnBingo:
                // Bingo counts with bingoZhu in place of totalZhu, as does the reply handler while
                // categoryType is 5.
                headerTypeText.setText(getResources().getString(R.string.bingo_ticket));
                topTypeText.setText(getResources().getString(R.string.bingo_ticket));
                filterPanel.setVisibility(View.GONE);
                if(categoryType!=5) {
                    categoryType =5;
                    if(recordAdapter == null){
                        return;
                    }
                    recordAdapter.playType = 5;
                    recordAdapter.refresh();
                    recordAdapter.notifyDataSetChanged();
                    countText.setText(context.getString(R.string.totalTicket)
                            + recordAdapter.ticketCount
                            + context.getString(R.string.zhu)
                            + recordAdapter.bingoZhu
                            + context.getString(R.string.notice));
                }
                refreshStickyTitle();
                break;
            case R.id.btnFilterClose:
                // Closes the panel without changing the category.
                filterPanel.setVisibility(View.GONE);
                break;
            case R.id.helpButton:
                // A default locale country of "CN" opens the cn help page, and every other country
                // opens the hk page. Both URLs are R.string.url followed by the page string.
                String country = Locale.getDefault().getCountry();
                Intent intent = new Intent();
                if (country.equals("CN")) {
                    intent.setClass(context, ShowWebSiteActivity.class);
                    intent.putExtra("url", getString(R.string.url) + getString(R.string.tindex_saved_help_cn));
                    startActivity(intent);
                } else {
                    intent.setClass(context, ShowWebSiteActivity.class);
                    intent.putExtra("url", getString(R.string.url) + getString(R.string.tindex_saved_help_hk));
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Handles replies from the three request kinds by msg.arg1. The checks are separate ifs, so
     * each message is tested against every case. Returning false lets the Handler's own
     * handleMessage run afterward.
     */
    Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.arg1 == urlConnectState.Connect_Success) {
                // Each outcome case dismisses the progress overlay and, where a refresh could be
                // running, ends the pull-to-refresh animation, so neither stays on screen.
                ProgressHudHelper.scheduleDismiss();
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                try {
                    // JSONObject.get throws for a missing key, and the String casts fail on
                    // non-string values. Either way control jumps to the catch below, which only
                    // prints, so the screen keeps its previous content.
                    JSONObject res = new JSONObject((String) msg.obj);
                    String status_code = (String) res.get("status_code");
                    String status_msg = (String) res.get("status_msg");
                    String show_status_msg = (String) res.get("show_status_msg");
                    // These fields are filled before status_code is checked, so a reply with a
                    // non-zero status still replaces them when the keys are present.
                    responseDrawKey = (String) res.get("draw_kei");
                    responseDrawDate = (String) res.get("draw_date");
                    responseDrawWeek = (String) res.get("draw_date_week");
                    if (status_code.equals("0")) {
                        // The first good reply, after onCreate or after onNewIntent cleared the
                        // adapter, builds the adapter from the whole JSON and the shared
                        // recordItems. A one-column GridLayoutManager makes it a plain vertical
                        // list.
                        if (recordAdapter == null) {
                            topDateText.setText(responseDrawDate + "(" + responseDrawWeek + ")");
                            topKeyText.setText(responseDrawKey);
                            topTypeText.setText("全部");
                            headerDateText.setText(responseDrawDate + "(" + responseDrawWeek + ")");
                            headerKeyText.setText(responseDrawKey);
                            headerTypeText.setText("全部");
                            recordAdapter = new RecyclerviewMyRecordAdapter(context, res, recordItems);
                            recordAdapter.setOnItemClickListener(MyRecordActivity.this);
                            // Initialize LayoutManager
                            layoutManager = new GridLayoutManager(context, 1);
                            recordRecyclerView.setLayoutManager(layoutManager);
                            // Mode is set before setAdapter, so the first bind already uses the
                            // current tab.
                            recordAdapter.mode = drawType;
                            // Set adapter
                            recordRecyclerView.setAdapter(recordAdapter);
                            if (recordAdapter != null && recordItems.size() > 0){
                                // Row 0's "item_info" becomes the first sticky title. With an
                                // empty list the title is left as it was.
                                currentItemInfo = recordItems.get(0).get("item_info");
                                stickyTitleText.setText(currentItemInfo);
                            }
                            // Must come after the adapter exists, because updateStickyVisibility
                            // reads recordAdapter without a null check.
                            updateStickyVisibility();

                            countText.setText(context.getString(R.string.totalTicket)
                                    + recordAdapter.ticketCount
                                    + context.getString(R.string.zhu)
                                    + recordAdapter.totalZhu
                                    + context.getString(R.string.notice));
                        } else {
                            if(pendingReload) {
                                pendingReload = false;
                                topDateText.setText(
                                        responseDrawDate + "(" + responseDrawWeek + ")");
                                topKeyText.setText(responseDrawKey);
                                headerDateText.setText(responseDrawDate + "(" + responseDrawWeek + ")");
                                headerKeyText.setText(responseDrawKey);
                            }

                            recordAdapter.mode = drawType;
                            // Later replies pass the new JSON into the existing adapter, and the
                            // layout manager and scroll position are kept.
                            recordAdapter.setRecord(res);
                            recordAdapter.notifyDataSetChanged();
                            if(categoryType == 5)
                                countText.setText(context.getString(R.string.totalTicket)
                                        + recordAdapter.ticketCount
                                        + context.getString(R.string.zhu)
                                        + recordAdapter.bingoZhu
                                        + context.getString(R.string.notice));
                            else
                                countText.setText(context.getString(R.string.totalTicket)
                                        + recordAdapter.ticketCount
                                        + context.getString(R.string.zhu)
                                        + recordAdapter.totalZhu
                                        + context.getString(R.string.notice));

                            refreshStickyTitle();
                        }
                        // Leaving edit mode after every good load means a list reloaded after a
                        // delete starts with no selection and shows the normal bar.
                        exitEditMode();
                    } else {
                        // A non-zero status_code shows the server's status_msg. The list is left
                        // untouched and edit mode stays as it was.
                        AlertDialogNativeUtil.AlertDialogConnectERR(context, status_msg);
                    }
                } catch (Exception e) {
                     System.out.println("Exception-->"+e.toString());
                }

            }
            if (msg.arg1 == urlConnectState.Connect_ERR) {
                // A failed connection shows the no-server message and ends both the refresh
                // animation and the overlay.
                AlertDialogNativeUtil.AlertDialogConnectERR(context,getString(R.string.no_connect_server_txt));
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                ProgressHudHelper.scheduleDismiss();
            }

            if (msg.arg1 == urlConnectState.Myrecord_Delete_Success) {
                ProgressHudHelper.scheduleDismiss();
                try {
                    JSONObject res = new JSONObject((String) msg.obj);
                    String status_code = (String) res.get("status_code");
                    String status_msg = (String) res.get("status_msg");
                    String show_status_msg = (String) res.get("show_status_msg");
                    // On a good delete the whole list is queried again with the intent's drawKey
                    // and drawDate. Edit mode is reset now, and the bars are reset when that
                    // query's reply runs exitEditMode.
                    if (status_code.equals("0")) {
                        //動態更新list ui
                        editMode = 0;
                        new Query_My_Record_Url(context, messageHandler, drawKey,drawDate);
                        // Runs right away on the list as it stood before the deletion, since the
                        // new query's reply has not come back yet.
                        refreshStickyTitle();
                    } else {
                        AlertDialogNativeUtil.AlertDialogConnectERR(context, status_msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (msg.arg1 == urlConnectState.Myrecord_Delete_ERR) {
                // A delete error shows a general connection dialog and drops the overlay. The
                // selection and edit mode are kept.
                AlertDialogNativeUtil.AlertDialogConnectERR(context);
                ProgressHudHelper.scheduleDismiss();
            }

            if (msg.arg1 == urlConnectState.Share_words_Success) {// 获取分享码的code
                ProgressHudHelper.scheduleDismiss();
                System.out.println("msg.obj-->" + msg.obj);
                try {
                    JSONObject res = new JSONObject((String) msg.obj);
                    String status_code = (String) res.get("status_code");
                    String status_msg = (String) res.get("status_msg");
                    String show_status_msg = (String) res.get("show_status_msg");
                    if (status_code.equals("0")) {
                        // The server's "content" text is offered through ACTION_SEND as plain
                        // text, in a chooser titled with this activity's title.
                        String content = (String) res.get("content");
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_TEXT, content);
                        startActivity(Intent.createChooser(intent, getTitle()));

                    } else {
                        AlertDialogNativeUtil.AlertDialogConnectERR(context, status_msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            if (msg.arg1 == urlConnectState.Share_words__ERR) {// 连接服务器错误
                // A share error drops the overlay and shows a general connection dialog. Edit mode
                // stays on so the user can retry.
                ProgressHudHelper.scheduleDismiss();
                AlertDialogNativeUtil.AlertDialogConnectERR(context);
            }
            return false;
        }
    });

    /**
     * Shows the sticky header only when the adapter has rows. Needs a non-null adapter.
     */
    private void updateStickyVisibility() {
        if (recordAdapter.getItems().size() > 0)
            stickyHeaderLayout.setVisibility(View.VISIBLE);
        else
            stickyHeaderLayout.setVisibility(View.GONE);
    }

    /**
     * Title and calendar button depend on which of four caller names came in the intent. Any other
     * or null name leaves the layout's defaults. The query is then started under a dim overlay
     * that the handler's reply cases dismiss.
     */
    private void loadRecords(){
        if(callerActivityName != null && callerActivityName.equals("DrawCalendarActivity") ){
            titleText.setText(this.getString(R.string.lottery_draw_record_title));
            calendarButton.setVisibility(View.GONE);
        }
        if(callerActivityName != null && callerActivityName.equals("SelectBallActivity") ){
            titleText.setText(this.getString(R.string.lottery_draw_record_title));
            calendarButton.setVisibility(View.VISIBLE);
            calendarButton.setImageResource(R.drawable.calendar_letter);
        }
        if(callerActivityName != null && callerActivityName.equals("MyRecordActivity") ){
            titleText.setText(this.getString(R.string.tindex_record_title));
            calendarButton.setVisibility(View.VISIBLE);
            calendarButton.setImageResource(R.drawable.calendar_letter);
        }
        if(callerActivityName != null && callerActivityName.equals("ShowShareRecordActivity") ){
            titleText.setText(this.getString(R.string.tindex_record_title));
            calendarButton.setVisibility(View.GONE);
            calendarButton.setImageResource(R.drawable.calendar_letter);
        }

        // Set on every call, including from onNewIntent, so the pull header is replaced each time
        // the screen reloads.
        springView.setHeader(new DefaultHeader(context));
        springView.setType(SpringView.Type.FOLLOW);
        ProgressHudHelper.showDim_background(context);
        new Query_My_Record_Url(context, messageHandler, drawKey,drawDate);
    }

    private void setListeners(){
        // Opens the draw calendar and passes on the caller name, so that screen can tell where
        // this one came from.
        calendarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DrawCalendarActivity.class);
                intent.putExtra("ActivityName", callerActivityName);
                startActivity(intent);
            }
        });

        // Does the same as finish() when called from ShowShareRecordActivity, so finishAllshun is
        // reached both here and inside finish.
        backContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if("ShowShareRecordActivity".equals(callerActivityName)) {
                    ActivityCollector.finishAllshun();
                }
                MyRecordActivity.this.finish();
            }
        });
        modeTwoButton.setOnClickListener(MyRecordActivity.this);
        deleteModeButton.setOnClickListener(MyRecordActivity.this);
        cancelEditButton.setOnClickListener(MyRecordActivity.this);
        selectAllButton.setOnClickListener(MyRecordActivity.this);
        confirmEditButton.setOnClickListener(MyRecordActivity.this);

        firstTabRadio.setOnClickListener(MyRecordActivity.this);
        secondTabRadio.setOnClickListener(MyRecordActivity.this);
        helpButton.setOnClickListener(MyRecordActivity.this);
        footerHelpButton.setOnClickListener(MyRecordActivity.this);
        filterCloseButton.setOnClickListener(MyRecordActivity.this);
        // onNewIntent runs setListeners again. Clearing first keeps one scroll listener and avoids
        // stacked, repeated header updates, while setOnClickListener just replaces the earlier
        // click listeners.
        recordRecyclerView.clearOnScrollListeners();
        recordRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                stickyHeaderHeight = stickyHeaderLayout.getHeight();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // With no rows there is nothing to title, and the position lookups below would
                // fail.
                if (recordItems.size() <= 0)
                    return;
                // Resets the index when it is the last row. With 5 items and index 4, the index
                // drops to 0; a single row has no next one to look up.
                if (recordItems.size() <= stickyItemPosition +1) {
                    stickyItemPosition = 0;
                }
                // the next title pushes the sticky header up when it reaches it
                View stickyInfoView = layoutManager.findViewByPosition(stickyItemPosition + 1);
                String mItemType = recordItems.size() > stickyItemPosition + 1 ? recordItems.get(stickyItemPosition +1).get("type") : "";
                if (stickyInfoView != null && mItemType.indexOf("title") != -1) {
                    if (stickyInfoView.getTop() <= stickyHeaderHeight) {
                        stickyHeaderLayout.setY(-(stickyHeaderHeight - stickyInfoView.getTop()));
                    } else {
                        stickyHeaderLayout.setY(0);
                    }
                }
                // When the first visible row changes, it becomes the tracked row, the header snaps
                // back to Y 0 and takes that row's sub_title. Category 5 reads the title from the
                // adapter's selected items at the same position.
                if (stickyItemPosition != layoutManager.findFirstVisibleItemPosition()) {
                    stickyItemPosition = layoutManager.findFirstVisibleItemPosition();
                    stickyHeaderLayout.setY(0);
                    if (categoryType == 5) {
                        if (recordAdapter != null)
                            stickyTitleText.setText(recordAdapter.getSelectedItems().get(stickyItemPosition).get("sub_title"));
                    } else {
                        stickyTitleText.setText(recordItems.get(stickyItemPosition).get("sub_title"));
                    }
                }
                // While row 0 is completely visible the list is at its top, so the sticky header
                // is hidden. Once row 0 scrolls even partly away, the header shows again.
                if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    if (stickyHeaderLayout.getVisibility() == View.VISIBLE) {
                        stickyHeaderLayout.setVisibility(View.GONE);
                    }
                } else {
                    if (stickyHeaderLayout.getVisibility() == View.GONE) {
                        stickyHeaderLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh queries again without the overlay. The handler's success and
                // error cases end the spring animation.
                new Query_My_Record_Url(context, messageHandler, drawKey,drawDate);
            }

            @Override
            public void onLoadmore() {
            }
        });

        setTabListeners();

    }

    /**
     * Runs again from onNewIntent, so every field points at the current views. The filter panel's
     * copies share ids with the top labels, so they are looked up only inside headerView.
     */
    private void bindViews(){
        calendarButton = (ImageView)findViewById(R.id.imageViewInMyRecord_calendar);
        topDateText = (TextView)findViewById(R.id.topDateText);
        topKeyText = (TextView)findViewById(R.id.topKeyText);
        topTypeText = (TextView)findViewById(R.id.topTypeText);
        topTypeLayout = (LinearLayout)findViewById(R.id.topTypeLayout);
        LinearLayout backupContainer = (LinearLayout)findViewById(R.id.backupContainer);
        stickyTitleText = (TextView)findViewById(R.id.stickyTitle);
        firstTabRadio = (RadioButton)findViewById(R.id.btnTab1);
        secondTabRadio = (RadioButton)findViewById(R.id.btnTab2);
        View headerView = (View)findViewById(R.id.filterPanel);
        headerDateText = (TextView)headerView.findViewById(R.id.topDateText);
        headerKeyText = (TextView)headerView.findViewById(R.id.topKeyText);
        headerTypeText = (TextView)headerView.findViewById(R.id.topTypeText);
        headerTypeLayout = (LinearLayout)headerView.findViewById(R.id.topTypeLayout);
        typeOneLayout = (LinearLayout)headerView.findViewById(R.id.btnGeneral);
        typeFourLayout = (LinearLayout)headerView.findViewById(R.id.btnAuto);
        typeTwoLayout = (LinearLayout)headerView.findViewById(R.id.btnBBall);
        typeThreeLayout = (LinearLayout)headerView.findViewById(R.id.btnSelfSelect);
        typeFiveLayout = (LinearLayout)headerView.findViewById(R.id.btnBingo);
        filterPanel = (LinearLayout)headerView.findViewById(R.id.filterPanel);
        filterCloseButton = (ImageView)headerView.findViewById(R.id.btnFilterClose);
        recordRecyclerView = (RecyclerView)findViewById(R.id.recordListView);
        stickyHeaderLayout = (LinearLayout)findViewById(R.id.backup);
        // Hidden until loaded. updateStickyVisibility after the first reply and the scroll
        // listener take over after that.
        stickyHeaderLayout.setVisibility(View.INVISIBLE);
        filterIcon = (ImageView)headerView.findViewById(R.id.filterIcon);
        filterIcon.setImageResource(R.drawable.ic_expand_more_vect);
        modeTwoButton =(ImageView)findViewById(R.id.activityMyRecord_btn_two);
        deleteModeButton =(ImageView)findViewById(R.id.activityMyRecord_btn_delete);
        countText = (TextView)findViewById(R.id.noticeText);
        cancelEditButton = (TextView)findViewById(R.id.activityMyRecord_btn_cancelEdit);
        confirmEditButton = (TextView)findViewById(R.id.btnConfirmEdit);
        selectAllButton =(ImageView)findViewById(R.id.selectAllButton);
        normalBar = (RelativeLayout) findViewById(R.id.normalBar);
        editBar = (RelativeLayout) findViewById(R.id.editBar);
        springView = (SpringView) findViewById(R.id.spring_view);
        TextView recordLabelText = (TextView)findViewById(R.id.recordLabel);
        backContainer = (ViewGroup)findViewById(R.id.back_container);
        titleText = (TextView)findViewById(R.id.title_text);
        TextView calendarLabelText = (TextView)findViewById(R.id.calendarLabel);
        helpButton = (ImageButton) findViewById(R.id.helpButton);
        // Same id as helpButton but looked up inside the panel, so the one helpButton case in
        // onClick serves both buttons.
        footerHelpButton = (ImageButton) headerView.findViewById(R.id.helpButton);

    }

    /**
     * The top type row opens the filter panel and the panel's own type row closes it. The five
     * category rows go to onClick, where each case also closes the panel.
     */
    private void setTabListeners(){
        topTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterPanel.setVisibility(View.VISIBLE);
            }
        });
        headerTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterPanel.setVisibility(View.GONE);
            }
        });
        typeFourLayout.setOnClickListener(this);
        typeTwoLayout.setOnClickListener(this);
        typeThreeLayout.setOnClickListener(this);
        typeFiveLayout.setOnClickListener(this);
        typeOneLayout.setOnClickListener(this);
    }

    /**
     * In category 5 this works from the adapter's selected items. Other categories hide the
     * header, scroll to the top and take row 0's "sub_title" from recordItems. Before the first
     * reply there is no adapter, and nothing changes.
     */
    private void refreshStickyTitle() {
        if(categoryType == 5){
            if(recordAdapter != null){
                if(recordAdapter.getSelectedItems().size() == 0){
                    stickyHeaderLayout.setVisibility(View.GONE);
                }else{
                    stickyTitleText.setText(recordAdapter.getSelectedItems().get(0).get("sub_title"));
                }
            }
        }else if(recordAdapter != null){
            if(recordAdapter.getItems().size() == 0){
                stickyHeaderLayout.setVisibility(View.GONE);
            }else{
                // Hidden even when there are rows, because the list is scrolling back to the top.
                // The scroll listener shows it again once row 0 is no longer fully visible.
                stickyHeaderLayout.setVisibility(View.GONE);
                recordRecyclerView.smoothScrollToPosition(0);
                stickyTitleText.setText(recordItems.get(0).get("sub_title"));
            }
        }
    }

    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * While the filter panel is showing, back only closes it. Returning false without calling
     * super keeps the activity open, and the next back press goes to super as usual.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // isShown is true only when the panel and all its ancestors are visible.
            if (filterPanel.isShown()) {
                filterPanel.setVisibility(View.GONE);
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_my_record);
        Toolbar toolbar = (Toolbar) findViewById(R.id.activityMyRecord_toolbar);
        setSupportActionBar(toolbar);
        // Set before bindViews and the requests, since dialogs, the overlay and every request
        // constructor take this context.
        context = MyRecordActivity.this;
        Intent myintent = getIntent();
        drawKey = myintent.getStringExtra("draw_kei");
        drawDate = myintent.getStringExtra("draw_date");
        callerActivityName = myintent.getStringExtra("ActivityName");
        bindViews();
        setListeners();
        loadRecords();
        // Inherited from BaseActivity, called after the first query has started. Its three flags
        // are passed as they stand.
        createAds(true,false,false);
    }

    @Override
    protected void onNewIntent(Intent intent){
        super.onNewIntent(intent);
        this.drawKey = intent.getStringExtra("draw_kei");
        this.drawDate = intent.getStringExtra("draw_date");
        this.callerActivityName = intent.getStringExtra("ActivityName");
        this.pendingReload = true;
        // With the adapter cleared, the next good reply takes the first-load branch and builds a
        // new adapter and layout manager from the new JSON.
        this.recordAdapter = null;
        this.drawType = 1;
        this.categoryType = 1;
        this.editMode = 0;
        this.allSelected = false;
        this.stickyHeaderHeight = 0;
        this.stickyItemPosition = 0;
        this.recordItems.clear();
        bindViews();
        typeFiveLayout.setVisibility(View.VISIBLE);
        // The radio buttons are set to match drawType 1, which was just reset above.
        firstTabRadio.setChecked(true);
        secondTabRadio.setChecked(false);
        // Runs with the adapter already null, so only the bars and the select-all icon are reset
        // here.
        exitEditMode();
        setListeners();
        loadRecords();
    }

    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
