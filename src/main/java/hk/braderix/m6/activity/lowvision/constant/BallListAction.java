/*
 * Action codes for a ball list, numbered 0xff01 to 0xff07. The same values also appear in PlayType
 * and SelectBallListType, so each set has meaning only in its own context.
 */
package hk.braderix.m6.activity.lowvision.constant;

public interface BallListAction {
    /**
     *对这个球进行操作
     * */
    int Delete_item = 0xff01;
    /**
     *对这个号码进行操作
     * */
    int Delete_num = 0xff02;
    /**
     *对这个设胆状态进行操作
     * */
    int Delete_num_dan = 0xff03;
    /**
     *对这个设胶状态进行操作
     * */
    int Delete_num_jiao = 0xff04;

    /**
     * 设为胆
     * */
    int Set_state_dan = 0xff05;
    /**
     * 设为胶
     * */
    int Set_state_jiao = 0xff06;

    /**
     * 收起键盘
     * */
    int coll_keyboard = 0xff07;
}
