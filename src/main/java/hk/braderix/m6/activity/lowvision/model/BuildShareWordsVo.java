/*
 * Request body for building share text, carrying every device and app field from RequestBaseVo
 * plus an action string and a nested share_item. share_item holds a draw_kei string and two
 * untyped Lists that start as empty ArrayLists.
 */
package hk.braderix.m6.activity.lowvision.model;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 生成分享文字
 */
public class BuildShareWordsVo extends RequestBaseVo
{
    String action;
    /**
     * Created eagerly, so callers can fill it through getShare_item() without a null check; the
     * field shares its type's name, and Java tells the two apart by context.
     */
    share_item share_item = new share_item();

    public BuildShareWordsVo(Context context)
    {
        super(context);
    }

    public String getAction()
    {
        return action;
    }

    public share_item getShare_item()
    {
        return share_item;
    }

    public void setAction(String action)
    {
        this.action = action;
    }

    public void setShare_item(share_item share_item)
    {
        this.share_item = share_item;
    }


    /**
     * Inner, non-static class: an instance needs an enclosing BuildShareWordsVo, which the field
     * initialiser above supplies.
     */
    public class share_item
    {
        String draw_kei;
        /**
         * Raw Lists accept any element type; nothing here checks what the ids are.
         */
        List id_list = new ArrayList();
        List smart36_parent_id_list = new ArrayList();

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
