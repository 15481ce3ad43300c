/*
 * Holds one six-entry int array, wuxing_image, with valid indexes 0 to 5.
 */
package hk.braderix.m6.activity.lowvision.constant;

public interface wuxingImage {
    public static final int[] wuxing_image = {
            2131231039,
            2131231111,
            2131231223,
            2131231021,
            2131231256,
            2131231416
    };
}
