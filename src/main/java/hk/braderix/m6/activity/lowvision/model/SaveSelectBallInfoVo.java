/*
 * Request body for saving picked numbers for one draw: the common RequestBaseVo fields, an action
 * string and an add_item. add_item holds a draw_kei and a typed list of input_list entries. Each
 * entry is made with newInput_List(), filled through its setters, then added, e.g.
 * vo.getAdd_item().getInput_list().add(entry).
 */
package hk.braderix.m6.activity.lowvision.model;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class SaveSelectBallInfoVo extends RequestBaseVo
{
    String action;
    /**
     * Created eagerly with an empty ArrayList inside, so entries can be added straight away
     * without any setter call.
     */
    add_item add_item = new add_item();

    public SaveSelectBallInfoVo(Context context)
    {
        super(context);
    }

    public String getAction()
    {
        return action;
    }

    public add_item getAdd_item()
    {
        return add_item;
    }

    /**
     * input_list is an inner class and needs an enclosing SaveSelectBallInfoVo; this factory binds
     * the new entry to this object so callers need not write vo.new input_list().
     */
    public input_list newInput_List()
    {
        return new input_list();
    }

    public void setAction(String action)
    {
        this.action = action;
    }

    public void setAdd_item(add_item add_item)
    {
        this.add_item = add_item;
    }


    /**
     * Every field is a String, including the is_ flags and duo_kei_over_prize; values are stored
     * exactly as given, and all start null.
     */
    public class input_list
    {
        String type;
        String input;

        String remark;

        String is_duo_kei;
        String duo_kei_over_prize;
        String is_duo_kei_over_prize;
        String is_duo_kei_jin_duo_bao;

        public String getDuo_kei_over_prize()
        {
            return duo_kei_over_prize;
        }

        public String getInput()
        {
            return input;
        }

        public String getIs_duo_kei()
        {
            return is_duo_kei;
        }

        public String getIs_duo_kei_jin_duo_bao()
        {
            return is_duo_kei_jin_duo_bao;
        }

        public String getIs_duo_kei_over_prize()
        {
            return is_duo_kei_over_prize;
        }

        public String getRemark()
        {
            return remark;
        }

        public String getType()
        {
            return type;
        }

        public void setDuo_kei_over_prize(String duo_kei_over_prize)
        {
            this.duo_kei_over_prize = duo_kei_over_prize;
        }

        public void setInput(String input)
        {
            this.input = input;
        }

        public void setIs_duo_kei(String is_duo_kei)
        {
            this.is_duo_kei = is_duo_kei;
        }

        public void setIs_duo_kei_jin_duo_bao(String is_duo_kei_jin_duo_bao)
        {
            this.is_duo_kei_jin_duo_bao = is_duo_kei_jin_duo_bao;
        }

        public void setIs_duo_kei_over_prize(String is_duo_kei_over_prize)
        {
            this.is_duo_kei_over_prize = is_duo_kei_over_prize;
        }

        public void setRemark(String remark)
        {
            this.remark = remark;
        }

        public void setType(String type)
        {
            this.type = type;
        }
    }

    public class add_item
    {
        String draw_kei;

        /**
         * Typed as List<input_list>, unlike the raw Lists in the other request types; the field
         * name matches its element type's name.
         */
        List<input_list> input_list = new ArrayList<>();

        public String getDraw_kei()
        {
            return draw_kei;
        }

        public List<input_list> getInput_list()
        {
            return input_list;
        }

        public void setDraw_kei(String draw_kei)
        {
            this.draw_kei = draw_kei;
        }

        /**
         * Replaces the whole list, so a null passed here makes getInput_list return null and later
         * adds fail.
         */
        public void setInput_list(List<input_list> input_list)
        {
            this.input_list = input_list;
        }
    }
}
