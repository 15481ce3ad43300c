/*
 * Launch screen: records a start time if none is set, then after 300 ms opens MainActivity with a
 * custom transition and finishes, so back does not return here.
 */
package hk.braderix.m6.activity.lowvision.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.ads.sdk.helper.LaunchTimer;

import hk.braderix.m6.activity.lowvision.R;

public class NaviPageActivity extends AppCompatActivity {

	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_navi_page);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		context = this;
		
		long curStart = LaunchTimer.getStartTime();
		// A start time of 0 means none was recorded yet, so an existing start time is kept.
		if (curStart == 0) {
			LaunchTimer.markStart();
		} 

		new Handler().postDelayed(new Runnable() {
			public void run() {
				Intent mainIntent = new Intent(context, MainActivity.class);
				startActivity(mainIntent);
				overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
				finish();
				
			}
		}, 300);
	}
}
