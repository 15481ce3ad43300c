/*
 * Presents a panel of seven tappable LinearLayout tiles and opens a different activity for each
 * one. onAttach requires the host to implement OnFragmentInteractionListener, and onCreateView
 * inflates fragment_util. onActivityCreated then looks the tiles up in that view and registers the
 * fragment itself as their click listener. Every tap arrives in onClick, which maps the view id to
 * a target activity and starts it with an explicit Intent. For three of the targets it also adds
 * an ActivityName extra naming that activity.
 */
package hk.braderix.m6.activity.lowvision.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import hk.braderix.m6.activity.lowvision.R;
import hk.braderix.m6.activity.lowvision.activity.CongMinZuHeActivity;
import hk.braderix.m6.activity.lowvision.activity.DrawCalendarActivity;
import hk.braderix.m6.activity.lowvision.activity.MyRecordActivity;
import hk.braderix.m6.activity.lowvision.activity.RecentlyLotteryRecordActivity;
import hk.braderix.m6.activity.lowvision.activity.SelectBallActivity;
import hk.braderix.m6.activity.lowvision.activity.ShareRecordActivity;
import hk.braderix.m6.activity.lowvision.activity.StatisticsActivity;

public class UtilFragment extends Fragment implements View.OnClickListener
{

    /**
     * Tiles from fragment_util used as buttons; they stay null until findViews runs in
     * onActivityCreated, so nothing may touch them earlier in the lifecycle.
     */
    LinearLayout drawCalendarButton;
    LinearLayout recentlyLotteryRecordButton;
    LinearLayout selectBallButton;
    LinearLayout myRecordButton;
    LinearLayout shareRecordButton;
    LinearLayout statisticsButton;
    LinearLayout congMinZuHeButton;

    /**
     * Assigned in onAttach to the host activity; the interface it is typed as declares no methods,
     * so holding it adds no callbacks.
     */
    private OnFragmentInteractionListener listener;

    /**
     * The fragment framework re-creates fragments through a public no-argument constructor, so
     * this one must stay.
     */
    public UtilFragment()
    {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment UtilFragment.
     */
    public static UtilFragment newInstance(String param1, String param2)
    {
        UtilFragment fragment = new UtilFragment();
        // The keys "param1" and "param2" must match the ones onCreate reads back from the
        // arguments.
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // Order matters: findViews calls getView(), which is non-null only once onCreateView has
        // returned a view, and setListeners needs the fields that findViews fills.
        findViews();
        setListeners();
        initData();
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Any activity hosting this fragment must implement the interface, even though it is
        // empty; otherwise attaching fails with a RuntimeException naming the host.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onClick(View v)
    {
        // One Intent is shared by all branches and given its target class per case; a view id that
        // matches no case falls to default and starts nothing.
        Intent intent = new Intent();
        switch (v.getId())
        {
            case R.id.draw_calendar_button:
                intent.setClass(getContext(), DrawCalendarActivity.class);
                // Only the calendar, select-ball and my-record targets receive the ActivityName
                // extra, holding the target's simple class name; the other four start with no
                // extras.
                intent.putExtra("ActivityName", "DrawCalendarActivity");
                startActivity(intent);
                break;

            case R.id.recently_record_button:
                intent.setClass(getContext(), RecentlyLotteryRecordActivity.class);
                startActivity(intent);
                break;

            case R.id.select_ball_button:
                intent.setClass(getContext(), SelectBallActivity.class);
                intent.putExtra("ActivityName", "SelectBallActivity");
                startActivity(intent);
                break;

            case R.id.my_record_button:
                intent.setClass(getContext(), MyRecordActivity.class);
                intent.putExtra("ActivityName", "MyRecordActivity");
                startActivity(intent);
                break;

            case R.id.share_record_button:
                intent.setClass(getContext(), ShareRecordActivity.class);
                startActivity(intent);
                break;

            case R.id.statistics_button:
                intent.setClass(getContext(), StatisticsActivity.class);
                startActivity(intent);
                break;

            case R.id.congMinZuHeButton:
                intent.setClass(getContext(), CongMinZuHeActivity.class);
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was built with the plain constructor instead of
        // newInstance, hence the check.
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String    mParam2 = getArguments().getString("param2");
        }
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_util, container, false);
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
    }

    private void findViews()
    {
        // Each lookup is cast to LinearLayout, so a view of another type under one of these ids
        // throws ClassCastException. A missing id leaves the field null, and setListeners then
        // throws NullPointerException.
        drawCalendarButton = (LinearLayout) getView().findViewById(R.id.draw_calendar_button);
        recentlyLotteryRecordButton  = (LinearLayout) getView().findViewById(R.id.recently_record_button);
        selectBallButton  = (LinearLayout) getView().findViewById(R.id.select_ball_button);
        myRecordButton  = (LinearLayout) getView().findViewById(R.id.my_record_button);
        shareRecordButton = (LinearLayout) getView().findViewById(R.id.share_record_button);
        statisticsButton = (LinearLayout) getView().findViewById(R.id.statistics_button);
        congMinZuHeButton = (LinearLayout) getView().findViewById(R.id.congMinZuHeButton);

    }

    private void setListeners()
    {
        // The same fragment instance handles all seven tiles, and onClick tells them apart by view
        // id.
        drawCalendarButton.setOnClickListener(this);
        recentlyLotteryRecordButton.setOnClickListener(this);
        selectBallButton.setOnClickListener(this);
        myRecordButton.setOnClickListener(this);
        shareRecordButton.setOnClickListener(this);
        statisticsButton.setOnClickListener(this);
        congMinZuHeButton.setOnClickListener(this);
    }

    private void initData()
    {
    }

    public interface OnFragmentInteractionListener
    {
    }
}
