/*
 * Decodes one binary draw packet from a ByteBuffer into a DrawDataSocketVo. Byte 0 is the game
 * type, bytes 1 to 4 a big-endian seconds count, byte 5 the countdown, and bytes 6 onward the
 * drawn numbers. Each field is read only if the buffer's limit reaches it, so a short packet
 * yields a partly filled object, and any exception yields null.
 */
package hk.braderix.m6.activity.lowvision.socket.cim.convert;

import android.annotation.SuppressLint;

import hk.braderix.m6.activity.lowvision.socket.cim.model.DrawDataSocketVo;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class DrawDataConveter {

    /**
     * Reads four bytes from offset as a big-endian int, masking each so sign extension stays out
     * of higher bits; bytes 00 00 01 02 give 258.
     */
    public static int bytesToInt(byte[] bytes, int offset){
        int int1 = 0;
        int int2 = 0;
        int int3 = 0;
        int int4 = 0;
            int1 = (bytes[3 + offset] & 0xff);
            int2 = ((bytes[2 + offset] << 8) & 0xff00);
            int3 = ((bytes[1 + offset] << 16) & 0xff0000);
            int4 = ((bytes[0 + offset] << 24) & 0xff000000);

        return int1|int2|int3|int4;

    }
    @SuppressLint("LongLogTag")
    public static DrawDataSocketVo change2DrawDataSocketVo(ByteBuffer byteBuffer){
        try {
            DrawDataSocketVo vo = new DrawDataSocketVo();
            if (0 <= byteBuffer.limit() -1) {
                int gameType = (byteBuffer.get(0) & 0xFF);
                vo.setGameType(gameType);
            }

            if (4 <= byteBuffer.limit() -1) {
                int timestamp = bytesToInt(byteBuffer.array(),1);
                // The long literal keeps the multiplication out of int range; 1000 seconds gives
                // 1000999 milliseconds.
                vo.setTimestamp(Long.valueOf(timestamp * 1000l) + 999l);
            }


            if (5 <= byteBuffer.limit() -1) {
                int time2draw = (byteBuffer.get(5) & 0xFF);
                // 255 becomes -1, which the result converter reads as a finished draw.
                if(time2draw==255){
                    time2draw = -1;
                }
                vo.setTime2Draw(time2draw);
            }


            // Needs at least 14 bytes; each game type stops after its count (7, 5, 8, 3 or 4) and
            // other types read to the limit.
            if (13 <= byteBuffer.limit() -1) {
                List<Integer> DrawResult = new ArrayList<>();
                for (int i = 6; i < byteBuffer.limit(); i++) {
                    if (vo.getGameType().equals("LIU_HE_CHAI") && i - 6 >= 7) {
                        break;
                    }
                    if (vo.getGameType().equals("DA_LE_TOU") && i - 6 >= 7) {
                        break;
                    }

                    if (vo.getGameType().equals("WEI_LI_CHAI") && i - 6 >= 7) {
                        break;
                    }
                    if (vo.getGameType().equals("JIN_QI_539") && i - 6 >= 5) {
                        break;
                    }

                    if (vo.getGameType().equals("DA_FU_CHAI_NEW") && i - 6 >= 8) {
                        break;
                    }
                    if (vo.getGameType().equals("STAR_3") && i - 6 >= 3) {
                        break;
                    }
                    if (vo.getGameType().equals("STAR_4") && i - 6 >= 4) {
                        break;
                    }

                    int ball = (byteBuffer.get(i) & 0xFF);
                    DrawResult.add(ball);

                }
                vo.setDrawResult(DrawResult);
            }

            return vo;
        }catch (Exception e){
            System.out.println("DrawDataConveter"+"+change2DrawDataSocketVo"+e.toString());
            e.printStackTrace();
        }
        return null;
    }
}
