/*
 * Builds the localized titles and messages for draw push notifications from a game-type key and
 * the pushed result data. Each public builder fetches a format string resource and fills it with a
 * game name from getGamTypeChinese, a position word from getBallNumChinese, the draw number, or
 * the drawn balls joined by join. Game-type keys are matched exactly. An unknown key gives an
 * empty game name, or an empty title from getPushBallNumTitle, rather than an error.
 */
package hk.braderix.m6.activity.lowvision.util;

import android.content.Context;

import hk.braderix.m6.activity.lowvision.bean.push.ballInfo;
import hk.braderix.m6.obj.Hkm6ResultPushObj;

import java.util.List;

public class DrawingPushMessageUtil {

    /**
     * Describes the single ball just drawn, using the ballInfo derived from LS_ball_num. Only the
     * first two groups of game types have special-ball formats, which show just the number. In
     * every other case the zero-based position becomes a one-based ordinal: position 0 looks up
     * the word for 1, and the ball number fills the second slot.
     */
    public static String getPushBallNumTitle(Context context, String type, List<Integer> LS_ball_num ){
        String ball1Chinese = "";

        ballInfo ballInfo = hk.braderix.m6.activity.lowvision.bean.push.ballInfo.getCurBallInfo(LS_ball_num);


        // These three types share one special-ball format; WEI_LI_CHAI below differs only in which
        // special-ball format it uses.
        if( type.equals("LIU_HE_CHAI") || type.equals("DA_LE_TOU") || type.equals("DA_FU_CHAI_NEW") ) {
            if( ballInfo.is_special_ball() ){
                return String.format(context.getString(2131820855), ballInfo.getBall_num());
            } else {
                ball1Chinese = getBallNumChinese(context, ballInfo.getPositon() + 1);
                return String.format(context.getString(2131820853), ball1Chinese, ballInfo.getBall_num() );
            }
        } else if( type.equals("WEI_LI_CHAI") ) {
            if( ballInfo.is_special_ball() ){
                return  String.format(context.getString(2131820848), ballInfo.getBall_num()) ;
            } else {
                ball1Chinese = getBallNumChinese(context, ballInfo.getPositon() + 1);
                return  String.format(context.getString(2131820853), ball1Chinese, ballInfo.getBall_num() ) ;
            }
        } else if( type.equals("JIN_QI_539") || type.equals("STAR_3") || type.equals("STAR_4") ) {
            ball1Chinese = getBallNumChinese(context, ballInfo.getPositon() + 1);
            return  String.format(context.getString(2131820853), ball1Chinese, ballInfo.getBall_num() ) ;
        } else {
            return "";
        }

    }


    /**
     * The push object is not read; the title depends only on the game name.
     */
    public static String getPushDrawStartTitle(Context context, String type, Hkm6ResultPushObj hkm6ResultPushObj ){

        String chinese  =  getGamTypeChinese(type, context);

        return String.format(context.getString(2131820851), chinese );

    }


    /**
     * Fills the format with the game name and the push's draw number draw_kei.
     */
    public static String getPushDrawStartMsg(Context context, String type, Hkm6ResultPushObj hkm6ResultPushObj ){

        String chinese  =  getGamTypeChinese(type, context);

        return String.format(context.getString(2131820850), chinese, hkm6ResultPushObj.draw_kei  );

    }


    public static String getPushDrawFinishTitle(Context context, String type, Hkm6ResultPushObj hkm6ResultPushObj ){

        String chinese  =  getGamTypeChinese(type, context);

        return String.format(context.getString(2131820857), chinese, hkm6ResultPushObj.draw_kei );

    }


    /**
     * Lists the sorted result balls. For games other than the three plain-list types, the last
     * ball is set off with a plus sign: a sort_result of 1,5,9,20,33,41,7 becomes
     * 1,5,9,20,33,41+7.
     */
    public static String getPushDrawFinishMsg(Context context, String type, Hkm6ResultPushObj hkm6ResultPushObj ){


        String result = join(hkm6ResultPushObj.sort_result.toArray(),",");

        try {

            if( type.equals("JIN_QI_539") || type.equals("STAR_3") || type.equals("STAR_4") ) {
            } else {
                // The last comma is found in the already joined text. For a one-element list such
                // as 7 there is no comma, lastIndexOf returns -1 and substring throws; the catch
                // then leaves the plain joined text 7 in place.
                result = result.substring(0,result.lastIndexOf(",")) + "+" + hkm6ResultPushObj.sort_result.get( hkm6ResultPushObj.sort_result.size() -1 );
            }

        } catch (Exception e ) {
            e.printStackTrace();
            System.out.println("getPushDrawFinishMsg" + e.toString());
        }


        return String.format(context.getString(2131820856), result );

    }

