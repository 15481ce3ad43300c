/*
 * Lets the user pick balls for one menu entry and hands the picks to YuLanActivity. onCreate reads
 * the Action extra and uses the number before its first "-" as pickCount. setupKeypad loads the
 * last saved draw result, builds a seven-column keypad and fills unpickedBalls with all 49
 * indices. Ball clicks, clear and random all change that one map, then refresh the adapter and the
 * label showing how many picks remain.
 */
package hk.braderix.m6.activity.lowvision.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import hk.braderix.m6.activity.lowvision.R;
import hk.braderix.m6.activity.lowvision.adapter.RecyclerviewBallKeypadAdapter;
import hk.braderix.m6.activity.lowvision.util.ActivityCollector;
import hk.braderix.m6.activity.lowvision.util.AlertDialogNativeUtil;
import hk.braderix.m6.activity.lowvision.util.LoaclVersionUtil;
import hk.braderix.m6.activity.lowvision.util.RandomUtil;
import hk.braderix.m6.activity.lowvision.widget.BaseActivity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keypad of 49 balls where the user picks as many as the chosen entry requires. unpickedBalls
 * holds the balls NOT picked, keyed by index 0 to 48, so picked = 49 - size.
 */
public class CongMinZuHeSelectBallActivity extends BaseActivity implements RecyclerviewBallKeypadAdapter.OnKeypadClickListener {
    Context context;

    TextView titleView;
    ViewGroup backLayout;
    TextView descriptionView;
    TextView dateView;
    TextView keiView;
    TextView actionView;
    ImageView hintImage;

    ImageButton helpButton;

    TextView countView;
    TextView hintView;
    RecyclerView ballGrid;
    JSONArray drawIntervals;
    RecyclerviewBallKeypadAdapter ballAdapter;

    View clearButton;
    View randomButton;
    View confirmButton;

