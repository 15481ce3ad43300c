/*
 * Opens a centred list dialog of prize options, read from a string-array resource, when a DanShi
 * or FuShi row's prize area is clicked. The row's adapter and holders go to a
 * NumberPrizeOptionListener. When an option is tapped, that listener writes the chosen amount into
 * the row's data map and widgets.
 */
package hk.braderix.m6.activity.lowvision.adapter;

import android.support.design.R;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;

class NumberPrizeDialogOpener implements View.OnClickListener {
    /**
     * holder gives the row position used to find the data map. detailHolder is the view that gets
     * updated, and the listener casts it to NumberViewHolder. bindDuoKeiSection passes the same
     * holder for both.
     */
    final RecyclerviewSelectBallListInfoAdapter adapter;
    final RecyclerView.ViewHolder holder;
    final RecyclerView.ViewHolder detailHolder;
    NumberPrizeDialogOpener(RecyclerviewSelectBallListInfoAdapter adapter, RecyclerView.ViewHolder h, RecyclerView.ViewHolder d){
        this.adapter = adapter;
        this.holder = h;
        this.detailHolder = d;
    }
    @Override
    public void onClick(View v){

        // The array must not be empty, because its middle entry is indexed below: six entries give
        // index 3.
        String prizeOptions[] = adapter.context.getResources().getStringArray(2130903041);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(adapter.context, R.layout.support_simple_spinner_dropdown_item, prizeOptions);



        TextView headerTv = new TextView(adapter.context);
        headerTv.setText(prizeOptions[prizeOptions.length/2]);

        DialogPlusBuilder dialog = DialogPlus.newDialog(adapter.context);
        dialog.setAdapter(arrayAdapter);
        dialog.setGravity(Gravity.CENTER);
        dialog.setContentWidth(500);
        dialog.setOnItemClickListener(new NumberPrizeOptionListener(this, prizeOptions));
        // Because cancelling is turned off, the user must pick an option, and the item listener
        // then dismisses the dialog.
        dialog.setCancelable(false);

        dialog.create().show();
    }
}
