/*
 * Shows a seven-column RecyclerView grid filled by RecyclerviewCalendarLotteryAdapter for one
 * lottery type, year and month. newInstance stores the three strings as param1 to param3, onCreate
 * copies them into fields, and onActivityCreated finds the RecyclerView in the inflated layout and
 * builds the adapter from them. The fragment registers itself with the adapter through addMarker
 * as its CalendarMarker. The host must implement OnFragmentInteractionListener, or onAttach
 * throws.
 */
package hk.braderix.m6.activity.lowvision.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hk.braderix.m6.activity.lowvision.adapter.RecyclerviewCalendarLotteryAdapter;
import hk.braderix.m6.activity.lowvision.util.GridDividerItemDecoration;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link CalendarLotteryInfoFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link CalendarLotteryInfoFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CalendarLotteryInfoFragment extends Fragment implements RecyclerviewCalendarLotteryAdapter.CalendarMarker {

    /**
     * These are filled from param1, param2 and param3 in onCreate. They stay null when the
     * fragment was created without arguments and are then handed to the adapter as null.
     */
    private String lotteryType;
    private String lotteryYear;
    private String lotteryMonth;

    private OnFragmentInteractionListener listener;

    RecyclerView recyclerView;

    public CalendarLotteryInfoFragment() {
    }

    private void findViews(){
        // getView is non-null only after onCreateView has returned the layout, which is why this
        // runs from onActivityCreated; the id must exist in that layout.
        recyclerView = (RecyclerView) getView().findViewById(2131296261);
    }

    /**
     * The argument order is type, year, month, while the adapter constructor in setupAdapter takes
     * year, type, month, so the values are reordered there.
     */
    public static CalendarLotteryInfoFragment newInstance(String param1, String param2, String param3) {
        CalendarLotteryInfoFragment fragment = new CalendarLotteryInfoFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        args.putString("param3", param3);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupAdapter(){
        RecyclerviewCalendarLotteryAdapter adapter = new RecyclerviewCalendarLotteryAdapter(getContext(),lotteryYear,lotteryType,lotteryMonth);
        adapter.addMarker(this);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),7));
        recyclerView.addItemDecoration(new GridDividerItemDecoration(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        findViews();
        setupAdapter();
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
            lotteryType = getArguments().getString("param1");
            lotteryYear = getArguments().getString("param2");
            lotteryMonth = getArguments().getString("param3");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131492961, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public interface OnFragmentInteractionListener {
    }
}
