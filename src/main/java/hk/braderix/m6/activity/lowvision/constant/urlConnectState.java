/*
 * Defines 26 distinct int status codes, grouped by operation, so a receiver can switch on them
 * without two outcomes colliding; a new code must not reuse any of these values. In every group
 * that has a Success code, Success is the highest of the three, Falure is one below it and ERR two
 * below, e.g. 99999999, 99999998, 99999997 for Connect.
 */
package hk.braderix.m6.activity.lowvision.constant;

public interface urlConnectState {
    public static final int Connect_Falure = 99999998;
    public static final int Connect_ERR = 99999997;
    public static final int Connect_Success = 99999999;

    public static final int Save_Ball_info_Falure = 99999995;
    public static final int Save_Ball_info_ERR = 99999994;
    public static final int Save_Ball_info_Success = 99999996;

    public static final int Ji_Shu_Zhu_Shu_Falure = 99999992;
    public static final int Ji_Shu_Zhu_Shu_ERR = 99999991;
    public static final int Ji_Shu_Zhu_Shu_Success = 99999993;

    public static final int Myrecord_Delete_Falure = 99999989;
    public static final int Myrecord_Delete_ERR = 99999988;
    public static final int Myrecord_Delete_Success = 99999990;

    /**
     * This pair has no Success code, and ERR is one above Falure, the reverse of the other groups.
     */
    public static final int DEXE_Connect_Falure = 99999986;
    public static final int DEXE_Connect_ERR = 99999987;

    public static final int Share_words__Falure = 99999984;
    public static final int Share_words__ERR = 99999983;
    public static final int Share_words_Success = 99999985;

    public static final int Save_CongMin36_Falure = 99999981;
    public static final int Save_CongMin36_ERR = 99999980;
    public static final int Save_CongMin36_Success = 99999982;

    public static final int MyRecord_Detail_CongMin36_Falure = 99999978;
    public static final int MyRecord_Detail_CongMin36_ERR = 99999977;
    public static final int MyRecord_Detail_CongMin36_Success = 99999979;

    /**
     * These three leave the run of the others and sit at 99999937 to 99999939, still distinct from
     * every other code.
     */
    public static final int Lottie_Falure = 99999938;
    public static final int Lottie_ERR = 99999937;
    public static final int Lottie_Success = 99999939;
}
