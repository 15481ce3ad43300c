/*
 * Shows a fixed menu of 36 entries in a four-column grid, plus two buttons and a record link that
 * open other screens. onCreate must bind the views in findViews before initMenuData and
 * setListeners, because both use those fields. Tapping a grid entry sends that view's tag to
 * CongMinZuHeSelectBallActivity as the Action extra. That screen reads the number before the first
 * "-" as how many balls to pick.
 */
package hk.braderix.m6.activity.lowvision.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import hk.braderix.m6.activity.lowvision.R;
import hk.braderix.m6.activity.lowvision.adapter.RecyclerviewCongmingGridAdapter;
import hk.braderix.m6.activity.lowvision.widget.BaseActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CongMinZuHeActivity extends BaseActivity implements RecyclerviewCongmingGridAdapter.OnGridItemClickListener {

    /**
     * Holds the activity itself, so the anonymous click listeners below can build Intents without
     * a qualified this.
     */
    Context context;
    TextView titleView;
    ViewGroup backLayout;
    TextView descriptionView;

    TextView recordView;
    RecyclerView gridView;
    RecyclerviewCongmingGridAdapter gridAdapter;
    /**
     * Built in initMenuData and handed to the grid adapter. Each element is a JSONObject with four
     * string keys.
     */
    JSONArray menuItems;

    Button firstButton;
    Button secondButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cong_min_zu_he);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        context = this;

        // Must come before initMenuData and setListeners, which call methods on these views and
        // would throw NullPointerException if they were still null.
        findViews();
        //Create Ads
        createAds(true, false,false);
        initMenuData();
        setListeners();
    }

    /**
     * Sets the header texts, builds the menu array in a fixed order and attaches the grid. The
     * adapter receives menuItems after every put, so it sees all 36 entries, which fill nine rows
     * of four columns.
     */
    private void initMenuData() {
        titleView.setText(getString(R.string.set_0002));
        descriptionView.setText(getString(R.string.set_0003));
        recordView.setText(getString(R.string.myrecord));
        menuItems = new JSONArray();
        try {
            // Each entry splits its label into a left part ending in a comma and a right part, and
            // menu_item_tag is the two joined by one space. For example, "7-5," and "4/6" give
            // "7-5, 4/6". The leading number before "-" is the pick count on the next screen, 7
            // here. Every entry uses the same menu_item_tag1 value.
            menuItems.put(new JSONObject()
                    .put("menu_item_name_left", "7-5,")
                    .put("menu_item_name_right", "4/6")
                    .put("menu_item_tag", "7-5, 4/6")
                    .put("menu_item_tag1", "7546"));
            menuItems.put(new JSONObject()
                    .put("menu_item_name_left", "8-8,")
                    .put("menu_item_name_right", "4/4")
                    .put("menu_item_tag", "8-8, 4/4")
                    .put("menu_item_tag1", "7546"));
            menuItems.put(new JSONObject()
                    .put("menu_item_name_left", "8-12,")
                    .put("menu_item_name_right", "5/5")
                    .put("menu_item_tag", "8-12, 5/5")
                    .put("menu_item_tag1", "7546"));
            menuItems.put(new JSONObject()
                    .put("menu_item_name_left", "9-12,")
                    .put("menu_item_name_right", "4/4")
                    .put("menu_item_tag", "9-12, 4/4")
                    .put("menu_item_tag1", "7546"));
            menuItems.put(new JSONObject()
                    .put("menu_item_name_left", "9-32,")
                    .put("menu_item_name_right", "5/5")
                    .put("menu_item_tag", "9-32, 5/5")
                    .put("menu_item_tag1", "7546"));
            // Entries with the same leading number are kept in the order written, not sorted by
            // their second number. Here 10-22 comes before 10-20 and 10-50.
            menuItems.put(new JSONObject()
                    .put("menu_item_name_left", "10-22,")
                    .put("menu_item_name_right", "4/4")
                    .put("menu_item_tag", "10-22, 4/4")
                    .put("menu_item_tag1", "7546"));
            menuItems.put(new JSONObject()
                    .put("menu_item_name_left", "10-20,")
                    .put("menu_item_name_right", "4/4")
                    .put("menu_item_tag", "10-20, 4/4")
                    .put("menu_item_tag1", "7546"));
            menuItems.put(new JSONObject()
                    .put("menu_item_name_left", "10-50,")
                    .put("menu_item_name_right", "5/5")
                    .put("menu_item_tag", "10-50, 5/5")
                    .put("menu_item_tag1", "7546"));
            menuItems.put(new JSONObject()
                    .put("menu_item_name_left", "10-16,")
                    .put("menu_item_name_right", "5/6")
                    .put("menu_item_tag", "10-16, 5/6")
                    .put("menu_item_tag1", "7546"));
            menuItems.put(new JSONObject()
                    .put("menu_item_name_left", "11-38,")
                    .put("menu_item_name_right", "4/4")
                    .put("menu_item_tag", "11-38, 4/4")
                    .put("menu_item_tag1", "7546"));
            menuItems.put(new JSONObject()
                    .put("menu_item_name_left", "11-32,")
                    .put("menu_item_name_right", "4/4")
                    .put("menu_item_tag", "11-32, 4/4")
                    .put("menu_item_tag1", "7546"));
            menuItems.put(new JSONObject()
                    .put("menu_item_name_left", "11-12,")
                    .put("menu_item_name_right", "4/5")
                    .put("menu_item_tag", "11-12, 4/5")
                    .put("menu_item_tag1", "7546"));
            menuItems.put(new JSONObject()
                    .put("menu_item_name_left", "11-26,")
                    .put("menu_item_name_right", "5/6")
                    .put("menu_item_tag", "11-26, 5/6")
                    .put("menu_item_tag1", "7546"));
            menuItems.put(new JSONObject()
                    .put("menu_item_name_left", "12-41,")
                    .put("menu_item_name_right", "4/4")
                    .put("menu_item_tag", "12-41, 4/4")
                    .put("menu_item_tag1", "7546"));
            menuItems.put(new JSONObject()
                    .put("menu_item_name_left", "13-66,")
                    .put("menu_item_name_right", "4/4")
                    .put("menu_item_tag", "13-66, 4/4")
                    .put("menu_item_tag1", "7546"));
            menuItems.put(new JSONObject()
                    .put("menu_item_name_left", "14-80,")
                    .put("menu_item_name_right", "4/4")
                    .put("menu_item_tag", "14-80, 4/4")
                    .put("menu_item_tag1", "7546"));
            // Between 15 and 19 the larger second number is listed first within each pair of
            // entries (15-118 before 15-19).
            menuItems.put(new JSONObject()
                    .put("menu_item_name_left", "15-118,")
                    .put("menu_item_name_right", "4/4")
                    .put("menu_item_tag", "15-118, 4/4")
                    .put("menu_item_tag1", "7546"));
            menuItems.put(new JSONObject()
                    .put("menu_item_name_left", "15-19,")
                    .put("menu_item_name_right", "4/6")
                    .put("menu_item_tag", "15-19, 4/6")
                    .put("menu_item_tag1", "7546"));
            menuItems.put(new JSONObject()
                    .put("menu_item_name_left", "16-152,")
                    .put("menu_item_name_right", "4/4")
                    .put("menu_item_tag", "16-152, 4/4")
                    .put("menu_item_tag1", "7546"));
            menuItems.put(new JSONObject()
                    .put("menu_item_name_left", "16-26,")
                    .put("menu_item_name_right", "4/6")
                    .put("menu_item_tag", "16-26, 4/6")
                    .put("menu_item_tag1", "7546"));
            menuItems.put(new JSONObject()
                    .put("menu_item_name_left", "17-188,")
                    .put("menu_item_name_right", "4/4")
                    .put("menu_item_tag", "17-188, 4/4")
                    .put("menu_item_tag1", "7546"));
            menuItems.put(new JSONObject()
                    .put("menu_item_name_left", "17-34,")
                    .put("menu_item_name_right", "4/6")
                    .put("menu_item_tag", "17-34, 4/6")
                    .put("menu_item_tag1", "7546"));
            menuItems.put(new JSONObject()
                    .put("menu_item_name_left", "18-236,")
                    .put("menu_item_name_right", "4/4")
                    .put("menu_item_tag", "18-236, 4/4")
                    .put("menu_item_tag1", "7546"));
            menuItems.put(new JSONObject()
                    .put("menu_item_name_left", "18-42,")
                    .put("menu_item_name_right", "4/6")
                    .put("menu_item_tag", "18-42, 4/6")
                    .put("menu_item_tag1", "7546"));
            menuItems.put(new JSONObject()
                    .put("menu_item_name_left", "19-330,")
                    .put("menu_item_name_right", "4/4")
                    .put("menu_item_tag", "19-330, 4/4")
                    .put("menu_item_tag1", "7546"));
            menuItems.put(new JSONObject()
                    .put("menu_item_name_left", "19-54,")
                    .put("menu_item_name_right", "4/6")
                    .put("menu_item_tag", "19-54, 4/6")
                    .put("menu_item_tag1", "7546"));
            // From here the right-hand parts include 3/6, and the leading numbers rise past 20.
            menuItems.put(new JSONObject()
                    .put("menu_item_name_left", "20-10,")
                    .put("menu_item_name_right", "3/6")
                    .put("menu_item_tag", "20-10, 3/6")
                    .put("menu_item_tag1", "7546"));
            menuItems.put(new JSONObject()
                    .put("menu_item_name_left", "20-66,")
                    .put("menu_item_name_right", "4/6")
                    .put("menu_item_tag", "20-66, 4/6")
                    .put("menu_item_tag1", "7546"));
            menuItems.put(new JSONObject()
                    .put("menu_item_name_left", "21-80,")
                    .put("menu_item_name_right", "4/6")
                    .put("menu_item_tag", "21-80, 4/6")
                    .put("menu_item_tag1", "7546"));
            menuItems.put(new JSONObject()
                    .put("menu_item_name_left", "22-114,")
                    .put("menu_item_name_right", "4/6")
                    .put("menu_item_tag", "22-114, 4/6")
                    .put("menu_item_tag1", "7546"));
            menuItems.put(new JSONObject()
                    .put("menu_item_name_left", "25-22,")
                    .put("menu_item_name_right", "3/6")
                    .put("menu_item_tag", "25-22, 3/6")
                    .put("menu_item_tag1", "7546"));
            menuItems.put(new JSONObject()
                    .put("menu_item_name_left", "25-206,")
                    .put("menu_item_name_right", "4/6")
                    .put("menu_item_tag", "25-206, 4/6")
                    .put("menu_item_tag1", "7546"));
            menuItems.put(new JSONObject()
                    .put("menu_item_name_left", "30-40,")
                    .put("menu_item_name_right", "3/6")
                    .put("menu_item_tag", "30-40, 3/6")
                    .put("menu_item_tag1", "7546"));
            menuItems.put(new JSONObject()
                    .put("menu_item_name_left", "35-68,")
                    .put("menu_item_name_right", "3/6")
                    .put("menu_item_tag", "35-68, 3/6")
                    .put("menu_item_tag1", "7546"));
            menuItems.put(new JSONObject()
                    .put("menu_item_name_left", "40-101,")
                    .put("menu_item_name_right", "3/6")
                    .put("menu_item_tag", "40-101, 3/6")
                    .put("menu_item_tag1", "7546"));
            // The largest leading number is 48, which stays below the 49 balls that the next
            // screen offers.
            menuItems.put(new JSONObject()
                    .put("menu_item_name_left", "48-162,")
                    .put("menu_item_name_right", "3/6")
                    .put("menu_item_tag", "48-162, 3/6")
                    .put("menu_item_tag1", "7546"));
        } catch (JSONException e) {
            // JSONObject.put throws only for a null key or a non-finite number, which these string
            // literals never are. If it did throw, menuItems would keep only the entries added
            // before the failure.
            e.printStackTrace();
        }

        gridAdapter = new RecyclerviewCongmingGridAdapter(context, menuItems);
        gridAdapter.setOnItemClickListener(this);
        // Four columns. The adapter is set after the layout manager so the grid lays out with that
        // span.
        gridView.setLayoutManager(new GridLayoutManager(context, 4));
        gridView.setAdapter(gridAdapter);
    }

    /**
     * Sets up the click handlers for the back area, the two buttons and the record link. The two
     * buttons open the same SelectBallActivity and differ only in the ActivityName extra.
     */
    private void setListeners() {
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing this activity returns to whichever screen started it.
                finish();
            }
        });

        firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SelectBallActivity.class);
                // The receiving activity tells the two buttons apart only by this ActivityName
                // string.
                intent.putExtra("ActivityName", "cong_min_zu_he_balaifute9zhu_button");
                startActivity(intent);
            }
        });

        secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SelectBallActivity.class);
                intent.putExtra("ActivityName", "cong_min_zu_he_rehaobrad_button");
                startActivity(intent);
            }
        });

        // The record link is made visible here, so it appears only once its listener is in place.
        recordView.setVisibility(View.VISIBLE);
        recordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyRecordActivity.class);
                // The record screen gets ActivityName "SelectBallActivity" and goback "Y", not
                // this activity's name.
                intent.putExtra("ActivityName", "SelectBallActivity");
                intent.putExtra("goback", "Y");
                startActivity(intent);
            }
        });
    }

    /**
     * Every ID must exist in activity_cong_min_zu_he. A missing one leaves its field null, and the
     * later setText or setOnClickListener call throws.
     */
    private void findViews() {
        titleView = (TextView)findViewById(R.id.title);
        backLayout = (ViewGroup)findViewById(R.id.back_layout);
        descriptionView = (TextView)findViewById(R.id.description);

        recordView = (TextView) findViewById(R.id.cong_menu_my_record_view);
        gridView = (RecyclerView) findViewById(R.id.grid_view);

        firstButton = (Button) findViewById(R.id.first_button);
        secondButton = (Button) findViewById(R.id.second_button);
    }


    @Override
    public void onDestroy() {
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

    /**
     * view.getTag() must be non-null here. The tag's text, for example "10-22, 4/4", becomes the
     * Action extra, and the next screen parses the digits before its first "-".
     */
    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, CongMinZuHeSelectBallActivity.class);
        intent.putExtra("Action", view.getTag().toString());
        startActivity(intent);
    }
}
