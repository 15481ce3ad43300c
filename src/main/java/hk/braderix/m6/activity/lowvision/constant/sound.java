/*
 * Holds three parallel sets of fixed int tables, one each for the prefixes guangdong, putong and
 * mingnan/minnan, and every set has the same shape. Each set has a 10-entry year table, a 12-entry
 * month table, a 31-entry day table, a 49-entry haoma table and six single-entry tables (result,
 * order, small2big, raw_order, next_draw, special). Because the sets match name for name and
 * length for length, code that switches between prefixes can use the same index in each. Nothing
 * here is computed; the arrays are only read.
 */
package hk.braderix.m6.activity.lowvision.constant;

/**
 * As interface fields these arrays are implicitly public, static and final, but final fixes only
 * the reference, so writing to an element changes the table for every reader in the process.
 */
public interface sound {
    /**
     * Ten entries in ascending order, so valid indexes are 0 to 9; the putong and mingnan year
     * tables have the same length.
     */
    public static final int[] sound_guangdong_date_year = {
            2131755105,
            2131755106,
            2131755107,
            2131755108,
            2131755109,
            2131755110,
            2131755111,
            2131755112,
            2131755113,
            2131755114
    };
    /**
     * Twelve entries in ascending order at indexes 0 to 11, the same length as the other two month
     * tables.
     */
    public static final int[] sound_guangdong_date_month = {
            2131755089,
            2131755090,
            2131755091,
            2131755092,
            2131755093,
            2131755094,
            2131755095,
            2131755096,
            2131755097,
            2131755098,
            2131755099,
            2131755100
    };
    /**
     * 31 entries at indexes 0 to 30; reading index 31 throws ArrayIndexOutOfBoundsException, so
     * any value used as an index has to stay below the length.
     */
    public static final int[] sound_guangdong_date_day = {
            2131755058,
            2131755059,
            2131755060,
            2131755061,
            2131755062,
            2131755063,
            2131755064,
            2131755065,
            2131755066,
            2131755067,
            2131755068,
            2131755069,
            2131755070,
            2131755071,
            2131755072,
            2131755073,
            2131755074,
            2131755075,
            2131755076,
            2131755077,
            2131755078,
            2131755079,
            2131755080,
            2131755081,
            2131755082,
            2131755083,
            2131755084,
            2131755085,
            2131755086,
            2131755087,
            2131755088
    };
    /**
     * Single-entry tables like this one can only be read at index 0; any other index throws.
     */
    public static final int[] sound_guangdong_draw_result = {
            2131755008
    };
    /**
     * Unlike the date tables, these 49 values are not in ascending order: positions 0 to 4 step by
     * 11 (2131755009, 2131755020, 2131755031, 2131755042, 2131755053), positions 5 to 8 run on
     * from 2131755054, and position 9 drops back to 2131755010. Each position is its own pairing,
     * so the table cannot be rebuilt by counting up from the first value.
     */
    public static final int[] sound_guangdong_draw_haoma = {    //01-49
            2131755009,
            2131755020,
            2131755031,
            2131755042,
            2131755053,
            2131755054,
            2131755055,
            2131755056,
            2131755057,
            2131755010,
            2131755011,
            2131755012,
            2131755013,
            2131755014,
            2131755015,
            2131755016,
            2131755017,
            2131755018,
            2131755019,
            2131755021,
            2131755022,
            2131755023,
            2131755024,
            2131755025,
            2131755026,
            2131755027,
            2131755028,
            2131755029,
            2131755030,
            2131755032,
            2131755033,
            2131755034,
            2131755035,
            2131755036,
            2131755037,
            2131755038,
            2131755039,
            2131755040,
            2131755041,
            2131755043,
            2131755044,
            2131755045,
            2131755046,
            2131755047,
            2131755048,
            2131755049,
            2131755050,
            2131755051,
            2131755052
    };
    /**
     * Holds the same value as sound_guangdong_draw_raw_order, so both names read alike; they are
     * still separate arrays, and changing one leaves the other as it was.
     */
    public static final int[] sound_guangdong_draw_order = {
            2131755102
    };
    public static final int[] sound_guangdong_draw_small2big = {
            2131755103
    };
    public static final int[] sound_guangdong_draw_raw_order = {
            2131755102
    };
    public static final int[] sound_guangdong_draw_next_draw = {
            2131755101
    };
    public static final int[] sound_guangdong_draw_special = {
            2131755104
    };

    /**
     * Same 10-entry layout as the guangdong year table, with its own values.
     */
    public static final int[] sound_putong_date_year = {
            2131755321,
            2131755322,
            2131755323,
            2131755324,
            2131755325,
            2131755326,
            2131755327,
            2131755328,
            2131755329,
            2131755330
    };

