/*
 * Shows a list of records in a RecyclerView, each a set of ball numbers with a summary, a remark
 * and a delete button. The four JSON arrays in one object are flattened into a single list whose
 * rows use one of three layouts. The constructor fills two parallel lists, items and itemTypes,
 * which every later call indexes by position. getItemViewType and onCreateViewHolder pick the
 * layout, and onBindViewHolder runs a ball-grid binder and then a remark binder for the row's
 * type. Remark edits are written back into the row's JSONObject, delete removes the row before the
 * listener is told, and getItems exposes the edited list.
 */
package hk.braderix.m6.activity.lowvision.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import hk.braderix.m6.R;
import hk.braderix.m6.activity.lowvision.activity.YuLanActivity;
import hk.braderix.m6.activity.lowvision.constant.ballImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ballImage_image is not declared in this class, so the bind methods reach it unqualified through
 * the ballImage interface.
 */
public class RecyclerviewShareRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ballImage {
    /**
     * These four codes tag each entry in itemTypes and are also returned as RecyclerView view
     * types, so onCreateViewHolder and onBindViewHolder compare against them.
     */
    public int singleType = 1;
    public int multipleType = 2;
    public int bankerType = 3;
    public int smart36Type = 4;
    /**
     * items and itemTypes are parallel: items.get(i) is the JSONObject shown at row i and
     * itemTypes.get(i) is its type code, so every add or remove must touch both at the same index.
     */
    List items = new ArrayList();
    List itemTypes =new ArrayList();
    private Context context;
    JSONArray singleItems,multipleItems,bankerItems,smart36ParentItems;
    /**
     * Stays null until setListener is called, and while it is null the delete buttons do nothing.
     */
    private OnItemActionListener listener;

