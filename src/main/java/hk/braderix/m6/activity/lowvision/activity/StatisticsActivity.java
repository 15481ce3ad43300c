/*
 * Shows a statistics menu of two fixed entries and opens StatisticsFrequencyActivity for the one
 * chosen. populate builds the entries as a JSONArray of objects, each holding a display name and a
 * drawable id. It hands the array to RecyclerviewStaticsAdapter with this activity as click
 * listener and lays it out in a four-column grid. onItemClick maps the tapped position to the
 * "Action" extra, so the order of entries in populate must match that mapping.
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
import android.widget.TextView;

import hk.braderix.m6.activity.lowvision.R;
import hk.braderix.m6.activity.lowvision.adapter.RecyclerviewStaticsAdapter;
import hk.braderix.m6.activity.lowvision.widget.BaseActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatisticsActivity extends BaseActivity implements RecyclerviewStaticsAdapter.OnMenuClickListener {
    RecyclerView recyclerView;
    RecyclerviewStaticsAdapter adapter;
    JSONArray menuData;
    Context context;
    ViewGroup backLayout;
    TextView titleText;
    TextView subtitleText;

    private void populate() {
        titleText.setText(getString(R.string.statics_title));
        subtitleText.setText(getString(R.string.my_records_title));
        // Entry order fixes the positions: index 0 is appearance_frequency and index 1 is
        // interval.
        menuData = new JSONArray();
        JSONObject json_obj = new JSONObject();
        try {
            json_obj.put("menu_item_name", getString(R.string.appearance_frequency));
            // The drawable's resource id is stored as a plain int value in the JSON.
            json_obj.put("image_id", R.drawable.order_no);
            menuData.put(json_obj);
            // A fresh object is required. Reusing the first one would overwrite its fields and put
            // the same object into the array twice, giving two identical interval entries.
            json_obj = new JSONObject();
            json_obj.put("menu_item_name", getString(R.string.interval));
            json_obj.put("image_id", R.drawable.insert_interval);
            menuData.put(json_obj);
        } catch (JSONException e) {
            System.out.println("Exception--> StatisticsActivity intData");
            e.printStackTrace();
        }

        adapter = new RecyclerviewStaticsAdapter(this, menuData);
        // Registers this activity as the OnMenuClickListener whose onItemClick picks the next
        // screen.
        adapter.setListener(this);

        // Four columns per row; the two entries fill the first two cells of a single row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(adapter);
    }

    private void bindListeners() {
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    private void bindViews() {
        recyclerView = (RecyclerView) findViewById(R.id.static_recylerview);
        titleText = (TextView) findViewById(R.id.title_textview);
        backLayout = (ViewGroup) findViewById(R.id.back_layout);
        subtitleText = (TextView) findViewById(R.id.sub_title_textview);
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, StatisticsFrequencyActivity.class);
        // Position 0 (appearance frequency) sends "occurrence" and any other position sends "interval".
        if (position == 0)
            intent.putExtra("Action", "occurrence");
        else
            intent.putExtra("Action", "interval");
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics);
        Toolbar toolbar = (Toolbar)findViewById(R.id.base_toolbar);
        setSupportActionBar(toolbar);
        // context and the bound views must be ready before populate, which uses context for the
        // layout manager and the views for texts and the list.
        context = this;

        bindViews();
        createAds(true, false, false);
        populate();
        bindListeners();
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
}