    String actionCode = "";
    /**
     * Only the keys matter. The initial fill and clear store each index as its own value, while
     * putting a ball back stores 0.
     */
    private HashMap unpickedBalls = new LinkedHashMap();
    /**
     * Overwritten in onCreate from the Action extra; 7 is used only until then.
     */
    int pickCount = 7;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cong_min_zu_he_ball_keypad);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        context = this;

        actionCode = getIntent().getStringExtra("Action");
        // Takes the text before the first "-", so "10-22, 4/4" gives 10. The extra must be
        // present, contain "-" and begin with an integer; otherwise indexOf, substring or
        // Integer.valueOf throws and onCreate stops.
        pickCount = Integer.valueOf(actionCode.substring(0, actionCode.indexOf("-")));

        // Add it into the Activity Collector to store the activity
        ActivityCollector.addActivity(this);

        findViews();
        //Create Ads
        createAds(true, false,false);
        setupKeypad();
        setListeners();
    }

    private void setupKeypad() {
        // The hint puts pickCount between two string resources. countView starts at pickCount
        // because nothing is picked yet.
        hintView.setText(getString(R.string.dialog_pick_tag_pre) + pickCount + getString(R.string.dialog_pick_tag_suf));
        countView.setText(String.valueOf(pickCount));

        titleView.setText(getString(R.string.set_0004));
        descriptionView.setText(getString(R.string.set_0005));

        // Must run before the adapter is built, because it fills drawIntervals, which the grid
        // shows when saved result data loaded.
        loadLastResult();

        // Seven columns, so the 49 balls form seven rows.
        ballGrid.setLayoutManager(new GridLayoutManager(this, 7));
        ballAdapter = new RecyclerviewBallKeypadAdapter(this, unpickedBalls, null, 49);
        ballAdapter.setOnItemClickListener(this);
        ballGrid.setAdapter(ballAdapter);

        // Indices 0 to 48 stand for balls 1 to 49. Confirm adds 1 when it builds the result.
        for (int i = 0; i < 49; i++) {
            // All 49 balls start unpicked.
            unpickedBalls.put(i, i);
        }
        // drawIntervals stays null when the saved data version does not match or parsing failed
        // before its last step; then the adapter keeps its initial data.
        if (drawIntervals != null) {
            ballAdapter.setData(drawIntervals);
            ballAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reads the saved draw result only when the stored DataVersion equals the current local
     * version as text. Otherwise it returns at once, the date and kei views keep their layout text
     * and the hint image stays visible.
     */
    private void loadLastResult() {
        SharedPreferences sharedPreferences = getSharedPreferences("hkn6hk", Context.MODE_PRIVATE);
        String currentLoaclVersion = sharedPreferences.getString("DataVersion","false");
        if (!currentLoaclVersion.equals(LoaclVersionUtil.getLoaclVersion(context)+"")) {
            return;
        }
        String strresult = sharedPreferences.getString("DXAX", "");
        try {
            // A parse error or a missing key jumps to the catch. Views updated before the failing
            // step keep their new values, and drawIntervals is set only if every earlier step
            // succeeds.
            JSONObject resultObj = new JSONObject(strresult);
            String next_date = resultObj.getJSONObject("lhc_result").getString("next_date");
            dateView.setText(next_date);
            String next_kei = resultObj.getJSONObject("lhc_result").getString("next_kei");
            keiView.setText(next_kei);
            hintImage.setVisibility(View.GONE);
            actionView.setTextColor(Color.parseColor("#E04A24"));
            actionView.setText(actionCode);
            drawIntervals = resultObj.getJSONArray("draw_number_interval");
        }catch (Exception e){
            System.out.println("Exception -->CongMinZuHeSelectBallActivity" + e.toString());
        }
    }

    private void setListeners() {
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear refills the map with all 49 keys, so the label shows pickCount again, for
                // example 10 - (49 - 49) = 10.
                unpickedBalls.clear();
                for (int i = 0; i < 49; i++) {
                    unpickedBalls.put(i, i);
                }
                ballAdapter.notifyDataSetChanged();
                countView.setText(String.valueOf(pickCount - (49 - unpickedBalls.size())));
            }
        });

        randomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Random runs only while picks remain. It passes the remaining count, for example
                // 10 - 4 = 6 when four balls are picked.
                int pickedCount = 49 - unpickedBalls.size();
                if (pickedCount < pickCount) {
                    RandomUtil.getRandomRemoveList(48, unpickedBalls, pickCount - (49 - unpickedBalls.size()));
                    ballAdapter.notifyDataSetChanged();
                    countView.setText(String.valueOf(pickCount - (49 - unpickedBalls.size())));
                }
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the one-based numbers of the picked balls in ascending order: index 0
                // missing from the map becomes "1".
                JSONArray selectedItems = new JSONArray();
                for (int i = 0; i < 49; i++) {
                    if (!unpickedBalls.containsKey(i)) {
                        selectedItems.put(String.valueOf(i+1));
                    }
                }
                // Fewer picks than pickCount shows a dialog and stays on this screen. Otherwise
                // the picks and the unchanged actionCode go to YuLanActivity.
                if (selectedItems.length() < pickCount) {
                    AlertDialogNativeUtil.AlertDialogConnectERR(context, getString(R.string.set_0007));
                    return;
                }

                Intent intent = new Intent(context, YuLanActivity.class);
                intent.putExtra("ActionData", selectedItems.toString());
                intent.putExtra("Action", actionCode);
                startActivity(intent);
            }
        });

        helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only country "CN" selects the xh_help_html_cn page. Every other country uses
                // xh_help_html_zh, and both URLs end with the "#b2" anchor.
                Locale le = Locale.getDefault();
                String country=le.getCountry();
                Intent intent = new Intent();
                if(country.equals("CN")){
                    intent.setClass(context, ShowWebSiteActivity.class);
                    intent.putExtra("url",getString(R.string.xh_help_html1)+getString(R.string.xh_help_html_cn)+"#b2");
                    startActivity(intent);
                }else{
                    intent.setClass(context, ShowWebSiteActivity.class);
                    intent.putExtra("url",getString(R.string.xh_help_html1)+getString(R.string.xh_help_html_zh)+"#b2");
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Each ID must exist in activity_cong_min_zu_he_ball_keypad, or the later calls on that view
     * throw.
     */
    private void findViews() {
        titleView = (TextView)findViewById(R.id.title);
        backLayout = (ViewGroup)findViewById(R.id.back_layout);
        descriptionView = (TextView)findViewById(R.id.description);
        dateView = (TextView)findViewById(R.id.result_date);
        keiView = (TextView)findViewById(R.id.result_kei);
        helpButton = (ImageButton)findViewById(R.id.help);
        hintImage = (ImageView) findViewById(R.id.hint_image);
        actionView = (TextView) findViewById(R.id.result_action);
        countView = (TextView)findViewById(R.id.pick_count);
        hintView = (TextView)findViewById(R.id.hint);
        ballGrid = (RecyclerView) findViewById(R.id.ball_grid);
        clearButton = findViewById(R.id.clear_button);
        randomButton = findViewById(R.id.rand_button);
        confirmButton = findViewById(R.id.confirm_button);
    }


    @Override
    public void onDestroy() {
        // Remove it from the Activity Collector to delete the activity
        ActivityCollector.removeActivity(this);
        // Removed from ActivityCollector before super.onDestroy, pairing with the add in onCreate.
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The map holds the balls not picked; stop picking once enough are chosen
        if (49 - unpickedBalls.size() >= pickCount && unpickedBalls.containsKey(position)) {
            return;
        }

        // A key in the map means the ball is unpicked, so removing it picks the ball and putting
        // it back unpicks it. For example, with pickCount 7 and 7 picked, tapping a new ball
        // returns above, while tapping a picked ball brings the remaining count back to 1.
        if (unpickedBalls.containsKey(position)) {
            unpickedBalls.remove(Integer.valueOf(position));
        } else {
            unpickedBalls.put(position, 0);
        }
        countView.setText(String.valueOf(pickCount - (49 - unpickedBalls.size())));
        // The adapter gets the updated map before the refresh, so the grid redraws from the
        // current picks.
        ballAdapter.setGreyMap(unpickedBalls);
        ballAdapter.notifyDataSetChanged();
    }
}
