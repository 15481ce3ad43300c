/*
 * Shows a menu from a JSONArray, one row per object with a title from menu_item_name and an icon
 * from image_id. Clicks on a row's container report that row's position to the listener set
 * through setListener.
 */
package hk.braderix.m6.activity.lowvision.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import hk.braderix.m6.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each row inflates statics_menu_item and is filled straight from items by position; nothing else
 * holds item state.
 */
public class RecyclerviewStaticsAdapter extends RecyclerView.Adapter<RecyclerviewStaticsAdapter.MenuViewHolder> {
    class MenuViewHolder extends RecyclerView.ViewHolder{
        TextView titleText;
        ImageView iconImage;
        LinearLayout container;
        public MenuViewHolder(View itemView) {
            super(itemView);
            container=(LinearLayout)itemView.findViewById(R.id.menu_item_container);
            titleText=(TextView)itemView.findViewById(R.id.menu_title);
            iconImage=(ImageView)itemView.findViewById(R.id.menu_image);
        }
    }
    private Context context;
    private JSONArray items;
    private OnMenuClickListener listener;

    /**
     * Receives the clicked container view and the row position captured when it was bound.
     */
    public interface OnMenuClickListener{
        public void onItemClick(View v,int position);
    }

    public RecyclerviewStaticsAdapter(Context context,JSONArray items){
        this.context=context;
        this.items=items;
    }
    /**
     * When items is null, binding does nothing. An object missing either key is skipped after the
     * error is logged, so that row keeps whatever the holder last showed.
     */
    public void onBindViewHolder(MenuViewHolder holder, int i) {
        final int position=i;
        if(items!=null){
            try {
                JSONObject jsonObject=items.getJSONObject(position);
                String name=jsonObject.getString("menu_item_name");
                // image_id is used as a drawable resource id as is, so the JSON must hold a
                // resource id valid in this app.
                int iconId=jsonObject.getInt("image_id");
                holder.iconImage.setImageResource(iconId);
                holder.titleText.setText(name);
                holder.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicks before setListener is called are ignored.
                        if(listener!=null){
                            listener.onItemClick(v,position);

                        }

                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    public MenuViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MenuViewHolder(
                LayoutInflater.from(context).inflate(R.layout.statics_menu_item,viewGroup,false));
    }

    public void setListener(OnMenuClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.length();
    }
}
