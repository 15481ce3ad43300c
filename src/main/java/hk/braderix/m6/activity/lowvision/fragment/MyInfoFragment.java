/*
 * Runs a settings-style screen with three tappable rows: one opens SystemSettingActivity, one
 * shows an update dialog when an update is flagged, and one stores a rating flag and calls
 * UpdateManager.openAppRating. Shared state lives in the "hkn6hk" SharedPreferences file.
 * loadUpdateInfo reads has_update and the stored update JSON for the dialog text, and the rating
 * row writes has_five_star. onResume calls refreshVersionInfo, which re-reads these keys so both
 * badges follow the stored flags each time the fragment returns to the foreground. The lifecycle
 * runs onActivityCreated, where views are found, before onResume touches them.
 */
package hk.braderix.m6.activity.lowvision.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import hk.braderix.m6.activity.lowvision.activity.SystemSettingActivity;
import hk.braderix.m6.activity.lowvision.util.LoaclVersionUtil;
import hk.braderix.m6.activity.lowvision.util.UpdateManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link MyInfoFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link MyInfoFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MyInfoFragment extends Fragment implements View.OnClickListener{


    private OnFragmentInteractionListener listener;

    LinearLayout settingLayout;
    LinearLayout updateLayout;
    LinearLayout ratingLayout;
    TextView versionText;
    ImageView updateBadge;
    ImageView ratingBadge;

    /**
     * Both fields are null until loadUpdateInfo and refreshVersionInfo read them; the update row's
     * click handler calls equals on hasUpdate, so it relies on onActivityCreated having loaded it
     * first.
     */
    String hasUpdate;
    String hasFiveStar;
    /**
     * Empty defaults mean the update dialog shows a blank title and message if the stored JSON
     * never parsed.
     */
    private String updateBody = "";
    private String updateTitle = "";
    private String updateJson = "";

    /**
     * Reads has_update and has_update_jsonObject from the "hkn6hk" preferences and parses the JSON
     * only when has_update is "Y". If the JSON is absent, the default "N" is not valid JSON, so
     * JSONException is printed and updateBody and updateTitle keep their previous values, empty
     * strings on first load. Body is read before title, so a missing title still leaves the new
     * body in place.
     */
    private void loadUpdateInfo(){
        SharedPreferences settings = getContext().getSharedPreferences("hkn6hk",Context.MODE_PRIVATE);
        hasUpdate = settings.getString("has_update","N");
        updateJson = settings.getString("has_update_jsonObject","N");
        if (hasUpdate.equals("Y")){
            try{
                JSONObject jsonObject = new JSONObject(updateJson);
                updateBody = jsonObject.getString("body");
                updateTitle = jsonObject.getString("title");
                jsonObject.getString("has_update");
                jsonObject.getString("force_update");
                jsonObject.getString("url");
                jsonObject.getString("market");

            }catch (JSONException e){
                e.printStackTrace();
            }
        }
    }

    private void setClickListeners(){
        settingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(),SystemSettingActivity.class);
                getContext().startActivity(intent);
            }
        });
        updateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When hasUpdate is anything other than "Y", tapping this row does nothing.
                if (hasUpdate.equals("Y")){
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext(),2131886083);
                    builder.setMessage(updateBody);
                    builder.setTitle(updateTitle);
                    builder.setCancelable(true);
                    // The empty handler still closes the dialog, because AlertDialog buttons
                    // dismiss it after their listener runs.
                    builder.setNegativeButton(getContext().getString(2131820623), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.setPositiveButton(getContext().getString(2131820548), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            UpdateManager.openAppRating(getContext());
                        }
                    });
                    builder.show();
                }
            }
        });
        ratingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // commit writes has_five_star synchronously before the rating screen opens, but
                // ratingBadge is only hidden by refreshVersionInfo on the next onResume, such as
                // when the user comes back from that screen.
                SharedPreferences settings = getContext().getSharedPreferences("hkn6hk",Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putString("has_five_star","Y");
                editor.commit();
                UpdateManager.openAppRating(getContext());
            }
        });
    }

    /**
     * Every id must exist in the layout inflated by onCreateView, or the cast field stays null and
     * the later setOnClickListener or setVisibility call throws.
     */
    private void findViews(){
        settingLayout = (LinearLayout) getView().findViewById(2131296630);
        updateLayout = (LinearLayout) getView().findViewById(2131296338);
        versionText = (TextView) getView().findViewById(2131296339);
        updateBadge = (ImageView) getView().findViewById(2131296848);
        ratingLayout = (LinearLayout) getView().findViewById(2131296337);
        ratingBadge = (ImageView) getView().findViewById(2131296471);
    }

    public MyInfoFragment() {
        // Required empty public constructor
    }

    public static MyInfoFragment newInstance(String param1, String param2) {
        MyInfoFragment fragment = new MyInfoFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the version line as a string resource followed by the installed version name in
     * parentheses, e.g. a name of 2.0 gives the resource text then "(2.0)".
     */
    private void refreshVersionInfo(){
        versionText.setText(getString(2131820887)+"("+LoaclVersionUtil.getLoaclVersionName(getContext())+")");
        SharedPreferences settings = getContext().getSharedPreferences("hkn6hk",Context.MODE_PRIVATE);
        // This reloads the update data on every resume, so changes to has_update saved elsewhere
        // reach both the badge and the dialog.
        loadUpdateInfo();
        hasFiveStar = settings.getString("has_five_star","N");
        // Once has_five_star is "Y", the rating badge stays hidden; any other stored value, or
        // none, shows it.
        if (hasFiveStar.equals("Y")){
            ratingBadge.setVisibility(View.GONE);
        }else {
            ratingBadge.setVisibility(View.VISIBLE);
        }
        if (hasUpdate.equals("Y")){
            updateBadge.setVisibility(View.VISIBLE);
        }else {
            updateBadge.setVisibility(View.GONE);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        findViews();
        setClickListeners();
        loadUpdateInfo();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131492963, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshVersionInfo();
    }

    @Override
    public void onClick(View v) {

    }

    public interface OnFragmentInteractionListener {
    }
}
