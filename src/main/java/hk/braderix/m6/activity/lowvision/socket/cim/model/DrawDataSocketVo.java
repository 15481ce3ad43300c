/*
 * Serializable value object for one draw update: a game type, a countdown, a timestamp and the
 * latest winning numbers, with getters, setters and a toString for logging. The game type is
 * stored as a string but is set from an integer code.
 */
package hk.braderix.m6.activity.lowvision.socket.cim.model;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName: DrawDataSocketVo
 * @Description: 傳入參數類
 */
public class DrawDataSocketVo implements Serializable {

    private static final long serialVersionUID = 1L;

    // 類型
    String GameType;
    // 倒计时
    int Time2Draw;
    // 時間戳
    Long Timestamp;
    // 最近一期開獎號碼
    List<Integer> DrawResult;

    public List<Integer> getDrawResult() {
        return DrawResult;
    }

    public String getGameType() {
        return GameType;
    }

    public int getTime2Draw() {
        return Time2Draw;
    }

    public Long getTimestamp() {
        return Timestamp;
    }

    public void setDrawResult(List drawResult) {
        DrawResult = drawResult;
    }

    /**
     * Maps codes 1 to 7 onto fixed type strings; for example, 6 gives "STAR_3" and 7 gives
     * "STAR_4". Any other code leaves GameType unchanged, so it stays null if no valid code was
     * ever set.
     */
    public void setGameType(int gameType) {


        if (gameType == 1) {
            GameType = "LIU_HE_CHAI";
        }//六合彩
        else if (gameType == 2) {
            GameType = "JIN_QI_539";
        }//金财
        else if (gameType == 3) {
            GameType = "DA_LE_TOU";
        }//大乐透
        else if (gameType == 4) {
            GameType = "WEI_LI_CHAI";
        }//威力彩
        else if (gameType == 5) {
            GameType = "DA_FU_CHAI_NEW";
        }//大福彩
        else if (gameType == 6) {
            GameType = "STAR_3";
        }//三星彩
        else if (gameType == 7) {
            GameType = "STAR_4";
        }//四星彩
    }

    public void setTime2Draw(int time2Draw) {
        Time2Draw = time2Draw;
    }

    public void setTimestamp(Long timestamp) {
        Timestamp = timestamp;
    }

    /**
     * GameType is printed in single quotes, and the number list is printed through its own
     * toString.
     */
    @Override
    public String toString() {
        return "DrawDataSocketVo{" +
                "GameType='" + GameType + '\'' +
                ", Time2Draw=" + Time2Draw +
                ", Timestamp=" + Timestamp +
                ", DrawResult=" + DrawResult +
                '}';
    }
}
