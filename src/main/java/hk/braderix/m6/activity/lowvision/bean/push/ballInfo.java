/*
 * Finds the last non-zero entry in a list of drawn balls and reports its value, its index and
 * whether it sits in the final slot.
 */
package hk.braderix.m6.activity.lowvision.bean.push;

import java.util.List;

/**
 * 用于获取当前球
 */

public class ballInfo {
    int ball_num = 0;
    boolean is_special_ball;
    int positon = -1;


    /**
     * Later non-zero entries overwrite earlier ones. [5, 12, 0] gives 12 at index 1, not special,
     * while a non-zero last entry, as in [1, 2, 3], gives 3 at index 2, special. An all-zero or
     * empty list leaves ball 0 and position -1.
     */
    public static ballInfo getCurBallInfo(List<Integer> list) {
        ballInfo info =new ballInfo();
        for (int i =0;i<list.size();i++){
            if (list.get(i)!=0){
                info.setBall_num(list.get(i));
                info.setIs_special_ball(false);
                info.setPositon(i);
            }
            if (i ==list.size()-1&&list.get(i)!=0){
                info.setBall_num(list.get(i));
                info.setIs_special_ball(true);
                info.setPositon(i);
                break;
            }
        }
        return info;
    }

    public int getBall_num() {
        return ball_num;
    }

    public boolean is_special_ball() {
        return is_special_ball;
    }

    public int getPositon() {
        return positon;
    }

    public void setBall_num(int ball_num) {
        this.ball_num = ball_num;
    }

    public void setIs_special_ball(boolean is_special_ball) {
        this.is_special_ball = is_special_ball;
    }

    public void setPositon(int positon) {
        this.positon = positon;
    }
}
