/*
 * Gives each subclass activity a slide-in animation when it opens and a reverse slide when it
 * finishes, by calling overridePendingTransition right after onCreate and finish.
 */
package hk.braderix.m6.activity.lowvision.activity;

import android.os.Bundle;

import hk.braderix.m6.activity.lowvision.R;

public class BaseActivity extends BaseAdActivity {

    @Override
    public void finish() {
        super.finish();
        // overridePendingTransition only takes effect straight after finish() or startActivity, so
        // this has to follow super.finish().
        exitTransition();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        enterTransition();

    }

    protected void enterTransition() {
        overridePendingTransition(R.anim.activity_slide_enter, R.anim.activity_slide_exit);
    }

    protected void exitTransition() {
        overridePendingTransition(R.anim.activity_slide_back_enter, R.anim.activity_slide_back_exit);
    }

}
