/*
 * Applies a prize choice from the dialog that DetailPrizeDialogOpener opens to one row of the
 * adapter. It finds the row's data map through the opener's holder position. It then sets the
 * over-prize flag, the amount and the is_duo_kei flag together, and shows the amount and a checked
 * box in the DetailViewHolder widgets. The map lives in the adapter's shared items list, so the
 * next bind of that row reads the same values back.
 */
package hk.braderix.m6.activity.lowvision.adapter;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;

import java.util.HashMap;

class DetailPrizeOptionListener implements OnItemClickListener {

    /**
     * opener gives access to the adapter's items list and to both holders captured when the dialog
     * opened. options is the array the dialog shows, so the tapped position indexes it directly.
     */
    final DetailPrizeDialogOpener opener;
    final String[] options;
    DetailPrizeOptionListener(DetailPrizeDialogOpener opener, String[] options){
        this.opener = opener;
        this.options = options;
    }
    @Override
    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
        // Dismissing first closes the dialog even when no branch matches. The tests run from 5000
        // down to 0 and the first substring found wins. An option holding "3000" fails the 5000
        // and 4000 tests and stores "30000000". An option with none of these amounts and no zero
        // digit changes nothing.
        dialog.dismiss();
        // The chosen option is matched by the amount it contains

        if(options[position].indexOf("5000")!=-1){
            // getAdapterPosition gives the row's current place in the list, not its place at bind
            // time, so the write reaches the right map after earlier rows are removed. The
            // position must be valid for items.get to succeed.
            HashMap hashMap = opener.adapter.items.get(opener.holder.getAdapterPosition());
            hashMap.put("is_duo_kei_over_prize", "Y");
            // The amount is stored as a string, and the adapter reads it back with toString when
            // it rebinds the row.
            hashMap.put("duo_kei_over_prize", "50000000");
            ((RecyclerviewSelectBallListInfoAdapter.DetailViewHolder)opener.detailHolder).overPrizeText.setText("50000000");
            // Any amount also switches is_duo_kei on. This matches the adapter, which clears the
            // prize whenever is_duo_kei is unchecked.
            hashMap.put("is_duo_kei", "Y");
            ((RecyclerviewSelectBallListInfoAdapter.DetailViewHolder)opener.detailHolder).duoKeiCheck.setChecked(true);
        }else if(options[position].indexOf("4000")!=-1){
            HashMap hashMap = opener.adapter.items.get(opener.holder.getAdapterPosition());
            hashMap.put("is_duo_kei_over_prize", "Y");
            hashMap.put("duo_kei_over_prize", "40000000");
            ((RecyclerviewSelectBallListInfoAdapter.DetailViewHolder)opener.detailHolder).overPrizeText.setText("40000000");
            hashMap.put("is_duo_kei", "Y");
            ((RecyclerviewSelectBallListInfoAdapter.DetailViewHolder)opener.detailHolder).duoKeiCheck.setChecked(true);
        }else if(options[position].indexOf("3000")!=-1){
            HashMap hashMap = opener.adapter.items.get(opener.holder.getAdapterPosition());
            hashMap.put("is_duo_kei_over_prize", "Y");
            hashMap.put("duo_kei_over_prize", "30000000");
            ((RecyclerviewSelectBallListInfoAdapter.DetailViewHolder)opener.detailHolder).overPrizeText.setText("30000000");
            hashMap.put("is_duo_kei", "Y");
            ((RecyclerviewSelectBallListInfoAdapter.DetailViewHolder)opener.detailHolder).duoKeiCheck.setChecked(true);
        }else if(options[position].indexOf("2000")!=-1){
            HashMap hashMap = opener.adapter.items.get(opener.holder.getAdapterPosition());
            hashMap.put("is_duo_kei_over_prize", "Y");
            hashMap.put("duo_kei_over_prize", "20000000");
            ((RecyclerviewSelectBallListInfoAdapter.DetailViewHolder)opener.detailHolder).overPrizeText.setText("20000000");
            hashMap.put("is_duo_kei", "Y");
            ((RecyclerviewSelectBallListInfoAdapter.DetailViewHolder)opener.detailHolder).duoKeiCheck.setChecked(true);
        }else if(options[position].indexOf("1000")!=-1){
            HashMap hashMap = opener.adapter.items.get(opener.holder.getAdapterPosition());
            hashMap.put("is_duo_kei_over_prize", "Y");
            hashMap.put("duo_kei_over_prize", "10000000");
            ((RecyclerviewSelectBallListInfoAdapter.DetailViewHolder)opener.detailHolder).overPrizeText.setText("10000000");
            hashMap.put("is_duo_kei", "Y");
            ((RecyclerviewSelectBallListInfoAdapter.DetailViewHolder)opener.detailHolder).duoKeiCheck.setChecked(true);
        }else if(options[position].indexOf("0")!=-1){
            // Reached only when no larger amount matched, so this branch takes every remaining
            // option that contains a zero digit.
            HashMap hashMap = opener.adapter.items.get(opener.holder.getAdapterPosition());
            // With the flag at N, the adapter's next bind shows its default prize text rather than
            // "0", while is_duo_kei is still switched on below.
            hashMap.put("is_duo_kei_over_prize", "N");
            hashMap.put("duo_kei_over_prize", "0");
            ((RecyclerviewSelectBallListInfoAdapter.DetailViewHolder)opener.detailHolder).overPrizeText.setText("0");
            hashMap.put("is_duo_kei", "Y");
            ((RecyclerviewSelectBallListInfoAdapter.DetailViewHolder)opener.detailHolder).duoKeiCheck.setChecked(true);
        }
    }
}
