/*
 * Keeps one static KProgressHUD shared by every caller. showDim_background always replaces it with
 * a new spinning HUD on the given context at 0.5 dim. scheduleDismiss closes the current one and
 * does nothing before the first show.
 */
package hk.braderix.m6.activity.lowvision.util;

import android.content.Context;

import com.kaopiz.kprogresshud.KProgressHUD;

public class ProgressHudHelper {
    private static KProgressHUD hud;

    public static void scheduleDismiss(){
        if (hud==null){return;}
        hud.dismiss();
    }

    /**
     * The HUD is bound to the context passed here, so the latest caller's context owns it.
     */
    public static void showDim_background(Context context) {
        if (hud== null) {
            hud = KProgressHUD.create(context);
            hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
            hud.setDimAmount(0.5f);
            hud.show();
        }else {
            // A previous hud that is still showing is closed before a new one is created.
            if (hud.isShowing()) {
                hud.dismiss();
            }
            hud = KProgressHUD.create(context);
            hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
            hud.setDimAmount(0.5f);
            hud.show();
        }
    }
}