    public static final int[] sound_putong_date_month = {
            2131755303,
            2131755304,
            2131755305,
            2131755306,
            2131755307,
            2131755308,
            2131755309,
            2131755310,
            2131755311,
            2131755312,
            2131755313,
            2131755314
    };
    /**
     * 31 entries at indexes 0 to 30, kept the same length as the other two day tables.
     */
    public static final int[] sound_putong_date_day = {
            2131755165,
            2131755166,
            2131755167,
            2131755168,
            2131755169,
            2131755170,
            2131755171,
            2131755172,
            2131755173,
            2131755174,
            2131755175,
            2131755176,
            2131755177,
            2131755178,
            2131755179,
            2131755180,
            2131755181,
            2131755182,
            2131755183,
            2131755184,
            2131755185,
            2131755186,
            2131755187,
            2131755188,
            2131755189,
            2131755190,
            2131755191,
            2131755192,
            2131755193,
            2131755194,
            2131755195
    };
    public static final int[] sound_putong_draw_result = {
            2131755115
    };
    /**
     * Same non-ascending layout as the guangdong haoma table: each entry is 107 above the
     * guangdong entry at the same position (2131755009 becomes 2131755116, 2131755052 becomes
     * 2131755159), so the two tables line up position by position.
     */
    public static final int[] sound_putong_draw_haoma = {    //01-49
            2131755116,
            2131755127,
            2131755138,
            2131755149,
            2131755160,
            2131755161,
            2131755162,
            2131755163,
            2131755164,
            2131755117,
            2131755118,
            2131755119,
            2131755120,
            2131755121,
            2131755122,
            2131755123,
            2131755124,
            2131755125,
            2131755126,
            2131755128,
            2131755129,
            2131755130,
            2131755131,
            2131755132,
            2131755133,
            2131755134,
            2131755135,
            2131755136,
            2131755137,
            2131755139,
            2131755140,
            2131755141,
            2131755142,
            2131755143,
            2131755144,
            2131755145,
            2131755146,
            2131755147,
            2131755148,
            2131755150,
            2131755151,
            2131755152,
            2131755153,
            2131755154,
            2131755155,
            2131755156,
            2131755157,
            2131755158,
            2131755159
    };
    /**
     * Holds the same value as sound_putong_draw_raw_order, as in the guangdong set.
     */
    public static final int[] sound_putong_draw_order = {
            2131755318
    };
    public static final int[] sound_putong_draw_small2big = {
            2131755319
    };
    public static final int[] sound_putong_draw_raw_order = {
            2131755318
    };
    public static final int[] sound_putong_draw_next_draw = {
            2131755316
    };
    public static final int[] sound_putong_draw_special = {
            2131755320
    };


    /**
     * The year and month tables of this set are named with mingnan and the rest with minnan, so a
     * search for one spelling finds only part of the set.
     */
    public static final int[] sound_mingnan_date_year = {
            2131755293,
            2131755294,
            2131755295,
            2131755296,
            2131755297,
            2131755298,
            2131755299,
            2131755300,
            2131755301,
            2131755302
    };
    public static final int[] sound_mingnan_date_month = {
            2131755277,
            2131755278,
            2131755279,
            2131755280,
            2131755281,
            2131755282,
            2131755283,
            2131755284,
            2131755285,
            2131755286,
            2131755287,
            2131755288
    };
    /**
     * 31 entries at indexes 0 to 30, the same length as the guangdong and putong day tables.
     */
    public static final int[] sound_minnan_date_day = {
            2131755246,
            2131755247,
            2131755248,
            2131755249,
            2131755250,
            2131755251,
            2131755252,
            2131755253,
            2131755254,
            2131755255,
            2131755256,
            2131755257,
            2131755258,
            2131755259,
            2131755260,
            2131755261,
            2131755262,
            2131755263,
            2131755264,
            2131755265,
            2131755266,
            2131755267,
            2131755268,
            2131755269,
            2131755270,
            2131755271,
            2131755272,
            2131755273,
            2131755274,
            2131755275,
            2131755276
    };
    public static final int[] sound_minnan_draw_result = {
            2131755196
    };
    /**
     * Same ordering pattern as the other two haoma tables: each entry is 188 above the guangdong
     * entry at the same position (2131755009 becomes 2131755197).
     */
    public static final int[] sound_minnan_draw_haoma = {    //01-49
            2131755197,
            2131755208,
            2131755219,
            2131755230,
            2131755241,
            2131755242,
            2131755243,
            2131755244,
            2131755245,
            2131755198,
            2131755199,
            2131755200,
            2131755201,
            2131755202,
            2131755203,
            2131755204,
            2131755205,
            2131755206,
            2131755207,
            2131755209,
            2131755210,
            2131755211,
            2131755212,
            2131755213,
            2131755214,
            2131755215,
            2131755216,
            2131755217,
            2131755218,
            2131755220,
            2131755221,
            2131755222,
            2131755223,
            2131755224,
            2131755225,
            2131755226,
            2131755227,
            2131755228,
            2131755229,
            2131755231,
            2131755232,
            2131755233,
            2131755234,
            2131755235,
            2131755236,
            2131755237,
            2131755238,
            2131755239,
            2131755240
    };
    /**
     * Same value as sound_minnan_draw_raw_order, matching the pairing in the other two sets.
     */
    public static final int[] sound_minnan_draw_order = {
            2131755290
    };
    public static final int[] sound_minnan_draw_small2big = {
            2131755291
    };
    public static final int[] sound_minnan_draw_raw_order = {
            2131755290
    };
    public static final int[] sound_minnan_draw_next_draw = {
            2131755289
    };
    public static final int[] sound_minnan_draw_special = {
            2131755292
    };
}
