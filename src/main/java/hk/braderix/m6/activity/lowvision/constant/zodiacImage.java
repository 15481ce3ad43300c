/*
 * Holds two parallel 13-entry int arrays, zodiac_image_j and zodiac_image, both indexed 0 to 12.
 */
package hk.braderix.m6.activity.lowvision.constant;

public interface zodiacImage {
    /**
     * Only the last position holds the same value in both arrays, 2131231219; the other twelve
     * pairs differ, so each position has to be edited in both tables separately.
     */
    public static final int[] zodiac_image_j = {
            2131231221,
            2131231166,
            2131231019,
            2131231257,
            2131231058,
            2131231218,
            2131231061,
            2131231421,
            2131231016,
            2131231035,
            2131231190,
            2131231426,
            2131231219
    };
    public static final int[] zodiac_image = {
            2131231220,
            2131231165,
            2131231018,
            2131231258,
            2131230876,
            2131231217,
            2131231060,
            2131231420,
            2131231015,
            2131231034,
            2131231189,
            2131231425,
            2131231219
    };
}
