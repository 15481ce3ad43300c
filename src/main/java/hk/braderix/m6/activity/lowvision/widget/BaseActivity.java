/*
 * Gives every screen that extends it a horizontal slide transition: opening slides in from the
 * right, and finishing slides back out to the right.
 */
package hk.braderix.m6.activity.lowvision.widget;

import android.os.Bundle;

import hk.braderix.m6.activity.lowvision.R;
import hk.braderix.m6.activity.lowvision.activity.BaseAdActivity;

public class BaseActivity extends BaseAdActivity {
    @Override
    public void finish() {
        super.finish();
        // This has to run after super.finish(), because Android applies a pending transition only
        // to the activity change that was just started or finished.
        overridePendingTransitionExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransitionEnter();
    }

    /**
     * 進入動畫
     */

    protected void overridePendingTransitionEnter() {
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }


    /**
     * 結束動畫
     */
    protected void overridePendingTransitionExit() {
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
