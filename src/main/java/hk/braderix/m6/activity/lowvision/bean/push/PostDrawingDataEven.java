/*
 * Holds a single package-visible type string, initialised to empty.
 */
package hk.braderix.m6.activity.lowvision.bean.push;

/**
 *
 * 发送开奖数据
 */

public class PostDrawingDataEven {
    String type = "";
}
