/*
 * Request body holding an action string and a calculate_item with an input string and a type
 * string, alongside the common RequestBaseVo fields.
 */
package hk.braderix.m6.activity.lowvision.model;

import android.content.Context;

public class JiShuanZhuShuVo extends RequestBaseVo
{

    String action;
    /**
     * Created eagerly so getCalculate_item() is never null unless a caller passes null to the
     * setter.
     */
    calculate_item calculate_item = new calculate_item();

    public JiShuanZhuShuVo(Context context)
    {
        super(context);
    }

    public String getAction()
    {
        return action;
    }

    public calculate_item getCalculate_item()
    {
        return calculate_item;
    }

    public void setAction(String action)
    {
        this.action = action;
    }

    public void setCalculate_item(calculate_item calculate_item)
    {
        this.calculate_item = calculate_item;
    }


    public class calculate_item
    {

        /**
         * Both strings start null and are stored as given; nothing here parses or validates them.
         */
        String input;
        String type;

        public String getInput()
        {
            return input;
        }

        public String getType()
        {
            return type;
        }

        public void setInput(String input)
        {
            this.input = input;
        }

        public void setType(String type)
        {
            this.type = type;
        }
    }
}
