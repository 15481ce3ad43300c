/*
 * Request body for a delete that names a draw_kei and two id lists inside a delete_dan_kei_item
 * wrapper, on top of the common RequestBaseVo fields and a public action string.
 */
package hk.braderix.m6.activity.lowvision.model;

import android.content.Context;

import java.util.List;

public class DeleteMyRecordVo extends RequestBaseVo
{

    public String action;
    /**
     * The wrapper is created eagerly, but its contents are not: all three of its fields start
     * null.
     */
    public delete_dan_kei_item delete_dan_kei_item= new delete_dan_kei_item();

    public DeleteMyRecordVo(Context context)
    {
        super(context);
    }

    public String getAction()
    {
        return action;
    }

    public delete_dan_kei_item getDelete_dan_kei_item()
    {
        return delete_dan_kei_item;
    }

    public void setAction(String action)
    {
        this.action = action;
    }

    public void setDelete_dan_kei_item(delete_dan_kei_item delete_dan_kei_item)
    {
        this.delete_dan_kei_item = delete_dan_kei_item;
    }

    public class delete_dan_kei_item
    {
        String draw_kei;
        /**
         * Unlike share_item in BuildShareWordsVo, where the same two lists start as empty
         * ArrayLists, these start null. getId_list and getSmart36_parent_id_list therefore return
         * null until the setters run.
         */
        List id_list;
        List smart36_parent_id_list;

        public String getDraw_kei()
        {
            return draw_kei;
        }

        public List getId_list()
        {
            return id_list;
        }

        public List getSmart36_parent_id_list()
        {
            return smart36_parent_id_list;
        }

        public void setDraw_kei(String draw_kei)
        {
            this.draw_kei = draw_kei;
        }

        public void setId_list(List id_list)
        {
            this.id_list = id_list;
        }

        public void setSmart36_parent_id_list(List smart36_parent_id_list)
        {
            this.smart36_parent_id_list = smart36_parent_id_list;
        }
    }
}
