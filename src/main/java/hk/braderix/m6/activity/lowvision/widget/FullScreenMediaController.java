/*
 * Adds one image button at the right edge of the standard media controller, and a click on it asks
 * the owning live screen to toggle its controls. The button's icon follows whether that screen
 * reports its controls as hidden. The button is created only inside setAnchorView, so updateviewUI
 * needs setAnchorView to have run first.
 */
package hk.braderix.m6.activity.lowvision.widget;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.MediaController;

import hk.braderix.m6.activity.lowvision.activity.LiveActivity;

public class FullScreenMediaController extends MediaController {
    private ImageButton fullScreen;
    private LiveActivity liveActivity;

    public FullScreenMediaController(LiveActivity liveActivity) {
        super(liveActivity);
        this.liveActivity = liveActivity;
    }

    @Override
    public void setAnchorView(View view) {
        super.setAnchorView(view);
        fullScreen = new ImageButton(super.getContext());

        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        frameParams.gravity = Gravity.RIGHT;
        // This margin is in raw pixels, not dp.
        frameParams.rightMargin = 20;

        addView(fullScreen, frameParams);

        // Sets the icon for the current state before any click happens.
        updateviewUI();

        fullScreen.setOnClickListener(new OnClickListener() {
           @Override
            public void onClick(View view){
               liveActivity.toggleControls();
           }
        });

    }

    /**
     * Chooses one of two fixed drawable resource ids from the activity's hidden-controls state.
     * The click listener does not call this, so the icon changes only when other code calls it.
     */
    public void updateviewUI(){
        if(liveActivity.isControlsHidden()){
            fullScreen.setImageResource(2131231023);
        }else {
            fullScreen.setImageResource(2131231022);
        }
    }
}
