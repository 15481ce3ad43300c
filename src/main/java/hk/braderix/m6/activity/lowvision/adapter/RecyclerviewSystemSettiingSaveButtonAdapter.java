/*
 * Renders a settings list in a RecyclerView of HashMaps with types 1 to 3 (title, value with a
 * choice dialog, switch), but keeps changes in memory instead of writing them. Dialog choices go
 * into textValues and switch changes into switchValues, keyed by the preference key held in each
 * row's view tag. getStringSetting and getBooleanSetting read these maps first and fall back to
 * the "hkn6hk" preferences file. Each bind reads display values, then attaches listeners, then
 * fills defaults, so a key with nothing pending or stored shows the first array entry.
 */
package hk.braderix.m6.activity.lowvision.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.design.R;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.suke.widget.SwitchButton;

import hk.braderix.m6.activity.lowvision.constant.ballImage;
import hk.braderix.m6.activity.lowvision.constant.ballImage_grey;
import hk.braderix.m6.activity.lowvision.util.Device.ScreenUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecyclerviewSystemSettiingSaveButtonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  implements ballImage, ballImage_grey,View.OnClickListener {
    /**
     * Used for resources, inflation and opening the preferences file.
     */
    private Context context;
    private List items;
    SharedPreferences preferences;
    /**
     * Pending dialog results, entry text by preference key. It starts empty and is only added to,
     * so once a key is set, the preference value is no longer read for it.
     */
    private Map textValues;
    /**
     * Pending switch states by preference key, filled by switch listeners, including changes made
     * by setChecked during binding.
     */
    private Map switchValues;


    public RecyclerviewSystemSettiingSaveButtonAdapter(Context context, List items) {
        textValues = new HashMap<>();
        switchValues = new HashMap<>();
        this.context = context;
        this.items = items;
    }

    /**
     * Shows a centered list dialog, half the screen wide, with the entries of array resource
     * array; it cannot be cancelled. The picked entry text goes into textValues under key, and the
     * row at position is rebound to show it.
     */
    private void showSelectDialog(final String key, int array, final int position) {

        String[] entries = context.getResources().getStringArray(array);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this.context, R.layout.select_dialog_item_material, entries);

        DialogPlusBuilder dialog_builder = DialogPlus.newDialog(context);
        dialog_builder.setAdapter(adapter);
        dialog_builder.setGravity(Gravity.CENTER);
        dialog_builder.setContentWidth((int) (ScreenUtils.getScreenWidth(context) / 2f));
        dialog_builder.setCancelable(false);
        dialog_builder.setOnItemClickListener(new OnItemClickListener(){
                              @Override
                              public void onItemClick(DialogPlus dialog, Object item, View view, int position_dialog) {
                                  String result = (String)((TextView) view).getText();
                                textValues.put(key,result);
                                dialog.dismiss();
                                // Rebinding this row makes bindDisplayValues read the new entry
                                // back through getStringSetting.
                                notifyItemRangeChanged(position, 1);

                            }
                          }
        );
        dialog_builder.create().show();
    }

    /**
     * 设置各个值为默认值
     */
    private void setDefaultValues(RecyclerView.ViewHolder holder, int position, int type){

        // An empty value text gets the first entry of the array matched by the title. This runs
        // last in onBindViewHolder, so it covers keys with neither a pending nor a stored value:
        // "" from preferences shows options[0].
        if (type == 2) {
            SettingInfoViewHolder siholder = (SettingInfoViewHolder) holder;
            final TextView titleView = siholder.titleView;
            final TextView valueView = siholder.valueView;

            if (titleView.getText().equals(context.getString(2131820650))) {
                String[] options = context.getResources().getStringArray(2130903044);
                if (valueView.getText().toString().equals("")){
                    valueView.setText(options[0]);
                }
            }
            //发生语言
            if (titleView.getText().equals(context.getString(2131820646))) {
                String[] options = context.getResources().getStringArray(2130903047);
                if (valueView.getText().toString().equals("")){
                    valueView.setText(options[0]);
                }
            }
            if (titleView.getText().equals(context.getString(2131820672))) {
                String[] options = context.getResources().getStringArray(2130903045);
                if (valueView.getText().toString().equals("")){
                    valueView.setText(options[0]);
                }
            }
            //号码相格出现次数
            if (titleView.getText().equals(context.getString(2131820649))) {
                String[] options = context.getResources().getStringArray(2130903042);
                if (valueView.getText().toString().equals("")){
                    valueView.setText(options[0]);
                }
            }
        }
    }

    /**
     * 绑定click_Listeners
     */
    private void bindClickListeners(RecyclerView.ViewHolder holder, final int position, int type) {
        // A click on a value row opens the dialog for the array matched by its title, passing the
        // key from the value view's tag.
        if (type == 2) {
            SettingInfoViewHolder siholder = (SettingInfoViewHolder) holder;

            final TextView titleView = siholder.titleView;
            LinearLayout rowLayout = siholder.rowLayout;
            final TextView valueView = siholder.valueView;

            rowLayout.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                        if(titleView.getText().equals(context.getString(2131820650))){
                            showSelectDialog((String) valueView.getTag(), 2130903044, position);
                        }
                        /**发生噢语言*/
                        if(titleView.getText().equals(context.getString(2131820646))){
                            showSelectDialog((String) valueView.getTag(), 2130903047, position);

                        }
                        if(titleView.getText().equals(context.getString(2131820672))){
                            showSelectDialog((String) valueView.getTag(), 2130903045, position);

                        }
                        /**号码相格出现次数*/
                        if(titleView.getText().equals(context.getString(2131820649))){
                            showSelectDialog((String) valueView.getTag(), 2130903042, position);
                        }
                }
            });

        }
        //switchButton control
        if (type == 3) {
            SwitchViewHolder switchHolder = (SwitchViewHolder) holder;

            final SwitchButton switchButton = switchHolder.switchButton;

            switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener(){

                @Override
                public void onCheckedChanged(SwitchButton view, boolean isChecked) {

                    // The tag is read at change time, so a listener left from an earlier bind
                    // records under the row's current key.
                    switchValues.put((String) switchButton.getTag(),isChecked);
                }
            });

        }


    }

    /**
     * 设置各个值为shareperence获取的值
     */
    private void bindDisplayValues(RecyclerView.ViewHolder holder, int position, int type) {

        // Shows the pending or stored text as it is, with no index mapping.
        if (type == 2) {
            TextView valueView = ((SettingInfoViewHolder) holder).valueView;
            String savedvalue = getStringSetting((String) valueView.getTag());
            valueView.setText(savedvalue);

        }

        //switchButton control
        if (type == 3) {
            // setChecked is called only when the read state differs from the switch. The change
            // then reaches switchValues through any listener already attached to this holder.
            SwitchViewHolder switchHolder = (SwitchViewHolder) holder;

            final SwitchButton switchButton = switchHolder.switchButton;
            String key = (String) switchButton.getTag();
            boolean savedboolen = getBooleanSetting(key);
            if (savedboolen){
                if (!switchButton.isChecked()){
                    switchButton.setChecked(true);
                }
            }else{
                if (switchButton.isChecked()){
                    switchButton.setChecked(false);
                }
            }

        }
    }


    /**
     * A pending value wins over preferences; a key with neither yields false.
     */
    public Boolean getBooleanSetting(String key) {
        if (switchValues.containsKey(key)) {
            return (Boolean) switchValues.get(key);
        }else{
            if (preferences == null) {
                preferences = context.getSharedPreferences("hkn6hk", Context.MODE_PRIVATE);
            }
            return preferences.getBoolean(key,false);
        }
    }

    /**
     * A pending value wins over preferences; a key with neither yields "", which setDefaultValues
     * then replaces on screen.
     */
    public String getStringSetting(String key) {
        if (textValues.containsKey(key)) {
            return (String)textValues.get(key);
        }else {
            if (preferences == null) {
                preferences = context.getSharedPreferences("hkn6hk", Context.MODE_PRIVATE);
            }
            return preferences.getString(key, "");
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Falls back to type 1 when the position is out of range, the item is not a HashMap, or it
        // lacks an Integer "type".
        int type = 1;
        try {
            HashMap map = (HashMap) items.get(position);

            type = (Integer) map.get("type");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Reads the map with no fallback, so each row must carry "title" and the tag key for its
        // type.
        HashMap map = (HashMap) items.get(position);
        int type = (Integer) map.get("type");

        if (type == 1) {
            TextViewHolder textHolder = (TextViewHolder) holder;
            textHolder.titleView.setText(map.get("title").toString());

        }
        if (type == 2) {
            SettingInfoViewHolder siholder = (SettingInfoViewHolder) holder;
            siholder.titleView.setText(map.get("title").toString());
            siholder.valueView.setTag(map.get("sub_setting_info_tag").toString());

        }
        if (type == 3) {
            SwitchViewHolder switchHolder = (SwitchViewHolder) holder;
            switchHolder.titleView.setText(map.get("title").toString());
            switchHolder.switchButton.setTag(map.get("sub_switch_button_tag").toString());
        }


        //設置各個值為savedperference值
        bindDisplayValues(holder, position, type);

        //绑定click_Listeners
        bindClickListeners(holder,position,type);

        //設置各個值為默認值
        setDefaultValues(holder,position, type);

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Types 1 to 3 each inflate their own layout resource; any other view type leaves the
        // holder null.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == 1) {
            viewHolder = new TextViewHolder(LayoutInflater.from(context).inflate(2131493040, parent, false));
        }
        if (viewType == 2) {
            viewHolder = new SettingInfoViewHolder(LayoutInflater.from(context).inflate(2131493041, parent, false));
        }
        if (viewType == 3) {
            viewHolder = new SwitchViewHolder(LayoutInflater.from(context).inflate(2131493042, parent, false));
        }

        return viewHolder;
    }


    /**
     * Header row holding only a title.
     */
    class TextViewHolder extends RecyclerView.ViewHolder  {

        TextView titleView;

        public TextViewHolder(View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(2131296766);

        }
    }

    /**
     * Value row: rowLayout takes the click, and valueView holds the preference key as its tag.
     */
    class SettingInfoViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView valueView;
        LinearLayout rowLayout;

        public SettingInfoViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(2131296766);
            valueView = (TextView) itemView.findViewById(2131296764);
            ImageView icon = (ImageView) itemView.findViewById(2131296445);
            rowLayout = (LinearLayout) itemView.findViewById(2131296767);
        }
    }

    /**
     * Switch row: the switch's tag holds the preference key.
     */
    class SwitchViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        SwitchButton switchButton;

        public SwitchViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(2131296766);
            switchButton = (SwitchButton) itemView.findViewById(2131296765);
            ImageView icon = (ImageView) itemView.findViewById(2131296445);
        }
    }


    @Override
    public void onClick(View v) {

    }
}
