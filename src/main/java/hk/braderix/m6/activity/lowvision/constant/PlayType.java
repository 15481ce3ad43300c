/*
 * Seven play-type codes numbered consecutively from 0xff01 to 0xff07. As interface fields they are
 * implicitly public, static and final, so any class can read them as compile-time constants.
 */
package hk.braderix.m6.activity.lowvision.constant;

public interface PlayType {
    /**
     * 单式
     * */
    int Play_TYPE_DanShi = 0xff01;
    /**
     * 复式
     * */
    int Play_TTYPE_FuShi = 0xff02;
    /**
     * 胆拖
     * */
    int Play_TTYPE_DanTuo = 0xff03;
    /**
     * 心水
     * */
    int Play_TYPE_XinShui = 0xff04;

    /**
     * 重号
     * */
    int Play_TYPE_ChongMin = 0xff05;

    /**
     * 重号加
     * */
    int Play_TYPE_ChongMin_Brad_Jia = 0xff06;

    /**
     * 重号减
     * */
    int Play_TYPE_ChongMin_Brad_Jian = 0xff07;
}
