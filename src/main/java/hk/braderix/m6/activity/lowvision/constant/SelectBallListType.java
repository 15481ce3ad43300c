/*
 * Six list-type codes from 0xff01 to 0xff06: three base types and a detail variant of each.
 */
package hk.braderix.m6.activity.lowvision.constant;

public interface SelectBallListType {


    int TYPE_DanShi =0xff01;
    int TYPE_FuShi = 0xff02;
    int TYPE_DanTuo = 0xff03;
    int TYPE_DanShi_Detail = 0xff04;
    int TYPE_FuShi_Detail = 0xff05;
    int TYPE__DanTuo_Detail = 0xff06;
}
