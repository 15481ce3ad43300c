/*
 * Request body for listing saved records of one draw: the common RequestBaseVo fields, an action
 * string and a list_item holding draw_kei and draw_date.
 */
package hk.braderix.m6.activity.lowvision.model;

import android.content.Context;

public class QueryMyRecordListVo extends RequestBaseVo {

    String action;

    /**
     * Created eagerly, so getList_item() can be filled in place.
     */
    list_item list_item = new list_item();

    public QueryMyRecordListVo(Context context) {
        super(context);
    }

    public String getAction() {
        return action;
    }

    /**
     * The fully qualified return type names the same nested list_item class declared below.
     */
    public hk.braderix.m6.activity.lowvision.model.QueryMyRecordListVo.list_item getList_item() {
        return list_item;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setList_item(hk.braderix.m6.activity.lowvision.model.QueryMyRecordListVo.list_item list_item) {
        this.list_item = list_item;
    }

    public class list_item {
        /**
         * Both strings start null explicitly, which matches the default, so getDraw_kei and
         * getDraw_date return null until set.
         */
        String draw_kei = null;
        String draw_date = null;

        public String getDraw_date() {
            return draw_date;
        }

        public String getDraw_kei() {
            return draw_kei;
        }

        public void setDraw_date(String draw_date) {
            this.draw_date = draw_date;
        }

        public void setDraw_kei(String draw_kei) {
            this.draw_kei = draw_kei;
        }
    }
}