    /**
     * Expects an object holding the four arrays single_item, multiple_item, banker_item and
     * smart36_parent_item, each an array of JSON objects.
     */
    public RecyclerviewShareRecordAdapter(Context context,JSONObject jsonObject){
        Map<String,Object> map =new HashMap<>();

        this.context=context;
        try {
            // All four arrays are read before anything is added, so a missing key throws here and
            // leaves both lists empty rather than half filled.
            singleItems=jsonObject.getJSONArray("single_item");
            multipleItems=jsonObject.getJSONArray("multiple_item");
            bankerItems=jsonObject.getJSONArray("banker_item");
            smart36ParentItems=jsonObject.getJSONArray("smart36_parent_item");
            if(null != singleItems){
                // Rows keep the order single, multiple, banker, smart36. For example, two singles
                // and one banker give positions 0 and 1 type 1 and position 2 type 3.
                for(int a=0;a<singleItems.length();a++){
                    // An array element that is not a JSONObject fails this cast with a
                    // ClassCastException, which the JSONException handler does not catch.
                    items.add((JSONObject) singleItems.get(a));
                    this.itemTypes.add(singleType);
                }
                for(int a=0;a<multipleItems.length();a++){
                    items.add((JSONObject) multipleItems.get(a));
                    this.itemTypes.add(multipleType);
                }
                for(int a=0;a<bankerItems.length();a++){
                    items.add((JSONObject) bankerItems.get(a));
                    this.itemTypes.add(bankerType);
                }
                for(int a=0;a<smart36ParentItems.length();a++){
                    items.add((JSONObject) smart36ParentItems.get(a));
                    this.itemTypes.add(smart36Type);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * The delete handlers call this with actionType 1, after the row has already been removed from
     * the adapter.
     */
    public interface OnItemActionListener{
        void onItemAction(View view, int position, int actionType);
    }
    /**
     * Used for both single and multiple rows, which share one layout and one pair of bind methods.
     */
    class SingleItemViewHolder extends RecyclerView.ViewHolder{
        EditText remarkEdit;
        TextView summaryText,indexText;
        GridView ballGrid;
        ImageButton deleteButton;

        public SingleItemViewHolder(View itemView) {
            super(itemView);
            indexText=(TextView)itemView.findViewById(R.id.share_index);
            ballGrid=(GridView)itemView.findViewById(R.id.share_grid);
            deleteButton=(ImageButton)itemView.findViewById(R.id.share_delete_button);
            summaryText=(TextView)itemView.findViewById(R.id.share_summary);
            remarkEdit=(EditText)itemView.findViewById(R.id.edit_remark);
        }
    }
    /**
     * Banker rows show two grids: the balls before the x in the input go to danBallGrid and the
     * balls after it to mainBallGrid.
     */
    class BankerViewHolder extends RecyclerView.ViewHolder{
        EditText remarkEdit;
        TextView summaryText,indexText;
        GridView mainBallGrid,danBallGrid;
        ImageButton deleteButton;

        public BankerViewHolder(View itemView) {
            super(itemView);
            indexText=(TextView)itemView.findViewById(R.id.share_index);
            danBallGrid=(GridView)itemView.findViewById(R.id.banker_dan_grid);
            mainBallGrid=(GridView)itemView.findViewById(R.id.banker_main_grid);
            deleteButton=(ImageButton)itemView.findViewById(R.id.share_delete_button);
            summaryText=(TextView)itemView.findViewById(R.id.share_summary);
            remarkEdit=(EditText)itemView.findViewById(R.id.edit_remark);
        }
    }
    /**
     * Only the summary, remark, index, ball grid, delete button and detail text are kept as fields
     * for the bind methods.
     */
    class Smart36ViewHolder extends RecyclerView.ViewHolder{
        TextView summaryText,indexText,detailText;
        GridView ballGrid;
        EditText remarkEdit;
        ImageButton deleteButton;

        public Smart36ViewHolder(View itemView) {
            super(itemView);
            summaryText=(TextView)itemView.findViewById(R.id.share_summary);
            remarkEdit=(EditText)itemView.findViewById(R.id.edit_remark);
            ImageView arrowImage=(ImageView)itemView.findViewById(R.id.arrow_image);
            indexText=(TextView)itemView.findViewById(R.id.share_index);
            ballGrid=(GridView)itemView.findViewById(R.id.share_grid);
            deleteButton=(ImageButton)itemView.findViewById(R.id.share_delete_button);
            CheckBox place1=(CheckBox)itemView.findViewById(R.id.place1);
            CheckBox place2=(CheckBox)itemView.findViewById(R.id.place2);
            CheckBox place3=(CheckBox)itemView.findViewById(R.id.place3);
            TextView place1Text=(TextView)itemView.findViewById(R.id.place1_text);
            TextView place2Text=(TextView)itemView.findViewById(R.id.place2_text);
            TextView place3Text=(TextView)itemView.findViewById(R.id.place3_text);
            TextView place4Text=(TextView)itemView.findViewById(R.id.place4_text);
            ImageView passTypeImage=(ImageView)itemView.findViewById(R.id.pass_type_image);
            LinearLayout gridLayout=(LinearLayout)itemView.findViewById(R.id.share_grid_layout);
            LinearLayout topLayout=(LinearLayout)itemView.findViewById(R.id.share_layout);
            LinearLayout detailLayout=(LinearLayout)itemView.findViewById(R.id.smart36_detail_layout);
            detailText=(TextView)itemView.findViewById(R.id.smart36_detail_textview);
            TextView balls4Text=(TextView)itemView.findViewById(R.id.balls4_text);

        }
    }
    public int getItemCount() {
        return itemTypes.size();
    }
    public int getItemViewType(int position) {
        // With no rows this falls back to the single type instead of indexing into an empty list.
        return itemTypes.size() == 0 ? singleType : (int) itemTypes.get(position);
    }

    public List getItems() {
        return this.items;
    }
    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The stored type picks both the ball-grid binder and the remark binder, and each binder
        // casts the holder to the class that onCreateViewHolder built for that type.
        int type=(int)(itemTypes.get(position));
        if(type==singleType||type==multipleType){
            bindSingleItem(holder,position);
            bindSingleRemark(holder,position);
        }
        if(type == bankerType){
            bindBankerItem(holder,position);
            bindBankerRemark(holder,position);
        }
        if(type == smart36Type){
            bindSmart36Item(holder,position);
            bindSmart36Remark(holder,position);
        }


    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout chosen here must match the cast in the bind methods for the same type, or
        // binding throws a ClassCastException.
        if(viewType==singleType||viewType==multipleType){
            return new SingleItemViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.share_record_item, parent, false));
        }
        else if(viewType == bankerType){
            return new BankerViewHolder(LayoutInflater.from(context).
                    inflate(R.layout.share_banker_item,parent,false));
        }
        else if(viewType == smart36Type){
            return new Smart36ViewHolder(LayoutInflater.from(context).
                    inflate(R.layout.share_smart36_item,parent,false));
        }
        // Only the four type codes produce a holder; any other view type returns null.
        return null;
    }

    /**
     * Reads the comma-separated ball numbers from input and the zhu value from the row's JSON. It
     * shows the balls as images in the grid and the zhu value plus a fixed string as the summary.
     */
    private void bindSmart36Item(RecyclerView.ViewHolder holder, final int position) {
        final Smart36ViewHolder smart36ViewHolder=(Smart36ViewHolder)holder;
        smart36ViewHolder.indexText.setText(String.valueOf(position+1));
        SimpleAdapter adapter=null;
        JSONObject jsonObject =(JSONObject) items.get(position);
        String[] balls= null;
        String ballsText="";
        try {

            String input=jsonObject.getString("input");
            // For example, an input of 5,12,33 gives the three strings 5, 12 and 33, one grid cell
            // each.
            balls=input.split(",");
            ballsText=jsonObject.getString("zhu");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // balls stays null only when input or zhu is missing, and then the grid, summary and
        // delete button are left as they were.
        if(balls==null){
            return;
        }
        List<Map<String,Object>> list=new ArrayList<Map<String,Object>>();
        for(int a=0;a<balls.length;a++){
            Map<String,Object> map=new HashMap<>();
            // Ball number n selects ballImage_image[n - 1], so 1 picks the first entry. A token
            // that is not an integer throws NumberFormatException, which is not caught here.
            map.put("ball_num_image",ballImage_image[Integer.valueOf(balls[a])-1]);
            list.add(map);
        }
        // SimpleAdapter copies each map's ball_num_image value into the R.id.ball_image view of
        // one R.layout.ball_image cell.
        adapter=new SimpleAdapter(context,list, R.layout.ball_image,
                        new String[]{"ball_num_image"},new int[]{R.id.ball_image}){
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        return super.getView(position, convertView, parent);
                    }
                };
        GridView gridView=smart36ViewHolder.ballGrid;
        gridView.setAdapter(adapter);
        // A transparent selector hides the grid's default highlight when a ball cell is touched.
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        smart36ViewHolder.summaryText.setText(ballsText+context.getString(R.string.yulanshuru5));
        // position is captured when the row is bound, and removeItem deletes that index from both
        // lists before the listener hears about it.
        smart36ViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    removeItem(position);
                    listener.onItemAction(v,position,1);
                }
            }
        });

    }
    /**
     * Splits input at the first x into banker balls and main balls, fills one grid for each and
     * sets the summary and delete button as the other row types do.
     */
    private void bindBankerItem(RecyclerView.ViewHolder holder, final int position) {
        List<Map<String,Object>> mainBall_list=new ArrayList<Map<String,Object>>();
        List<Map<String,Object>> danBall_list=new ArrayList<Map<String,Object>>();
        SimpleAdapter mainBallAdapter,danBallAdapter;
        BankerViewHolder bankerViewHolder=(BankerViewHolder) holder;
        bankerViewHolder.indexText.setText(String.valueOf(position+1));
        JSONObject jsonObject= (JSONObject) items.get(position);
        String input="";
        String ballsText="";
        GridView gridView = bankerViewHolder.mainBallGrid;
        try {
            input=(String)jsonObject.get("input");
            ballsText=jsonObject.getString("zhu");
        } catch (JSONException e) {
            e.printStackTrace();

        }
        // input must contain an x, since indexOf returning -1 makes these substring calls throw.
        // For example, 3,7x12,25,40 gives danball = [3, 7] and balls = [12, 25, 40].
        String banker=input.substring(0,input.indexOf("x"));
        String mainBall=input.substring(input.indexOf("x"),input.length());
        String[] danball=input.substring(0,input.indexOf("x")).split(",");
        // The +1 skips the x itself, so the first main ball parses as a number.
        String[] balls=input.substring(input.indexOf("x")+1,input.length()).split(",");

        for(int a=0;a<balls.length;a++){
            Map<String,Object> map_ball=new HashMap<>();
            map_ball.put("ball_num_image",ballImage_image[Integer.valueOf(balls[a])-1]);
            mainBall_list.add(map_ball);
        }
        for(int a=0;a<danball.length;a++){
            Map<String,Object> map_ball=new HashMap<>();
            // The dan maps use the key ball_num_dan_list, which matches the key passed to
            // danBallAdapter below, so both grids still fill the same ball_image view.
            map_ball.put("ball_num_dan_list",ballImage_image[Integer.valueOf(danball[a])-1]);
            danBall_list.add(map_ball);
        }
        mainBallAdapter=new SimpleAdapter(context,mainBall_list, R.layout.ball_image,
                new String[]{"ball_num_image"},new int[]{R.id.ball_image}){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return super.getView(position, convertView, parent);
            }
        };
        danBallAdapter=new SimpleAdapter(context,danBall_list,R.layout.ball_image,new String[]{"ball_num_dan_list"},
                new int[]{R.id.ball_image});
        // gridView is reassigned so the same adapter-and-selector steps run first for the main
        // grid and then for the dan grid.
        gridView=bankerViewHolder.mainBallGrid;
        gridView.setAdapter(mainBallAdapter);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridView=bankerViewHolder.danBallGrid;
        gridView.setAdapter(danBallAdapter);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        bankerViewHolder.summaryText.setText(ballsText+context.getString(R.string.yulanshuru5));
        bankerViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    removeItem(position);
                    listener.onItemAction(v,position,1);
                }
            }
        });
    }
    /**
     * Binds single and multiple rows, with the same steps as bindSmart36Item: split input on
     * commas, map each number to ballImage_image[n - 1], and set the summary from zhu.
     */
    public void bindSingleItem(RecyclerView.ViewHolder holder, final int position) {
        final SingleItemViewHolder singleItemViewHolder=(SingleItemViewHolder)holder;
        singleItemViewHolder.indexText.setText(String.valueOf(position+1));
        SimpleAdapter adapter=null;
        JSONObject jsonObject =(JSONObject) items.get(position);
        String[] balls= null;
        String ballsText="";
        try {

            String input=jsonObject.getString("input");
            balls=input.split(",");
            ballsText=jsonObject.getString("zhu");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if(balls==null){
            return;
        }
        List<Map<String,Object>> list=new ArrayList<Map<String,Object>>();
        for(int a=0;a<balls.length;a++){
            Map<String,Object> map=new HashMap<>();
            map.put("ball_num_image",ballImage_image[Integer.valueOf(balls[a])-1]);
            list.add(map);
        }
        adapter=new SimpleAdapter(context,list, R.layout.ball_image,
                        new String[]{"ball_num_image"},new int[]{R.id.ball_image}){
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        return super.getView(position, convertView, parent);
                    }
                };
        GridView gridView=singleItemViewHolder.ballGrid;
        gridView.setAdapter(adapter);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        singleItemViewHolder.summaryText.setText(ballsText+context.getString(R.string.yulanshuru5));
        singleItemViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    removeItem(position);
                    listener.onItemAction(v,position,1);
                }
            }
        });
    }
    /**
     * Shows the stored remark, or an empty field with the remark hint, and then adds a watcher
     * that copies edits into the row's JSONObject so getItems returns them.
     */
    private void bindSingleRemark(final RecyclerView.ViewHolder holder, final int position) {
        SingleItemViewHolder singleItemViewHolder=(SingleItemViewHolder)holder;
        final EditText editText= singleItemViewHolder.remarkEdit;
        JSONObject jsonObject =(JSONObject) items.get(position);
        try {
            // A row without a remark key throws here, and the catch leaves the field's text and
            // hint unchanged.
            if(!jsonObject.getString("remark").equals(""))
                ((SingleItemViewHolder)holder).remarkEdit.setText(jsonObject.getString("remark"));
            else{
                ((SingleItemViewHolder)holder).remarkEdit.setText("");
                ((SingleItemViewHolder)holder).remarkEdit.setHint(R.string.remark);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        singleItemViewHolder.remarkEdit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }


            public void afterTextChanged(Editable s) {
                // Stops the write-back once the captured position lies past the end of the list,
                // as it can after rows are deleted.
                if(position>=items.size())
                    return;
                // The JSONObject is looked up by the holder's current adapter position, not the
                // captured one, so after deletions edits go to the row now shown in this holder.
                JSONObject jsonObject =(JSONObject) items.get(holder.getAdapterPosition());
                if(editText.getTextSize()>0){
                    try {
                        jsonObject.put("remark",editText.getText().toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
    /**
     * Same remark binding as bindSingleRemark, for banker rows.
     */
    private void bindBankerRemark(final RecyclerView.ViewHolder holder, final int position) {
        BankerViewHolder bankerViewHolder=(BankerViewHolder)holder;
        final EditText editText= bankerViewHolder.remarkEdit;
        JSONObject jsonObject =(JSONObject) items.get(position);
        try {
            if(!jsonObject.getString("remark").equals(""))
                ((BankerViewHolder)holder).remarkEdit.setText(jsonObject.getString("remark"));
            else{
                ((BankerViewHolder)holder).remarkEdit.setText("");
                ((BankerViewHolder)holder).remarkEdit.setHint(R.string.remark);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        bankerViewHolder.remarkEdit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }


            public void afterTextChanged(Editable s) {
                if(position>=items.size())
                    return;
                JSONObject jsonObject =(JSONObject) items.get(holder.getAdapterPosition());
                if(editText.getTextSize()>0){
                    try {
                        jsonObject.put("remark",editText.getText().toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
    /**
     * Same remark binding as the other row types. It also keeps the row's JSONObject final so the
     * detail click can send it.
     */
    private void bindSmart36Remark(final RecyclerView.ViewHolder holder, final int position) {
        Smart36ViewHolder smart36ViewHolder=(Smart36ViewHolder)holder;
        final EditText editText= smart36ViewHolder.remarkEdit;
        final JSONObject jsonObject =(JSONObject) items.get(position);
        try {
            if(!jsonObject.getString("remark").equals(""))
                ((Smart36ViewHolder)holder).remarkEdit.setText(jsonObject.getString("remark"));
            else{
                ((Smart36ViewHolder)holder).remarkEdit.setText("");
                ((Smart36ViewHolder)holder).remarkEdit.setHint(R.string.remark);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Opens the preview screen for this record
        smart36ViewHolder.detailText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent=new Intent(context, YuLanActivity.class);
                    // YuLanActivity gets the whole record as a JSON string under the extra key
                    // MyRecordActionData.
                    intent.putExtra("MyRecordActionData",jsonObject.toString());
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        smart36ViewHolder.remarkEdit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }


            public void afterTextChanged(Editable s) {
                if(position>=items.size())
                    return;
                JSONObject jsonObject =(JSONObject) items.get(holder.getAdapterPosition());
                if(editText.getTextSize()>0){
                    try {
                        jsonObject.put("remark",editText.getText().toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });



    }
    /**
     * Removes the row from both parallel lists so positions stay aligned. It then refreshes the
     * rows below so their shown index (position + 1) and the positions their click handlers use
     * are bound again.
     */
    private void removeItem(int position){
        this.items.remove(position);
        this.itemTypes.remove(position);
        notifyItemRemoved(position);
        // For example, removing position 1 of 5 leaves 4 rows and rebinds positions 1 to 3.
        // Removing the last row makes position equal the new size, so nothing below needs a
        // refresh.
        if(position!=this.items.size()){
            notifyItemRangeChanged(position,this.items.size()-position);
        }
    }
}
