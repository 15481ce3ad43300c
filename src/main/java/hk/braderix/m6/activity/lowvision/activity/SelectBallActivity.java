/*
 * Runs a number-picking screen with a 49-ball keypad, a list of bets below it and a popup that
 * switches between play modes. Keypad taps, generate and remove actions go to BallHelper, which
 * edits the shared selectedBalls map and betList and refreshes both adapters. Save and submit
 * first check the last bet's size, then either send the list to a server request or count it
 * locally. Server replies come back through resultHandler on the main thread, which rebuilds or
 * clears the shared collections. onCreate must load the saved draw data before building the lists,
 * and build the adapters before any mode change.
 */
package hk.braderix.m6.activity.lowvision.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hk.braderix.m6.activity.lowvision.constant.urlConnectState;
import hk.braderix.m6.activity.lowvision.helper.BallHelper;
import hk.braderix.m6.activity.lowvision.adapter.RecyclerviewBallKeypadAdapter;
import hk.braderix.m6.activity.lowvision.adapter.RecyclerviewSelectBallListInfoAdapter;
import hk.braderix.m6.activity.lowvision.constant.BallListAction;
import hk.braderix.m6.activity.lowvision.constant.PlayType;
import hk.braderix.m6.activity.lowvision.constant.SelectBallListType;
import hk.braderix.m6.activity.lowvision.util.AlertDialogNativeUtil;
import hk.braderix.m6.activity.lowvision.util.JI_SHUAN_ZHU_SHU_Url;
import hk.braderix.m6.activity.lowvision.util.LoaclVersionUtil;
import hk.braderix.m6.activity.lowvision.util.ProgressHudHelper;
import hk.braderix.m6.activity.lowvision.util.Save_Ball_info_Url;
import hk.braderix.m6.activity.lowvision.widget.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectBallActivity extends BaseActivity
        implements RecyclerviewBallKeypadAdapter.OnKeypadClickListener,
        View.OnClickListener,
        SelectBallListType,
        PlayType,
        BallListAction,
        RecyclerviewSelectBallListInfoAdapter.OnBallActionListener {

    /**
     * These view fields are bound in initViews; several popup views reuse the main screen's ids,
     * so they are found inside the popup view.
     */
    RecyclerView keypadView;

    RecyclerView ballListView;

    LinearLayout bottomPanel;

    LinearLayout generateButton;

    LinearLayout saveButton;

    LinearLayout submitButton;

    LinearLayout togglePanelButton;

    TextView nextDateText;

    TextView nextKeiText;

    TextView typeLabel;

    LinearLayout expandButton;

    TextView countText;

    LinearLayout countPanel;

    TextView nextDatePopupText;

    TextView nextKeiPopupText;

    TextView typeLabelPopup;

    LinearLayout collapseButton;

    LinearLayout typeOneButton;

    LinearLayout typeTwoButton;

    LinearLayout typeThreeButton;

    LinearLayout typeFourButton;

    LinearLayout typeFiveButton;

    LinearLayout typeSixButton;

    LinearLayout typeSevenButton;

    LinearLayout popupPanel;

    ImageView iconImage;

    ImageView popupCloseButton;

    TextView titleText;

    ViewGroup backButton;

    TextView modeText;

    TextView toolbarRecordText;

    ImageButton toggleArrowButton;

    ImageButton helpButton;

    ImageButton popupHelpButton;

    /**
     * Current play type, one of the PlayType constants; setupLists starts it at Play_TYPE_DanShi,
     * and the type buttons and applyPresetMode change it only through the matching applyMode call.
     */
    int mode = 0;
    /**
     * Flag of 0 or 1 passed to every BallHelper call; in the DanTuo mode it switches to 1 once
     * exactly five map entries hold the value 0, and bet actions, a mode change or a successful
     * save set it again.
     */
    int extraFlag = 0;
    /**
     * Base bottom margin of the bet list when the keypad panel is closed; slideIn adds the keypad
     * height on top of it.
     */
    int topMargin = 0;

    Context context;
    RecyclerviewBallKeypadAdapter keypadAdapter;
    RecyclerviewSelectBallListInfoAdapter infoAdapter;

    /**
     * Shared by reference with the keypad adapter and BallHelper, so it is only cleared or
     * refilled and never replaced; a new map would leave the adapter showing stale data.
     */
    private HashMap selectedBalls = new LinkedHashMap<>();
    /**
     * Each bet is a raw map with keys such as item_type and ball_num_list; the same list object is
     * handed to the info adapter, so it too is cleared in place rather than reassigned.
     */
    List<HashMap> betList = new ArrayList<>();
    BallHelper ballHelper = new BallHelper();

    /**
     * Tracks whether bottomPanel is shown; every slideIn or slideOut call in this class updates it
     * in the same step so the toggle keeps working.
     */
    boolean panelOpen = false;

    /**
     * Stays null when loadSavedData finds no matching saved version, and setupLists then skips
     * passing it to the keypad.
     */
    JSONArray drawIntervals;
    /**
     * Read from the saved data and sent with every save request.
     */
    String nextKei;

    /**
     * Taken from the launching intent's "ActivityName" extra; two of its values fix the play mode
     * in applyPresetMode.
     */
    String activityName = "";

    /**
     * The same handler is passed to handleGenerate, Save_Ball_info_Url and JI_SHUAN_ZHU_SHU_Url,
     * and each branch below reacts to one result code in msg.arg1. Every branch dismisses the
     * progress HUD first. Returning false lets the Handler fall through to its own handleMessage.
     */
    Handler resultHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            if (msg.arg1 == urlConnectState.Connect_Success) {

                ProgressHudHelper.scheduleDismiss();
                try {
                    JSONObject responseObj = new JSONObject((String) msg.obj);
                    String statusCode = (String) responseObj.get("status_code");
                    String message = (String) responseObj.get("status_msg");
                    String displayMessage = (String) responseObj.get("show_status_msg");

                    // A status of "0" replaces the whole bet list with the returned items; any
                    // other status shows status_msg in a dialog and leaves the list as it was.
                    if (statusCode.equals("0")) {
                        betList.clear();
                        JSONArray itemList = responseObj.getJSONArray("smart_gen_item");

                        for (int i = 0; i < itemList.length(); i++) {
                            String input = itemList.getJSONObject(i).getString("input");
                            String remark = itemList.getJSONObject(i).getString("remark");
                            // Server numbers are one-based while the list stores zero-based
                            // positions, so an input of "3,17,49" becomes [2, 16, 48].
                            String[] numberArr = input.split(",");
                            List<Integer> numberList = new ArrayList<>();

                            for (int j = 0; j < numberArr.length; j++) {
                                numberList.add(Integer.valueOf(numberArr[j]) - 1);
                            }

                            // Each returned item becomes a DanShi bet with every duo_kei option
                            // off, type BANKER, and the server's remark.
                            HashMap map = new HashMap();
                            map.put("item_type", TYPE_DanShi);
                            map.put("ball_num_list", numberList);
                            map.put("is_duo_kei", "N");
                            map.put("is_duo_kei_jin_duo_bao", "N");
                            map.put("is_duo_kei_over_prize", "N");
                            map.put("duo_kei_over_prize", "0");
                            map.put("type", "BANKER");
                            map.put("remark", remark);
                            betList.add(map);
                        }

                        // The item types are reloaded before the notify so the adapter's per-row
                        // types match the rebuilt list.
                        infoAdapter.reloadItemTypes();
                        infoAdapter.notifyDataSetChanged();
                    } else {
                        AlertDialogNativeUtil.AlertDialogConnectERR(context, message);
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }

            if (msg.arg1 == urlConnectState.Connect_ERR) {
                ProgressHudHelper.scheduleDismiss();
                AlertDialogNativeUtil.AlertDialogConnectERR(context);
            }

            if (msg.arg1 == urlConnectState.Save_Ball_info_Success) {
                ProgressHudHelper.scheduleDismiss();
                try {
                    JSONObject responseObj = new JSONObject((String) msg.obj);
                    String statusCode = (String) responseObj.get("status_code");
                    String message = (String) responseObj.get("status_msg");
                    String displayMessage = (String) responseObj.get("show_status_msg");

                    // On a successful save the map, the list and the flag are all reset, and the
                    // count panel is hidden because its number no longer applies.
                    if (statusCode.equals("0")) {
                        extraFlag = 0;
                        selectedBalls.clear();
                        betList.clear();

                        // In the XinShui mode the map is refilled with 49 entries, each key mapped
                        // to itself (0 to 0, ..., 48 to 48). With 49 entries the generate guard in
                        // onClick, which needs 43 or fewer, will refuse until the map shrinks.
                        if (mode == Play_TYPE_XinShui) {
                            for (int i = 0; i < 49; i++) {
                                selectedBalls.put(i, i);
                            }
                        }

                        infoAdapter.reloadItemTypes();
                        infoAdapter.notifyDataSetChanged();
                        keypadAdapter.notifyDataSetChanged();
                        countPanel.setVisibility(View.GONE);
                    } else {
                        AlertDialogNativeUtil.AlertDialogConnectERR(context, message);
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }

            if (msg.arg1 == urlConnectState.Save_Ball_info_ERR) {
                ProgressHudHelper.scheduleDismiss();
                AlertDialogNativeUtil.AlertDialogConnectERR(context, getString(2131820626));
            }

            if (msg.arg1 == urlConnectState.Ji_Shu_Zhu_Shu_ERR) {
                ProgressHudHelper.scheduleDismiss();
                AlertDialogNativeUtil.AlertDialogConnectERR(context);
            }

            if (msg.arg1 == urlConnectState.Ji_Shu_Zhu_Shu_Success) {
                ProgressHudHelper.scheduleDismiss();
                try {
                    JSONObject responseObj = new JSONObject((String) msg.obj);
                    String statusCode = (String) responseObj.get("status_code");
                    String message = (String) responseObj.get("status_msg");
                    String displayMessage = (String) responseObj.get("show_status_msg");
                    String newResult = (String) responseObj.get("zhu");

                    // On success the server's count "zhu" is shown between two text resources; on
                    // failure a dialog appears only if show_status_msg is "Y", otherwise the error
                    // stays silent.
                    if (statusCode.equals("0")) {
                        countPanel.setVisibility(View.VISIBLE);
                        countText.setText(getResources().getString(2131820836) +
                                newResult + getResources().getString(2131820838));
                    } else if (displayMessage.equals("Y")) {
                        AlertDialogNativeUtil.AlertDialogConnectERR(context, message);
                    }

                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
            return false;
        }
    });

    /**
     * Any keypad tap hides the count panel because the bets it counted may change.
     */
    @Override
    public void onItemClick(View view, int position) {
        countPanel.setVisibility(View.GONE);

        // The flag is set before the helper call so the helper sees the new value for this same
        // tap.
        if (mode == Play_TTYPE_DanTuo && countUnselected(selectedBalls) == 5) {
            extraFlag = 1;
        }

        ballHelper.handleItemClick(mode, keypadAdapter, infoAdapter, selectedBalls, betList, position, extraFlag);

        // In the DanTuo mode with flag 0 the list jumps to the top; otherwise it shows the last
        // bet, and an empty list falls back to position 0 instead of -1.
        if (mode == Play_TTYPE_DanTuo && extraFlag == 0) {
            ballListView.scrollToPosition(0);
        } else {
            ballListView.scrollToPosition(betList.size() - 1 >= 0 ? betList.size() - 1 : 0);
        }
    }

    @Override
    public void onBallAction(View view, int position, int action) {
        // An action of 65281 removes the bet and resets extraFlag. An action of 65285 or 65286
        // only sets the flag, to 0 or 1.
        if (Delete_item == action) {
            ballHelper.handleRemove(keypadAdapter, infoAdapter, selectedBalls, betList, position, mode);
            extraFlag = 0;
        }

        if (Set_state_dan == action) {
            extraFlag = 0;
        }

        if (Set_state_jiao == action) {
            extraFlag = 1;
        }

        // Collapsing only happens when the panel is open, so panelOpen cannot be set false for a
        // panel that is already hidden.
        if (coll_keyboard == action && panelOpen) {
            slideOut(bottomPanel);
            panelOpen = false;
        }
    }

    /**
     * Counts entries whose stored value is 0, not entries that are missing. For example, {3→0,
     * 8→1, 20→0} gives 2.
     */
    public int countUnselected(HashMap selectedBalls) {
        int count = 0;
        Set<Integer> keys = selectedBalls.keySet();

        for (Integer key : keys) {
            if ((int) selectedBalls.get(key.intValue()) == 0) {
                count++;
            }
        }

        return count;
    }

    @Override
    public void onClick(View view) {
        // Each case matches a view id bound in initViews; helpButton and popupHelpButton share one
        // id, so both reach the same help case.
        switch (view.getId()) {
            // The generate button. Both guards refuse with the same message: XinShui needs 43 or
            // fewer entries, and ChongMin needs at least seven numbers left, so 43 entries (49 -
            // 43 = 6) are refused while 42 are accepted.
            case 2131296275:
                if (mode == Play_TYPE_XinShui && selectedBalls.size() > 43) {
                    AlertDialogNativeUtil.AlertDialogConnectERR(context, getString(2131820950));
                    return;
                }

                if (mode == Play_TYPE_ChongMin && 49 - selectedBalls.size() < 7) {
                    AlertDialogNativeUtil.AlertDialogConnectERR(context, getString(2131820950));
                    return;
                }

                if (mode == Play_TTYPE_DanTuo && countUnselected(selectedBalls) == 5) {
                    extraFlag = 1;
                }

                ballHelper.handleGenerate(keypadAdapter, infoAdapter, selectedBalls, betList, mode, extraFlag, context, resultHandler);
                // The helper fills betList before this scroll, so the list shows the newest bet; a
                // reply arriving later on resultHandler rebuilds the list again.
                ballListView.scrollToPosition(betList.size() - 1 >= 0 ? betList.size() - 1 : 0);
                break;

            // The save button. Only the last bet in the list is checked: DanTuo needs at least
            // seven numbers across its two lists, DanShi at least six, and FuShi at least seven.
            // For example, a FuShi bet of six numbers is refused.
            case 2131296282:
                if (betList.size() == 0) {
                    AlertDialogNativeUtil.AlertDialogConnectERR(context, context.getString(2131820948));
                    return;
                } else if (betList.size() > 0) {
                    HashMap item = betList.get(betList.size() - 1);
                    int itemType = (int) item.get("item_type");

                    if (itemType == TYPE_DanTuo) {
                        List numberList = (ArrayList) item.get("ball_num_list");
                        List danList = (ArrayList) item.get("ball_num_dan_list");

                        if (numberList.size() + danList.size() < 7) {
                            AlertDialogNativeUtil.AlertDialogConnectERR(context, getString(2131820949));
                            return;
                        }
                    }

                    if (itemType == TYPE_DanShi && ((ArrayList) item.get("ball_num_list")).size() < 6) {
                        AlertDialogNativeUtil.AlertDialogConnectERR(context, getString(2131820950));
                        return;
                    }

                    if (itemType == TYPE_FuShi && ((ArrayList) item.get("ball_num_list")).size() < 7) {
                        AlertDialogNativeUtil.AlertDialogConnectERR(context, getString(2131820949));
                        return;
                    }
                }

                // The dim HUD stays up until resultHandler dismisses it on a save success or
                // failure code.
                ProgressHudHelper.showDim_background(context);
                new Save_Ball_info_Url(context, resultHandler, nextKei, betList);
                break;

            // The submit button runs the same last-bet checks as save before counting.
            case 2131296259:
                if (betList.size() == 0) {
                    AlertDialogNativeUtil.AlertDialogConnectERR(context, context.getString(2131820948));
                    return;
                } else if (betList.size() > 0) {
                    HashMap item = betList.get(betList.size() - 1);
                    int itemType = (int) item.get("item_type");

                    if (itemType == TYPE_DanTuo) {
                        List numberList = (ArrayList) item.get("ball_num_list");
                        List danList = (ArrayList) item.get("ball_num_dan_list");

                        if (numberList.size() + danList.size() < 7) {
                            AlertDialogNativeUtil.AlertDialogConnectERR(context, getString(2131820949));
                            return;
                        }
                    }

                    if (itemType == TYPE_DanShi && ((ArrayList) item.get("ball_num_list")).size() < 6) {
                        AlertDialogNativeUtil.AlertDialogConnectERR(context, getString(2131820950));
                        return;
                    }

                    if (itemType == TYPE_FuShi && ((ArrayList) item.get("ball_num_list")).size() < 7) {
                        AlertDialogNativeUtil.AlertDialogConnectERR(context, getString(2131820949));
                        return;
                    }
                }

                // Five modes are counted locally as one entry per bet, so three bets show 3; every
                // other mode asks the server for the count.
                if (mode != Play_TYPE_DanShi && mode != Play_TYPE_XinShui &&
                        mode != Play_TYPE_ChongMin && mode != Play_TYPE_ChongMin_Brad_Jia &&
                        mode != Play_TYPE_ChongMin_Brad_Jian) {
                    ProgressHudHelper.showDim_background(context);
                    new JI_SHUAN_ZHU_SHU_Url(context, resultHandler, mode, betList);
                } else {
                    countPanel.setVisibility(View.VISIBLE);
                    countText.setText(getResources().getString(2131820836) + betList.size() +
                            getResources().getString(2131820838));
                }
                break;

            // Same open and close logic as togglePanel.
            case 2131296267:
                if (!panelOpen) {
                    slideIn(bottomPanel);
                    panelOpen = true;
                } else {
                    slideOut(bottomPanel);
                    panelOpen = false;
                }
                break;

            // Each type button sets both labels and closes the popup, but switches mode only when
            // it differs, so tapping the current type keeps the existing bets and the count panel.
            case 2131296664:
                typeLabelPopup.setText(getResources().getString(2131820926));
                typeLabel.setText(getResources().getString(2131820926));
                popupPanel.setVisibility(View.GONE);

                if (mode != Play_TYPE_DanShi) {
                    countPanel.setVisibility(View.GONE);
                    mode = Play_TYPE_DanShi;
                    applyMode(Play_TYPE_DanShi);
                }
                break;

            case 2131296668:
                typeLabelPopup.setText(getResources().getString(2131820930));
                typeLabel.setText(getResources().getString(2131820930));
                popupPanel.setVisibility(View.GONE);

                if (mode != Play_TTYPE_FuShi) {
                    countPanel.setVisibility(View.GONE);
                    mode = Play_TTYPE_FuShi;
                    applyMode(Play_TTYPE_FuShi);
                }
                break;

            case 2131296666:
                typeLabelPopup.setText(getResources().getString(2131820927));
                typeLabel.setText(getResources().getString(2131820927));
                popupPanel.setVisibility(View.GONE);

                if (mode != Play_TTYPE_DanTuo) {
                    countPanel.setVisibility(View.GONE);
                    // DanTuo starts with the flag at 0 so a value left from an earlier DanTuo
                    // session does not carry over.
                    extraFlag = 0;
                    mode = Play_TTYPE_DanTuo;
                    applyMode(Play_TTYPE_DanTuo);
                }
                break;

            case 2131296670:
                typeLabelPopup.setText(getResources().getString(2131820932));
                typeLabel.setText(getResources().getString(2131820932));
                popupPanel.setVisibility(View.GONE);

                if (mode != Play_TYPE_XinShui) {
                    countPanel.setVisibility(View.GONE);
                    mode = Play_TYPE_XinShui;
                    applyMode(Play_TYPE_XinShui);
                }
                break;

            case 2131296662:
                typeLabelPopup.setText(getResources().getString(2131820925));
                typeLabel.setText(getResources().getString(2131820925));
                popupPanel.setVisibility(View.GONE);

                if (mode != Play_TYPE_ChongMin) {
                    countPanel.setVisibility(View.GONE);
                    mode = Play_TYPE_ChongMin;
                    applyMode(Play_TYPE_ChongMin);
                }
                break;

            case 2131296658:
                typeLabelPopup.setText(getResources().getString(2131820922));
                typeLabel.setText(getResources().getString(2131820922));
                popupPanel.setVisibility(View.GONE);

                if (mode != Play_TYPE_ChongMin_Brad_Jia) {
                    countPanel.setVisibility(View.GONE);
                    mode = Play_TYPE_ChongMin_Brad_Jia;
                    applyMode(Play_TYPE_ChongMin_Brad_Jia);
                }
                break;

            case 2131296660:
                typeLabelPopup.setText(getResources().getString(2131820924));
                typeLabel.setText(getResources().getString(2131820924));
                popupPanel.setVisibility(View.GONE);

                if (mode != Play_TYPE_ChongMin_Brad_Jian) {
                    countPanel.setVisibility(View.GONE);
                    mode = Play_TYPE_ChongMin_Brad_Jian;
                    applyMode(Play_TYPE_ChongMin_Brad_Jian);
                }
                break;

            // Opens the help page in ShowWebSiteActivity. The device country "CN" chooses one of
            // two page strings, and the ChongMin mode adds the "#b2" fragment.
            case 2131296535:
                String deviceCountry = Locale.getDefault().getCountry();
                Intent helpIntent = new Intent();
                String modeParam = "";

                if (mode == Play_TYPE_ChongMin) {
                    modeParam = "#b2";
                }

                if (deviceCountry.equals("CN")) {
                    helpIntent.setClass(context, ShowWebSiteActivity.class);
                    helpIntent.putExtra("url", getString(2131820961) + getString(2131820957) + modeParam);
                    startActivity(helpIntent);
                } else {
                    helpIntent.setClass(context, ShowWebSiteActivity.class);
                    helpIntent.putExtra("url", getString(2131820961) + getString(2131820958) + modeParam);
                    startActivity(helpIntent);
                }
                break;

            // The popup's close icon only hides the popup and leaves the mode unchanged.
            case 2131296674:
                popupPanel.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    private void togglePanel() {
        if (!panelOpen) {
            slideIn(bottomPanel);
            panelOpen = true;
        } else {
            slideOut(bottomPanel);
            panelOpen = false;
        }
    }

    /**
     * All mode changes go through here so BallHelper can adapt the shared map and list to the new
     * mode and refresh both adapters.
     */
    private void applyMode(int modeId) {
        ballHelper.updateBallState(keypadAdapter, infoAdapter, selectedBalls, betList, modeId);
    }

    /**
     * For two launch names the mode is fixed to a ChongMin variant and expandButton is hidden, so
     * the type popup cannot be opened to change it.
     */
    private void applyPresetMode() {
        if (activityName.equals("cong_min_zu_he_balaifute9zhu_button")) {
            typeLabelPopup.setText(getResources().getString(2131820925));
            typeLabel.setText(getResources().getString(2131820925));
            popupPanel.setVisibility(View.GONE);
            expandButton.setVisibility(View.GONE);
            modeText.setText(getString(2131820557));

            if (mode != Play_TYPE_ChongMin) {
                countPanel.setVisibility(View.GONE);
                mode = Play_TYPE_ChongMin;
                applyMode(Play_TYPE_ChongMin);
            }
        }

        if (activityName.equals("cong_min_zu_he_rehaobrad_button")) {
            typeLabelPopup.setText(getResources().getString(2131820922));
            typeLabel.setText(getResources().getString(2131820922));
            popupPanel.setVisibility(View.GONE);
            expandButton.setVisibility(View.GONE);
            modeText.setText(getString(2131820557));

            if (mode != Play_TYPE_ChongMin_Brad_Jia) {
                countPanel.setVisibility(View.GONE);
                mode = Play_TYPE_ChongMin_Brad_Jia;
                applyMode(Play_TYPE_ChongMin_Brad_Jia);
            }
        }
    }

    /**
     * Reads draw data only when the saved "DataVersion" equals the app's local version; with no
     * saved value the default "false" normally fails the match. On a mismatch drawIntervals and
     * nextKei stay null and the labels keep their layout text.
     */
    private void loadSavedData() {
        SharedPreferences prefs = getSharedPreferences("hkn6hk", MODE_PRIVATE);
        String savedVersion = prefs.getString("DataVersion", "false");
        String currentVersion = "" + LoaclVersionUtil.getLoaclVersion(context);

        if (!savedVersion.equals(currentVersion)) {
            return;
        }

        String savedData = prefs.getString("DXAX", "");

        // Any parse or lookup error is printed and the load stops there, so fields set before the
        // failing key keep their new values.
        try {
            JSONObject dataObj = new JSONObject(savedData);
            drawIntervals = dataObj.getJSONArray("draw_number_interval");

            nextDateText.setText(dataObj.getJSONObject("lhc_result").getString("next_date"));
            nextDatePopupText.setText(dataObj.getJSONObject("lhc_result").getString("next_date"));

            nextKei = dataObj.getJSONObject("lhc_result").getString("next_kei");
            nextKeiText.setText(nextKei);
            nextKeiPopupText.setText(nextKei);

            typeLabel.setText(getResources().getString(2131820926));
            typeLabelPopup.setText(getResources().getString(2131820926));

            mode = Play_TYPE_DanShi;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void initData() {
        loadSavedData();
    }

    /**
     * Moves the panel down by its own measured height over 400 ms, and hides it only when the
     * animation ends, so it stays visible while sliding.
     */
    private void slideOut(final View panel) {
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, panel.getMeasuredHeight());
        animation.setDuration(400);
        animation.setRepeatMode(Animation.RESTART);
        animation.setInterpolator(new OvershootInterpolator());

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Drops the list's bottom margin back to the base so the list fills the space the
                // panel leaves.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ballListView.getLayoutParams();
                params.bottomMargin = topMargin;
                ballListView.setLayoutParams(params);
                toggleArrowButton.setImageResource(2131231052);
                panel.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        panel.startAnimation(animation);
    }

    /**
     * The panel is made visible at animation start so it can be seen sliding in from one panel
     * height below.
     */
    private void slideIn(final View panel) {
        TranslateAnimation animation = new TranslateAnimation(0, 0, panel.getMeasuredHeight(), 0);
        animation.setDuration(300);
        animation.setRepeatMode(Animation.RESTART);
        animation.setInterpolator(new OvershootInterpolator());

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                panel.setVisibility(View.VISIBLE);
                toggleArrowButton.setImageResource(2131231053);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The margin grows by the keypad's height so the last bet is not covered by the
                // open panel; the scroll then shows the newest bet, or position 0 when the list is
                // empty.
                int panelHeight = keypadView.getMeasuredHeight();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ballListView.getLayoutParams();
                params.bottomMargin = topMargin + panelHeight;
                ballListView.setLayoutParams(params);
                ballListView.scrollToPosition(betList.size() - 1 < 0 ? 0 : betList.size() - 1);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        panel.startAnimation(animation);
    }

    // 設定選球及列表
    private void setupLists() {
        modeText.setText(getString(2131820575));
        mode = Play_TYPE_DanShi;

        // Seven columns lay out the 49 balls as seven rows of seven.
        keypadView.setLayoutManager(new GridLayoutManager(this, 7));
        // The keypad adapter takes the shared selectedBalls map, so the helper's changes appear
        // after each notify.
        keypadAdapter = new RecyclerviewBallKeypadAdapter(this, selectedBalls, null, 49);
        keypadAdapter.setOnItemClickListener(this);
        keypadView.setAdapter(keypadAdapter);

        if (drawIntervals != null) {
            keypadAdapter.setData(drawIntervals);
            keypadAdapter.notifyDataSetChanged();
        }

        resetCollections();

        ballListView.setLayoutManager(new LinearLayoutManager(context));
        // The info adapter holds betList itself; the handler and helper edit this same list and
        // then notify.
        infoAdapter = new RecyclerviewSelectBallListInfoAdapter(this, betList);
        infoAdapter.setOnBallActionListener(this);
        ballListView.setAdapter(infoAdapter);
    }

    private void resetCollections() {
        new HashMap<>();
        new ArrayList<>();
    }

    // 設定事件監聽
    private void setupListeners() {
        // Back finishes the activity directly; the popup case is handled in onKeyDown.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        toolbarRecordText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the record screen with extras naming this screen and "goback" set to "Y".
                Intent recordIntent = new Intent(context, MyRecordActivity.class);
                recordIntent.putExtra("ActivityName", "SelectBallActivity");
                recordIntent.putExtra("goback", "Y");
                startActivity(recordIntent);
            }
        });

        generateButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        togglePanelButton.setOnClickListener(this);

        // expandButton and collapseButton share one id but live in different views, so each gets
        // its own listener here instead of a case in onClick.
        expandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupPanel.setVisibility(View.VISIBLE);
            }
        });

        collapseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupPanel.setVisibility(View.GONE);
            }
        });

        typeOneButton.setOnClickListener(this);
        typeTwoButton.setOnClickListener(this);
        typeThreeButton.setOnClickListener(this);
        typeFourButton.setOnClickListener(this);
        typeFiveButton.setOnClickListener(this);
        typeSixButton.setOnClickListener(this);
        typeSevenButton.setOnClickListener(this);

        helpButton.setOnClickListener(this);
        popupHelpButton.setOnClickListener(this);
        popupCloseButton.setOnClickListener(this);
    }

    // Views of the type popup share ids with the main screen, so they are looked up inside the popup
    private void initViews() {
        keypadView = (RecyclerView) findViewById(2131296565);
        ballListView = (RecyclerView) findViewById(2131296723);
        bottomPanel = (LinearLayout) findViewById(2131296566);
        generateButton = (LinearLayout) findViewById(2131296275);
        saveButton = (LinearLayout) findViewById(2131296282);
        submitButton = (LinearLayout) findViewById(2131296259);
        togglePanelButton = (LinearLayout) findViewById(2131296267);
        nextDateText = (TextView) findViewById(2131296587);
        nextKeiText = (TextView) findViewById(2131296590);
        typeLabel = (TextView) findViewById(2131296594);
        expandButton = (LinearLayout) findViewById(2131296728);
        countText = (TextView) findViewById(2131296854);
        countPanel = (LinearLayout) findViewById(2131296853);

        // popupView is searched for the popup's id again; View.findViewById returns the view
        // itself when its own id matches, so popupPanel is popupView.
        View popupView = findViewById(2131296673);
        nextDatePopupText = (TextView) popupView.findViewById(2131296587);
        nextKeiPopupText = (TextView) popupView.findViewById(2131296590);
        typeLabelPopup = (TextView) popupView.findViewById(2131296594);
        collapseButton = (LinearLayout) popupView.findViewById(2131296728);
        typeOneButton = (LinearLayout) popupView.findViewById(2131296664);
        typeTwoButton = (LinearLayout) popupView.findViewById(2131296668);
        typeThreeButton = (LinearLayout) popupView.findViewById(2131296666);
        typeFourButton = (LinearLayout) popupView.findViewById(2131296670);
        typeFiveButton = (LinearLayout) popupView.findViewById(2131296662);
        typeSixButton = (LinearLayout) popupView.findViewById(2131296658);
        typeSevenButton = (LinearLayout) popupView.findViewById(2131296660);
        popupPanel = (LinearLayout) popupView.findViewById(2131296673);
        iconImage = (ImageView) popupView.findViewById(2131296462);
        popupCloseButton = (ImageView) popupView.findViewById(2131296674);
        iconImage.setImageResource(2131231360);

        titleText = (TextView) findViewById(2131296605);
        backButton = (ViewGroup) findViewById(2131296478);
        modeText = (TextView) findViewById(2131296479);
        toolbarRecordText = (TextView) findViewById(2131296809);
        toolbarRecordText.setVisibility(View.VISIBLE);
        toggleArrowButton = (ImageButton) findViewById(2131296266);
        helpButton = (ImageButton) findViewById(2131296535);
        popupHelpButton = (ImageButton) popupView.findViewById(2131296535);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492902);
        Toolbar toolbar = (Toolbar) findViewById(2131296807);
        setSupportActionBar(toolbar);

        context = this;
        // Read before layout has run, while initViews has not yet been called.
        topMargin = toolbar.getHeight();
        activityName = getIntent().getStringExtra("ActivityName");
        initViews();

        toolbarRecordText.setText(getString(2131820561));
        titleText.setText(getString(2131820578));

        setupListeners();
        // Saved data must load before setupLists so drawIntervals and nextKei are ready for the
        // keypad and later saves.
        initData();
        setupLists();

        // panelOpen starts false, so this call opens the keypad panel.
        togglePanel();
        // Runs last because a mode change here calls applyMode, which needs the adapters from
        // setupLists.
        applyPresetMode();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the popup is shown, back only closes it, and returning false without calling super
        // keeps the activity open.
        if (keyCode == KeyEvent.KEYCODE_BACK && popupPanel.isShown()) {
            popupPanel.setVisibility(View.GONE);
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }
}
