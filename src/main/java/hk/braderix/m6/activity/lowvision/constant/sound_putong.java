/*
 * Declares sound_ball_num as an empty array, so any index into it throws.
 */
package hk.braderix.m6.activity.lowvision.constant;

public interface sound_putong {
    public static final int[] sound_ball_num = {
    };
}
