/*
 * Plays one of several live video streams in a VideoView, with URLs taken from the stream_m3u8
 * intent extra. initStreams picks a random starting stream and builds numbered names. playStream
 * shows a buffering dialog and the loading image, loads the selected URL and reacts to prepared,
 * error and completion events. The stream label opens a chooser that changes selectedIndex and
 * replays, and touching the loading image restarts playback. controlsHidden is shared by
 * toggleControls and onBackPressed, so back first brings the action bar back before the activity
 * leaves.
 */
package hk.braderix.m6.activity.lowvision.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import c.a.a.a.j;

import hk.braderix.m6.activity.lowvision.R;
import hk.braderix.m6.activity.lowvision.widget.BaseActivity;
import hk.braderix.m6.activity.lowvision.widget.FullScreenMediaController;
import hk.braderix.utils.CollectionUtils;
import hk.braderix.utils.KLog;

import java.util.Calendar;
import java.util.List;
import java.util.Random;

public class LiveActivity extends BaseActivity
{
    Context context;
    
    TextView titleView, hintView;
    ViewGroup backButton;
    ImageView loadingView;
    TextView streamLabel;
    VideoView videoView;
    ProgressDialog  progressDialog;
    
    FullScreenMediaController mediaController;
    
    /**
     * True while the action bar is hidden; only toggleControls and initStreams change it.
     */
    boolean controlsHidden;
    
    List<String> streamUrls;
    String[] streamNames;
    /**
     * Index into both streamUrls and streamNames, which have the same length.
     */
    int selectedIndex;
    
    /**
     * Must run after bindViews, since it writes to the labels. The generator is seeded with the
     * current time and gives an index from 0 to size−1; with three URLs the names end in 1, 2 and
     * 3, and any of the three can play first. An empty list makes nextInt throw, since its bound
     * must be positive.
     */
    private void initStreams()
    {
        controlsHidden = false;
        
        streamUrls = CollectionUtils.string2stringList(getIntent().getStringExtra("stream_m3u8"));
        
        Random generator = new Random(Calendar.getInstance().getTimeInMillis());
        selectedIndex = generator.nextInt(streamUrls.size());
        streamNames = new String[streamUrls.size()];
        for(int i = 0; i < streamNames.length; i ++)
        {
            this.streamNames[i] = this.getString(R.string.stream)+" "+(i+1);
        }
        
        titleView.setText(getString(R.string.video));
        hintView.setText(getString(R.string.back_to_menu));
        
        streamLabel.setVisibility(View.VISIBLE);
        streamLabel.setText(this.streamNames[selectedIndex]);
    }
    
    private void bindListeners()
    {
        backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });
        
        // Returning false leaves the touch unconsumed; each touch event delivered here restarts
        // playback of the selected stream.
        loadingView.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                playStream();
                return false;
            }
        });
        
        streamLabel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                DialogInterface.OnClickListener selectListener = new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // Choosing the stream already selected only closes the chooser.
                        if (selectedIndex != which)
                        {
                            selectedIndex = which;
                            playStream();
                        }
                        dialog.dismiss();
                    }
                };
                
                AlertDialog.Builder builder = new AlertDialog.Builder(LiveActivity.this.context, R.style.AlertDialogTheme);
                builder.setSingleChoiceItems(streamNames, selectedIndex, selectListener);
                builder.show();
            }
        });
    }
    
    private void bindViews()
    {
        titleView = findViewById(R.id.titleLabel);
        backButton = findViewById(R.id.backButton);
        hintView = findViewById(R.id.footerLabel);
        streamLabel = findViewById(R.id.streamLabel);
        loadingView = findViewById(R.id.loadingView);
        videoView = findViewById(R.id.videoView);
        
        
        // The controller is anchored to the video view so that its controls show over it.
        mediaController = new FullScreenMediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
    }
    
    
    /**
     * Every call shows a new cancelable buffering dialog, stops what was playing and sets fresh
     * listeners; cancelling the dialog stops playback. The listeners null progressDialog once they
     * dismiss it, so later events don't dismiss it again.
     */
    private void playStream()
    {
        loadingView.setVisibility(View.VISIBLE);
        
        DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener()
        {
            @Override
            public void onCancel(DialogInterface dialog)
            {
                stopPlayback();
            }
        };
        
        progressDialog = new ProgressDialog(this, R.style.AlertDialogTheme);
        progressDialog.setMessage(getString(R.string.buffering));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(cancelListener);
        progressDialog.show();
        
        // Any error from stopping the previous stream is ignored so the new one still loads.
        try {videoView.stopPlayback();} catch (Exception e) {}
        streamLabel.setText(streamNames[selectedIndex]);
        try
        {
            // A failure to parse or set the URI is only logged.
            Uri uri = Uri.parse(streamUrls.get(selectedIndex));
            videoView.setVideoURI(uri);
        }
        catch(Exception e)
        {
            KLog.e("videoView error", e);
        }
        videoView.requestFocus();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
        {
            @Override
            public void onPrepared(MediaPlayer mp)
            {
                // Once the stream is ready, the loading image is hidden and playback starts.
                loadingView.setVisibility(View.GONE);
                if (progressDialog != null)
                {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                videoView.start();
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener()
        {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra)
            {
                // The loading image is shown again so that touching it can retry this stream, and
                // an alert says the stream isn't available.
                loadingView.setVisibility(View.VISIBLE);
                if (progressDialog != null)
                {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
    
                try {videoView.stopPlayback();} catch (Exception e) {}
    
                AlertDialog.Builder builder = new AlertDialog.Builder(LiveActivity.this.context, R.style.AlertDialogTheme);
                builder.setMessage(R.string.video_stream_is_not_available_now);
                builder.setTitle(LiveActivity.this.context.getString(R.string.video_stream_error));
                builder.setCancelable(true);
                builder.setPositiveButton(LiveActivity.this.context.getString(R.string.Close), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                    }
                });
                builder.show();
                
                return false;
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
        {
            @Override
            public void onCompletion(MediaPlayer mp)
            {
                if (progressDialog != null)
                {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
    
                // A finished stream is stopped; the loading image is left as it was.
                try {videoView.stopPlayback();} catch (Exception e) {}
            }
        });
    }
    
    private void stopPlayback()
    {
        try
        {
            if (videoView != null) videoView.stopPlayback();
        }
        catch (Exception e)
        {
        
        }
    }
    
    public boolean isControlsHidden()
    {
        return this.controlsHidden;
    }
    
    /**
     * Shows the action bar if it was hidden and hides it otherwise, flips the flag to match, then
     * asks the media controller to refresh its own views.
     */
    public void toggleControls()
    {
        if (this.controlsHidden)
        {
            this.getSupportActionBar().show();
        }
        else
        {
            this.getSupportActionBar().hide();
        }
        
        controlsHidden = !controlsHidden;
        mediaController.updateviewUI();
    }
    
    @Override
    public void onBackPressed()
    {
        // With controls hidden, back only restores them and stays on this screen.
        if (controlsHidden)
        {
            toggleControls();
        }
        else
        {
            // Playback stops before the activity leaves.
            stopPlayback();
            j.g(1L);
    
            super.onBackPressed();
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
        
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        context = this;
        
        bindViews();
        // Runs after bindViews, whose labels it fills, and before playStream, which needs
        // streamUrls and selectedIndex.
        initStreams();
        bindListeners();
        
        playStream();
    }
    
    @Override
    protected void onDestroy()
    {
        // Dismisses any buffering dialog still showing so it does not outlive the activity.
        if (progressDialog != null) progressDialog.dismiss();
        stopPlayback();
        super.onDestroy();
    }
}