    /**
     * Maps each known game-type key to its display-name resource. An unknown key gives an empty
     * name, and the calling format still runs with it.
     */
    private static String getGamTypeChinese(String gametype, Context context){

        if( gametype.equals("LIU_HE_CHAI") ) {
            return context.getString(2131821016);
        } else if( gametype.equals("DA_LE_TOU") ) {
            return context.getString(2131821013);
        } else if( gametype.equals("DA_FU_CHAI_NEW") ) {
            return context.getString(2131821012);
        } else if( gametype.equals("WEI_LI_CHAI") ) {
            return context.getString(2131821028);
        } else if( gametype.equals("JIN_QI_539") ) {
            return context.getString(2131821017);
        } else if( gametype.equals("STAR_3") ) {
            return context.getString(2131821022);
        } else if( gametype.equals("STAR_4") ) {
            return context.getString(2131821029);
        } else {
            return "";
        }
    }



    /**
     * Returns an ordinal word only for positions 1 to 9; 0, negatives and 10 or above give an
     * empty string.
     */
    private static String getBallNumChinese(Context context, int ball){

        if( ball == 1 ){
            return context.getString(2131820839);
        } else if( ball == 2 ){
            return context.getString(2131820840);
        } else if( ball == 3 ){
            return context.getString(2131820841);
        } else if( ball == 4 ){
            return context.getString(2131820842);
        } else if( ball == 5 ){
            return context.getString(2131820843);
        } else if( ball == 6 ){
            return context.getString(2131820844);
        } else if( ball == 7 ){
            return context.getString(2131820845);
        } else if( ball == 8 ){
            return context.getString(2131820846);
        } else if( ball == 9 ){
            return context.getString(2131820847);
        } else {
            return "";
        }
    }

    /**
     * A null array gives null, not an empty string; otherwise the whole array is joined.
     */
    public static String join( final Object[] array, String separator )
    {
        if( array == null )
        {
            return null;
        }
        return join(array, separator, 0, array.length);
    }


    /**
     * Joins array[startIndex] up to but not including array[endIndex], with the separator between
     * items. A null item adds nothing but keeps its separator, so {1,null,3} with "," gives
     * "1,,3". A null separator joins with nothing, and an empty or reversed range gives "". The
     * builder is presized at 16 characters per item.
     */
    public static String join( final Object[] array, String separator, final int startIndex, final int endIndex )
    {
        if( array == null )
        {
            return null;
        }
        if( separator == null )
        {
            separator = "";
        }

        final int noOfItems = endIndex - startIndex;
        if( noOfItems <= 0 )
        {
            return "";
        }

        final StringBuilder buf = new StringBuilder(noOfItems * 16 );

        for( int i = startIndex; i < endIndex; i++ )
        {
            if( i > startIndex )
            {
                buf.append(separator);
            }
            if( array[i] != null )
            {
                buf.append(array[i]);
            }
        }
        return buf.toString();
    }




    /**
     * Reads the region play setting from shared preferences, defaulting to "0". Only the value "1"
     * with a type other than LIU_HE_CHAI returns true; every other combination returns false.
     */
    public boolean Is_Yue_Gang( String type){
        SharedPreferencesUtil sharedPreferencesUtil = SharedPreferencesUtil.getInstance();
        String diquwanfa = sharedPreferencesUtil.getString("activity_system_setting_diquwanfa", "0");

        if( diquwanfa.equals("0")) {
            return false;
        } else if( diquwanfa.equals("1")){
            if( type.equals("LIU_HE_CHAI") ) {
                return false;
            } else {
                return true;
            }
        } else {
            return false ;
        }
    }




    public void SendPushDrawingData(Context context, Hkm6ResultPushObj hkm6ResultPushObj){

    }

}
