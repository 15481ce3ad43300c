/*
 * Shows a vertical RecyclerView list built by RecyclerviewStaticsSortNumberAdapter from a
 * JSONArray and a sort number that the caller supplies through setData and setSortNumber.
 * onActivityCreated only finds the RecyclerView; nothing in this class calls setupAdapter. The
 * caller must therefore set the data and number first and call setupAdapter only after
 * onActivityCreated, since recyclerView is null before then. The host must implement
 * OnFragmentInteractionListener, or onAttach throws.
 */
package hk.braderix.m6.activity.lowvision.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hk.braderix.m6.activity.lowvision.adapter.RecyclerviewStaticsSortNumberAdapter;

import org.json.JSONArray;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link StatisticsRecyclerviewFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link StatisticsRecyclerviewFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class StatisticsRecyclerviewFragment extends Fragment {


    private OnFragmentInteractionListener listener;
    RecyclerView recyclerView;
    RecyclerviewStaticsSortNumberAdapter adapter;

    /**
     * sortNumber defaults to 0 and data to null. setupAdapter passes whatever the two fields hold
     * at that moment, so a later setData only replaces the field and does not reach an adapter
     * already built.
     */
    int sortNumber;
    JSONArray data;

    public StatisticsRecyclerviewFragment() {
        // Required empty public constructor
    }
    private void findViews(){
        // getView is non-null here only because this runs after onCreateView has inflated the
        // layout.
        recyclerView = (RecyclerView) getView().findViewById(2131296691);
    }
    public static StatisticsRecyclerviewFragment newInstance(String param1, String param2) {
        StatisticsRecyclerviewFragment fragment = new StatisticsRecyclerviewFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each call builds a new adapter and layout manager and replaces the ones on the RecyclerView.
     */
    public void setupAdapter(){
        adapter = new RecyclerviewStaticsSortNumberAdapter(getContext(),data,sortNumber);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    public void setSortNumber(int number){
        this.sortNumber = number;
    }
    public void setData(JSONArray in){
        this.data = in;
    }

    private void loadData(){}

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        findViews();
        loadData();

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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(2131492964, container, false);
    }



    @Override
    public void onDetach() {
        super.onDetach();

    }

    public interface OnFragmentInteractionListener {
    }
}
