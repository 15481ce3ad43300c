/*
 * Request body for a delete, made of the common RequestBaseVo fields, a public action string and a
 * delete_duo_kei_item wrapper that holds only an id list.
 */
package hk.braderix.m6.activity.lowvision.model;

import android.content.Context;

import java.util.List;

public class DeleteMyRecordDuoQiVo extends RequestBaseVo
{

    public String action;
    /**
     * The fields are public and also have accessors, so either route reads or replaces them.
     */
    public delete_duo_kei_item delete_duo_kei_item= new delete_duo_kei_item();

    public DeleteMyRecordDuoQiVo(Context context)
    {
        super(context);
    }

    public String getAction()
    {
        return action;
    }

    public delete_duo_kei_item getDelete_duo_kei_item()
    {
        return delete_duo_kei_item;
    }

    public void setAction(String action)
    {
        this.action = action;
    }

    public void setDelete_duo_kei_item(delete_duo_kei_item delete_duo_kei_item)
    {
        this.delete_duo_kei_item = delete_duo_kei_item;
    }

    public class delete_duo_kei_item
    {
        /**
         * Not initialised, so getId_list returns null until setId_list has been called.
         */
        List id_list;

        public List getId_list()
        {
            return id_list;
        }

        public void setId_list(List id_list)
        {
            this.id_list = id_list;
        }
    }
}
