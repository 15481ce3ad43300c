/*
 * Shows the latest draw result for this screen from the JSON cached under "DXAX" in the "hkn6hk"
 * preferences: ball, shengxiao, wuxing and taihao images, prize and bet texts, a countdown image
 * and an animated logo. onCreate makes the MediaPlayer, onCreateView inflates the layout, and
 * onActivityCreated reads the saved sort type, binds the views, wires the click handlers, loads
 * data once, registers two broadcast receivers and starts a 300 ms frame loop. Each draw-status
 * broadcast reruns setData and updateViewWhenDrawEnd, forwards the seconds-to-draw to
 * countdownHandler and may queue number sounds for playSounds. The fields sort_type_yx, timerRun,
 * hasErrorData, soundIndex and the view references are shared by all these paths, and onDestroy
 * tears down what onActivityCreated set up.
 */
package hk.braderix.m6.activity.lowvision.fragment;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import hk.braderix.m6.activity.lowvision.R;
import hk.braderix.m6.activity.lowvision.constant.ballImage;
import hk.braderix.m6.activity.lowvision.constant.ballImage_taihao;
import hk.braderix.m6.activity.lowvision.constant.drawingImage;
import hk.braderix.m6.activity.lowvision.constant.sound;
import hk.braderix.m6.activity.lowvision.constant.urlConnectState;
import hk.braderix.m6.activity.lowvision.constant.wuxingImage;
import hk.braderix.m6.activity.lowvision.constant.zodiacImage;
import hk.braderix.m6.activity.lowvision.server.SpeakerService;
import hk.braderix.m6.activity.lowvision.util.LanguageUtil;
import hk.braderix.m6.activity.lowvision.util.LoaclVersionUtil;
import hk.braderix.m6.activity.lowvision.util.ProgressHudHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * The image arrays used unqualified below (ballImage_image, wuxing_image, zodiac_image,
 * zodiac_image_j, ballImage_taihao_image) are not declared in this class and come from the
 * implemented interfaces; onClick serves the two sort radio buttons and the volume button.
 */
public class HomePageFragment extends Fragment implements zodiacImage,
		View.OnClickListener, ballImage, wuxingImage, ballImage_taihao

{
	TextView drawTimeText, nextDuoBaoBetText, duobaoPrizeText,
			exptecDuoBaoText, teWeiText;

	/**
	 * image1 to image6 take the six numbered balls from the "sort_N" or "unsort_N" keys and
	 * spareImage takes the "special" key; all are filled by setImage.
	 */
	ImageView image1, image2, image3, image4, image5, image6, spareImage;

	ImageButton volumeButton;
	/**
	 * These containers are shown or hidden by showOrHiddenSection from boolean preferences, except
	 * jinDuoBaoLinear, which setData toggles from the "is_show" field.
	 */
	LinearLayout taihaoLinear, shengxiaoWuxingLinear, shengxiao,
			youxiuheizhuWuxing, haoMaBoFangNiu, jinDuoBaoLinear;

	/**
	 * Filled by setShengxiaoImage from the "sort_xiao_N" or "unsort_xiao_N" keys; shengxiaoSpare
	 * uses "special_xiao".
	 */
	ImageView shengxiao1, shengxiao2, shengxiao3, shengxiao4, shengxiao5,
			shengxiao6, shengxiaoSpare;

	/**
	 * Filled by setWuxingImage from the "sort_wx_N" or "unsort_wx_N" keys; wuxingSpare uses
	 * "special_wx".
	 */
	ImageView wuxing1, wuxing2, wuxing3, wuxing4, wuxing5, wuxing6,
			wuxingSpare;

	/**
	 * Clicking yxUnSort switches to sort type 2 and clicking sort switches to type 1; fillData
	 * sets their checked state from sort_type_yx.
	 */
	RadioButton yxUnSort, sort;

	/**
	 * timing shows either one of the ten countdown stage images or, while timerRun is true, the
	 * cycling Image_drawing frames set by the runnable.
	 */
	ImageView timing;
	ImageView n6logo, hiddenImage;
	LinearLayout drawdrawing;

	/**
	 * The Un row is filled from "unsort_tw_N" keys and the Sort row from "sort_tw_N" keys;
	 * setTaiHaoData fills both rows on every data load, whatever sort type is chosen.
	 */
	ImageView taihaoUn1, taihaoUn2, taihaoUn3, taihaoUn4, taihaoUn5, taihaoSort1,
			taihaoSort2, taihaoSort3, taihaoSort4, taihaoSort5;

	TextView winScoreText, msgText, jinduoPrizeText, jinduoDateKeiText;

	TextView drawDateText, curentBetText;

	TextView prizeNextDuoBaoText, betText1, betText2, betText3, betText4,
			betText5, betText6, betText7, prizeText1, prizeText2, prizeText3,
			prizeText4, prizeText5, prizeText6, prizeText7;

	/**
	 * Set only at the end of onActivityCreated, so onHiddenChanged cannot touch the section
	 * layouts before fillData has bound them.
	 */
	private boolean isCreate = false;

	LinearLayout yourBetLinearlayout;
	LinearLayout msgLayout;

	/**
	 * Type 1 reads the plain "sort_..." keys and any other value reads the "un"-prefixed keys;
	 * onActivityCreated loads it from "sort_option" before fillData, and the radio clicks save it
	 * back.
	 */
	int sort_type_yx = 1;// 根据SharedPreferences情况设定为该值
	/**
	 * status drives updateViewWhenDrawEnd ("DRAWING", "FINISHED" or anything else); timestamp and
	 * oldtimestamp let refreshIfUpdated skip a reload when the stored timestamp went backwards.
	 */
	private String status = "";
	private long timestamp = 0;
	private long oldtimestamp = 0;
	private String showStateStr = "";

	/**
	 * Position in drawingImage.Image_drawing of the next frame the runnable will show; it is not
	 * reset when timerRun turns off, so the animation resumes where it stopped.
	 */
	int frameIndex = 0;
	/**
	 * One-based position in the current sound list of the next clip playSounds will play; it is
	 * reset to 1 before each new list.
	 */
	int soundIndex = 1;

	/**
	 * Both receivers are created and registered in registerReceivers and unregistered in
	 * onDestroy.
	 */
	MyRefrshDrawStatusReceiver refrshDrawStatusReceiver;
	MyRefrshSoundButtonReceiver refrshSoundButtonReceiver;

	private OnFragmentInteractionListener mListener;

	/**
	 * Created in onActivityCreated with room for up to 10 simultaneous streams, loaded with two
	 * raw resources, and released in onDestroy.
	 */
	SoundPool pool;
	/**
	 * One player is created in onCreate and reused for every clip by playSounds through reset();
	 * onDestroy releases it and sets it to null.
	 */
	private MediaPlayer player;
	/**
	 * Descriptor of the raw resource currently loaded into player; playSounds closes it before
	 * opening the next one.
	 */
	AssetFileDescriptor fileDescriptor;

	/**
	 * True when the last countdown value was 0; the runnable animates timing only while this is
	 * set, and a non-zero countdown message clears it.
	 */
	boolean timerRun = false;

	/**
	 * Cleared at the start of setData and set by setData's catch and by setImage, setWuxingImage
	 * and setShengxiaoImage; setData's finally block reads it after all of them have run.
	 */
	boolean hasErrorData = false;

	/**
	 * Receives the countdown message posted by MyRefrshDrawStatusReceiver, whose obj is the
	 * "time2draw" extra as a string.
	 */
	Handler countdownHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			// The progress hud dismissal is scheduled for every message, whatever its arg1 holds.
			ProgressHudHelper.scheduleDismiss();

			// Connect_Success marks a countdown message from the draw status receiver; other messages
			// only dismiss the progress hud.
			if (msg.arg1 == urlConnectState.Connect_Success) {

				int num;
				try {
					// A null or non-numeric extra makes valueOf throw NumberFormatException, so
					// the message is dropped without changing timerRun or the image.
					num = Integer.valueOf((String) msg.obj);
				} catch (NumberFormatException e) {
					return false;
				}

				// Zero starts the drawing animation. Any other value stops it, and only ten exact
				// values change the stage image, mapping 300, 240, 180, 120, 60, 50, 40, 30, 20
				// and 10 to indexes 0 through 9 of Image_timeing. For example, 240 shows index 1,
				// while 90 stops the animation but leaves the last image in place.
				if (num == 0) {
					timerRun = true;
				} else {
					timerRun = false;
					if (num == 300) {
						timing.setImageResource(drawingImage.Image_timeing[0]);
					}
					if (num == 240) {
						timing.setImageResource(drawingImage.Image_timeing[1]);
					}
					if (num == 180) {
						timing.setImageResource(drawingImage.Image_timeing[2]);
					}
					if (num == 120) {
						timing.setImageResource(drawingImage.Image_timeing[3]);
					}
					if (num == 60) {
						timing.setImageResource(drawingImage.Image_timeing[4]);
					}
					if (num == 50) {
						timing.setImageResource(drawingImage.Image_timeing[5]);
					}
					if (num == 40) {
						timing.setImageResource(drawingImage.Image_timeing[6]);
					}
					if (num == 30) {
						timing.setImageResource(drawingImage.Image_timeing[7]);
					}
					if (num == 20) {
						timing.setImageResource(drawingImage.Image_timeing[8]);
					}
					if (num == 10) {
						timing.setImageResource(drawingImage.Image_timeing[9]);
					}
				}
			}
			// Returning false lets the Handler run its own handleMessage as well; this Handler
			// does not override it, so the message ends here.
			return false;
		}
	});

	/**
	 * Writes default display preferences that are still missing, based on the stored install
	 * country code. Each group is written only when its key is absent, so values the user already
	 * chose are kept. Nothing is written until "hkm6_install_country_code" exists.
	 */
	private void initdatafirst() {
		SharedPreferences settings = getContext().getSharedPreferences(
				"hkn6hk", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor;
		// The device locale's country is used only to split the "OTHER" install code between the
		// CN and non-CN defaults.
		String phoneCountry = Locale.getDefault().getCountry();

		if (!settings.contains("hkm6_install_country_code")) {
			return;
		}

		// Install code "HK" defaults the sound language to "0" and every other code to "1"; the
		// draw-status receiver maps "0", "1" and "2" to its three sound tables.
		if (!settings.contains("activity_system_setting_fashengyuyan")) {
			if (settings.getString("hkm6_install_country_code", "").equals(
					"HK")) {
				editor = settings.edit();
				editor.putString("activity_system_setting_fashengyuyan", "0");
				editor.commit();
			} else {
				editor = settings.edit();
				editor.putString("activity_system_setting_fashengyuyan", "1");
				editor.commit();
			}
		}

		// Taihao is shown by default for "TW", or for "OTHER" when the phone country is not "CN".
		// For example, "OTHER" with a CN locale gets false.
		if (!settings.contains("activity_system_setting_xianshitaihao")) {
			String areaCountry = settings.getString(
					"hkm6_install_country_code", "");
			if (areaCountry.equals("TW")
					|| (areaCountry.equals("OTHER") && !phoneCountry
							.equals("CN"))) {
				editor = settings.edit();
				editor.putBoolean("activity_system_setting_xianshitaihao", true);
				editor.commit();
			} else {
				editor = settings.edit();
				editor.putBoolean("activity_system_setting_xianshitaihao", false);
				editor.commit();

			}
		}

		// Both keys are written together when either one is missing, so an existing value for the
		// other one is replaced. They default to true for "CN", or for "OTHER" with a CN phone
		// locale, and to false otherwise.
		if (!settings.contains("activity_system_setting_xianshishengxiao")
				|| !settings.contains("activity_system_setting_xianshiwuxing")) {
			String areaCountry = settings.getString(
					"hkm6_install_country_code", "");
			if (areaCountry.equals("CN")
					|| (areaCountry.equals("OTHER") && phoneCountry
							.equals("CN"))) {
				editor = settings.edit();
				editor.putBoolean("activity_system_setting_xianshishengxiao",
						true);
				editor.putBoolean("activity_system_setting_xianshiwuxing", true);
				editor.commit();
			} else {
				editor = settings.edit();
				editor.putBoolean("activity_system_setting_xianshishengxiao",
						false);
				editor.putBoolean("activity_system_setting_xianshiwuxing", false);
				editor.commit();
			}
		}
	}

	/**
	 * Applies the visibility preferences to the bound layouts, treating every missing key as false
	 * (hidden). The outer shengxiaoWuxingLinear stays visible while either child is shown, and
	 * each child is toggled separately. The play-button row reads a key that initdatafirst does
	 * not write, so it stays hidden until something else stores true.
	 */
	private void showOrHiddenSection() {
		SharedPreferences settings = getContext().getSharedPreferences(
				"hkn6hk", Context.MODE_PRIVATE);

		boolean isshow_shengxiao = settings.getBoolean(
				"activity_system_setting_xianshishengxiao", false);
		boolean isshow_wuxing = settings.getBoolean(
				"activity_system_setting_xianshiwuxing", false);
		boolean isshow_taihao = settings.getBoolean(
				"activity_system_setting_xianshitaihao", false);

		if (!isshow_shengxiao && !isshow_wuxing) {
			shengxiaoWuxingLinear.setVisibility(View.GONE);
		} else {
			shengxiaoWuxingLinear.setVisibility(View.VISIBLE);

		}

		if (!isshow_shengxiao) {
			shengxiao.setVisibility(View.GONE);
		} else {
			shengxiao.setVisibility(View.VISIBLE);
		}

		if (!isshow_wuxing) {
			youxiuheizhuWuxing.setVisibility(View.GONE);
		} else {
			youxiuheizhuWuxing.setVisibility(View.VISIBLE);
		}

		if (!settings.getBoolean("activity_system_setting_xianshibofanganniu",
				false)) {
			haoMaBoFangNiu.setVisibility(View.GONE);
		} else {
			haoMaBoFangNiu.setVisibility(View.VISIBLE);
		}

		if (!isshow_taihao) {
			taihaoLinear.setVisibility(View.GONE);
		} else {
			taihaoLinear.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Registers the receivers on the context for two custom actions: the draw-status action drives
	 * data reloads and sounds, and the sound-button action resets the volume button. It is called
	 * once from onActivityCreated, matching the single unregister in onDestroy.
	 */
	private void registerReceivers() {
		refrshSoundButtonReceiver = new MyRefrshSoundButtonReceiver();
		IntentFilter filter_ref_soundbutton = new IntentFilter();
		filter_ref_soundbutton
				.addAction("android.intent.action.Refresh_SoundButton_RECEIVERBIG");
		getContext()
				.registerReceiver(refrshSoundButtonReceiver,
						filter_ref_soundbutton);

		refrshDrawStatusReceiver = new MyRefrshDrawStatusReceiver();
		IntentFilter filter_ref_drawstatus = new IntentFilter();
		filter_ref_drawstatus
				.addAction("android.intent.action.RefrshDrawStatReceiverBig");
		getContext()
				.registerReceiver(refrshDrawStatusReceiver, filter_ref_drawstatus);
	}

	/**
	 * Binds every view field through getView(), so it must run after onCreateView has returned a
	 * view. All later methods that touch these fields depend on this call having run first. Views
	 * held in locals here are only looked up and are not kept.
	 */
	private void fillData() {

		// 绑定
		taihaoLinear = (LinearLayout) getView().findViewById(2131296775);
		msgLayout = (LinearLayout) getView().findViewById(2131296533);
		msgText = (TextView) getView().findViewById(2131296534);
		ProgressBar progressBar2 = (ProgressBar) getView().findViewById(2131296592);
		jinDuoBaoLinear = (LinearLayout) getView().findViewById(2131296561);
		lastUpdateText = (TextView) getView().findViewById(2131296825);
		jinduoDateKeiText = (TextView) getView().findViewById(2131296591);
		jinduoPrizeText = (TextView) getView().findViewById(2131296562);
		drawDateText = (TextView) getView().findViewById(2131296600);
		winScoreText = (TextView) getView().findViewById(2131296599);
		jinduo_title_text = (TextView) getView().findViewById(2131296564);
		jinduo_date_text = (TextView) getView().findViewById(2131296558);
		jinduo_prize_text = (TextView) getView().findViewById(2131296453);

		image1 = (ImageView) getView().findViewById(2131296359);
		image2 = (ImageView) getView().findViewById(2131296360);
		image3 = (ImageView) getView().findViewById(2131296361);
		image4 = (ImageView) getView().findViewById(2131296362);
		image5 = (ImageView) getView().findViewById(2131296363);
		image6 = (ImageView) getView().findViewById(2131296364);
		ImageView image7 = (ImageView) getView().findViewById(2131296365);
		spareImage = (ImageView) getView().findViewById(2131296366);

		haoMaBoFangNiu = (LinearLayout) getView().findViewById(2131296747);
		volumeButton = (ImageButton) getView().findViewById(2131296746);

		shengxiao1 = (ImageView) getView().findViewById(2131296855);
		shengxiao2 = (ImageView) getView().findViewById(2131296856);
		shengxiao3 = (ImageView) getView().findViewById(2131296857);
		shengxiao4 = (ImageView) getView().findViewById(2131296858);
		shengxiao5 = (ImageView) getView().findViewById(2131296859);
		shengxiao6 = (ImageView) getView().findViewById(2131296860);
		ImageView shengxiao7 = (ImageView) getView().findViewById(2131296861);
		shengxiaoSpare = (ImageView) getView().findViewById(2131296862);

		wuxing1 = (ImageView) getView().findViewById(2131296837);
		wuxing2 = (ImageView) getView().findViewById(2131296838);
		wuxing3 = (ImageView) getView().findViewById(2131296839);
		wuxing4 = (ImageView) getView().findViewById(2131296840);
		wuxing5 = (ImageView) getView().findViewById(2131296841);
		wuxing6 = (ImageView) getView().findViewById(2131296842);
		ImageView wuxing7 = (ImageView) getView().findViewById(2131296843);
		wuxingSpare = (ImageView) getView().findViewById(2131296844);

		yourBetLinearlayout = (LinearLayout) getView().findViewById(2131296588);

		prizeText1 = (TextView) getView().findViewById(2131296344);
		betText1 = (TextView) getView().findViewById(2131296343);
		prizeText2 = (TextView) getView().findViewById(2131296346);
		betText2 = (TextView) getView().findViewById(2131296345);
		prizeText3 = (TextView) getView().findViewById(2131296348);
		betText3 = (TextView) getView().findViewById(2131296347);
		prizeText4 = (TextView) getView().findViewById(2131296350);
		betText4 = (TextView) getView().findViewById(2131296349);
		prizeText5 = (TextView) getView().findViewById(2131296352);
		betText5 = (TextView) getView().findViewById(2131296351);
		prizeText6 = (TextView) getView().findViewById(2131296354);
		betText6 = (TextView) getView().findViewById(2131296353);
		prizeText7 = (TextView) getView().findViewById(2131296356);
		betText7 = (TextView) getView().findViewById(2131296355);

		drawTimeText = (TextView) getView().findViewById(2131296643);
		exptecDuoBaoText = (TextView) getView().findViewById(2131296642);
		deadlineText = (TextView) getView().findViewById(2131296645);
		nextdruawTimeText = (TextView) getView().findViewById(2131296644);
		nextDuoBaoBetText = (TextView) getView().findViewById(2131296641);
		duobaoPrizeText = (TextView) getView().findViewById(2131296640);
		prizeNextDuoBaoText = (TextView) getView().findViewById(2131296342);
		curentBetText = (TextView) getView().findViewById(2131296812);

		yxUnSort = ((RadioButton) getView().findViewById(2131296601));
		sort = ((RadioButton) getView().findViewById(2131296602));
		RadioGroup radioGroup1 = (RadioGroup) getView().findViewById(2131296603);

		// This relies on onActivityCreated loading sort_type_yx before calling fillData, so the
		// checked button matches the saved type.
		if (sort_type_yx == 1) {
			yxUnSort.setChecked(false);
			sort.setChecked(true);
		} else {
			sort.setChecked(false);
			yxUnSort.setChecked(true);
		}

		taihaoUn1 = (ImageView) getView().findViewById(2131296776);
		taihaoUn2 = (ImageView) getView().findViewById(2131296777);
		taihaoUn3 = (ImageView) getView().findViewById(2131296778);
		taihaoUn4 = (ImageView) getView().findViewById(2131296779);
		taihaoUn5 = (ImageView) getView().findViewById(2131296780);
		taihaoSort1 = (ImageView) getView().findViewById(2131296782);
		taihaoSort2 = (ImageView) getView().findViewById(2131296783);
		taihaoSort3 = (ImageView) getView().findViewById(2131296784);
		taihaoSort4 = (ImageView) getView().findViewById(2131296785);
		taihaoSort5 = (ImageView) getView().findViewById(2131296786);
		teWeiText = (TextView) getView().findViewById(2131296788);

		shengxiaoWuxingLinear = (LinearLayout) getView().findViewById(2131296864);
		shengxiao = (LinearLayout) getView().findViewById(2131296863);
		youxiuheizhuWuxing = (LinearLayout) getView().findViewById(2131296845);

		timing = (ImageView) getView().findViewById(2131296593);
		drawdrawing = (LinearLayout) getView().findViewById(2131296560);
		n6logo = (ImageView) getView().findViewById(2131296559);
		hiddenImage = (ImageView) getView().findViewById(2131296541);
		hiddenImage.setVisibility(View.GONE);

		// The logo image depends on LanguageUtil.getCountryName() being exactly "zh-CN"; any other
		// value selects the second drawable.
		if (LanguageUtil.getCountryName().equals("zh-CN")) {
			n6logo.setImageResource(2131231037);
		} else {
			n6logo.setImageResource(2131231036);
		}
	}

	/**
	 * Stores the two strings in the arguments bundle under "param1" and "param2"; onCreate reads
	 * them back but does not keep them.
	 */
	public static HomePageFragment newInstance(String param1, String param2) {
		HomePageFragment fragment = new HomePageFragment();
		Bundle args = new Bundle();
		args.putString("param1", param1);
		args.putString("param2", param2);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * When the fragment is shown again, the section visibility is reapplied so that preference
	 * changes made while it was hidden take effect. The isCreate guard skips this before the views
	 * are bound.
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {

		if (!hidden && isCreate) {
			showOrHiddenSection();
		}

	}

	private void refresh() {
		// The only caller of refreshIfUpdated in this class, reached once from onActivityCreated.
		refreshIfUpdated();
	}

	private int getInnerSortTypePerference() {
		SharedPreferences settings = getContext().getSharedPreferences(
				"hkn6hk", Context.MODE_PRIVATE);

		// Returns 1, the sorted type, when no value has been saved yet.
		return settings.getInt("sort_option", 1);
	}

	private void setInnerSortTypePerference(int val) {
		SharedPreferences settings = getContext().getSharedPreferences(
				"hkn6hk", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// commit() writes synchronously, so the new type is on disk before the next click or the
		// next lifecycle reload reads it.
		editor.putInt("sort_option", val);
		editor.commit();
	}

	/**
	 * 开奖号码图片设置函数
	 * 
	 * @param type
	 *            顺序和原现设定
	 * @param response
	 *            开奖数据
	 */
	private void setImage(int type, JSONObject response) {
		// Type 1 leaves the prefix empty, giving keys "sort_1" to "sort_6"; any other type gives
		// "unsort_1" to "unsort_6". The "special" key has no prefix and is used for both types.
		String t = "";
		if (type != 1) {
			t = t + "un";
		}
		try {
			// Each stored value is a one-based ball number, hence the - 1. For example, "7" shows
			// ballImage_image[6], while an empty string becomes the array length, so the last
			// image is shown. A value of 0 or one above the length throws, which is caught below,
			// and the balls not yet set keep their previous images.
			image1.setImageResource(ballImage_image
					[Integer.valueOf(
							response.getJSONObject("lhc_result")
									.getString((t + "sort_1")).equals("")
									? String.valueOf(ballImage_image.length)
									: response.getJSONObject("lhc_result")
											.getString((t + "sort_1")))
					- 1]);

			image2.setImageResource(ballImage_image
					[Integer.valueOf(
							response.getJSONObject("lhc_result")
									.getString((t + "sort_2")).equals("")
									? String.valueOf(ballImage_image.length)
									: response.getJSONObject("lhc_result")
											.getString((t + "sort_2")))
					- 1]);
			image3.setImageResource(ballImage_image
					[Integer.valueOf(
							response.getJSONObject("lhc_result")
									.getString((t + "sort_3")).equals("")
									? String.valueOf(ballImage_image.length)
									: response.getJSONObject("lhc_result")
											.getString((t + "sort_3")))
					- 1]);
			image4.setImageResource(ballImage_image
					[Integer.valueOf(
							response.getJSONObject("lhc_result")
									.getString((t + "sort_4")).equals("")
									? String.valueOf(ballImage_image.length)
									: response.getJSONObject("lhc_result")
											.getString((t + "sort_4")))
					- 1]);
			image5.setImageResource(ballImage_image
					[Integer.valueOf(
							(response.getJSONObject("lhc_result")
									.getString((t + "sort_5"))).equals("")
											? String.valueOf(
													ballImage_image.length)
											: (response.getJSONObject(
													"lhc_result")
													.getString((t + "sort_5"))))
					- 1]);

			image6.setImageResource(ballImage_image
					[Integer.valueOf(
							(response.getJSONObject("lhc_result")
									.getString((t + "sort_6"))).equals("")
											? String.valueOf(
													ballImage_image.length)
											: (response.getJSONObject(
													"lhc_result")
													.getString((t + "sort_6"))))
					- 1]);
			spareImage.setImageResource(ballImage_image
					[Integer.valueOf(
							response.getJSONObject("lhc_result")
									.getString("special").equals("")
											? String.valueOf(
													ballImage_image.length)
											: response.getJSONObject(
													"lhc_result")
													.getString("special"))
					- 1]);
		} catch (Exception e) {
			// Any missing key, non-numeric value or out-of-range number marks the data as bad, so
			// setData's finally block rewrites the stored domains.
			e.printStackTrace();

			hasErrorData = true;
		}
	}

	/**
	 * Reloads every text and image from the cached JSON, then hands status to
	 * updateViewWhenDrawEnd and timestamp to refreshIfUpdated through fields. Each lookup uses
	 * getString, so one missing field throws and skips every assignment after it. The finally
	 * block then reacts to any error found here or in the image setters.
	 */
	private void setData() {
		// Cleared first so that only errors from this load reach the finally block below.
		hasErrorData = false;

		SharedPreferences settings;
		settings = getContext().getSharedPreferences("hkn6hk",
				Context.MODE_PRIVATE);

		// The cached data is used only when "DataVersion" equals the app's local version; the
		// default "false" never matches, so nothing is loaded before a version is saved. This
		// return comes before the try, so the finally block does not run and the stored domains
		// stay unchanged.
		if (!settings.getString("DataVersion", "false").equals(
				"" + LoaclVersionUtil.getLoaclVersion(getContext()))) {
			return;
		}
		// An empty or malformed string makes the JSONObject constructor throw, which counts as
		// error data below.
		String data = settings.getString("DXAX", "");

		JSONObject response;

		try {
			response = new JSONObject(data);

			showStateStr = response.getString("show_status_msg");
			status = response.getJSONObject("lhc_result")
					.getString("status");

			// A non-numeric timestamp throws here, so status is already updated but the rest of
			// the screen keeps its previous values.
			timestamp = Long.valueOf(response.getJSONObject("lhc_result")
					.getString("timestamp"));

			Locale.getDefault().toString().equals("zh_CN");

			String msg = response.getString("msg");

			// The message bar is shown only when "msg" is non-empty; otherwise it is hidden even
			// though its text was still set.
			msgText.setText(response.getString("msg"));
			if (msg.equals("")) {
				msgLayout.setVisibility(View.GONE);
			} else {
				msgLayout.setVisibility(View.VISIBLE);
				msgText.setSelected(true);
			}

			jinduo_title_text.setText(response.getJSONObject(
					"jin_duo_bao").getString("lbl_title"));
			jinduo_date_text.setText(response
					.getJSONObject("jin_duo_bao").getString(
							"lbl_date"));
			jinduo_prize_text.setText(response
					.getJSONObject("jin_duo_bao").getString(
							"lbl_prize"));
			jinduoPrizeText.setText(response.getJSONObject(
					"jin_duo_bao").getString("txt_prize"));

			// Joined as date, a hyphen, then the "txt_kei" value.
			jinduoDateKeiText.setText(response.getJSONObject(
					"jin_duo_bao").getString("txt_date")
					+ "-"
					+ response.getJSONObject("jin_duo_bao")
							.getString("txt_kei"));
			lastUpdateText.setText(this.getResources().getString(
					2131821007)
					+ "  "
					+ response.getJSONObject("lhc_result")
							.getString("last_update"));

			// Builds the text as draw_date, then draw_date_week in parentheses, a hyphen, draw_kei
			// and the suffix 期. For example, "A", "B" and "C" become "A(B)-C期".
			drawDateText.setText(response.getJSONObject("lhc_result")
					.getString("draw_date")
					+ "("
					+ response.getJSONObject("lhc_result").getString(
							"draw_date_week") + ")-"
					+ response.getJSONObject("lhc_result").getString(
							"draw_kei")
					+ "期");

			winScoreText.setText(this.getString(2131820907) + "分:"
					+ response.getJSONObject("lhc_result").getString(
							"score"));

			// Prize and bet fields come in seven numbered pairs: prize_N goes to prizeTextN and
			// zhu_N to betTextN.
			prizeText1.setText(response.getJSONObject("lhc_result")
					.getString("prize_1"));
			prizeText2.setText(response.getJSONObject("lhc_result")
					.getString("prize_2"));
			prizeText3.setText(response.getJSONObject("lhc_result")
					.getString("prize_3"));
			prizeText4.setText(response.getJSONObject("lhc_result")
					.getString("prize_4"));
			prizeText5.setText(response.getJSONObject("lhc_result")
					.getString("prize_5"));
			prizeText6.setText(response.getJSONObject("lhc_result")
					.getString("prize_6"));
			prizeText7.setText(response.getJSONObject("lhc_result")
					.getString("prize_7"));

			betText1.setText(response.getJSONObject("lhc_result")
					.getString("zhu_1"));
			betText2.setText(response.getJSONObject("lhc_result")
					.getString("zhu_2"));
			betText3.setText(response.getJSONObject("lhc_result")
					.getString("zhu_3"));
			betText4.setText(response.getJSONObject("lhc_result")
					.getString("zhu_4"));
			betText5.setText(response.getJSONObject("lhc_result")
					.getString("zhu_5"));
			betText6.setText(response.getJSONObject("lhc_result")
					.getString("zhu_6"));
			betText7.setText(response.getJSONObject("lhc_result")
					.getString("zhu_7"));

			drawTimeText.setText(response.getJSONObject("lhc_result")
					.getString("next_date")
					+ "("
					+ response.getJSONObject("lhc_result").getString(
							"next_date_week") + ")");
			exptecDuoBaoText.setText(response.getJSONObject("lhc_result")
					.getString("next_kei"));

			deadlineText.setText(response.getJSONObject("lhc_result")
					.getString("dead_line"));
			nextdruawTimeText.setText(response.getJSONObject("lhc_result")
					.getString("draw_time"));

			nextDuoBaoBetText.setText(response.getJSONObject("lhc_result")
					.getString("next_bet_amount"));
			duobaoPrizeText.setText(response.getJSONObject("lhc_result")
					.getString("duo_bao_prize"));

			prizeNextDuoBaoText.setText(response
					.getJSONObject("lhc_result").getString("next_prize"));
			curentBetText.setText(response.getJSONObject("lhc_result")
					.getString("bet_amount"));

			// Only the exact string "Y" shows the section; any other value, including lowercase,
			// hides it.
			if (response.getJSONObject("jin_duo_bao")
					.getString("is_show").equals("Y")) {
				jinDuoBaoLinear.setVisibility(View.VISIBLE);
			} else {
				jinDuoBaoLinear.setVisibility(View.GONE);
			}

			// Uses the same stage mapping as countdownHandler, but here a non-zero value leaves
			// timerRun as it was. The countdown message that MyRefrshDrawStatusReceiver sends
			// right after setData is what clears it.
			int time2draw = Integer.valueOf(response.getJSONObject(
					"lhc_result").getString("time2draw_sec"));
			if (time2draw == 0) {
				timerRun = true;
			} else {
				if (time2draw == 300) {
					timing.setImageResource(drawingImage.Image_timeing[0]);
				}
				if (time2draw == 240) {
					timing.setImageResource(drawingImage.Image_timeing[1]);
				}
				if (time2draw == 180) {
					timing.setImageResource(drawingImage.Image_timeing[2]);
				}
				if (time2draw == 120) {
					timing.setImageResource(drawingImage.Image_timeing[3]);
				}
				if (time2draw == 60) {
					timing.setImageResource(drawingImage.Image_timeing[4]);
				}
				if (time2draw == 50) {
					timing.setImageResource(drawingImage.Image_timeing[5]);
				}
				if (time2draw == 40) {
					timing.setImageResource(drawingImage.Image_timeing[6]);
				}
				if (time2draw == 30) {
					timing.setImageResource(drawingImage.Image_timeing[7]);
				}
				if (time2draw == 20) {
					timing.setImageResource(drawingImage.Image_timeing[8]);
				}
				if (time2draw == 10) {
					timing.setImageResource(drawingImage.Image_timeing[9]);
				}

			}

			// Each image setter catches its own exceptions, so a failure in one does not stop the
			// next. setTaiHaoData only logs its errors and does not set hasErrorData.
			setImage(sort_type_yx, response);
			setShengxiaoImage(sort_type_yx, response);
			setWuxingImage(sort_type_yx, response);
			setTaiHaoData(response);

		} catch (Exception e) {
			System.out.println("setData方法 Exception->" + e.toString());
			hasErrorData = true;
			e.printStackTrace();

		} finally {
			// On bad data, point all draw domains at the fallback domain
			if (hasErrorData) {
				SharedPreferences.Editor editor = settings.edit();

				try {
					// The object holds only these four keys, all set to the same string resource,
					// and it replaces whatever "hkm6_install_SV" held before.
					JSONObject SV = new JSONObject();
					String domain = this.getContext().getString(2131820962);
					SV.put("https_cn_draw_domain", domain);
					SV.put("https_hk_draw_domain", domain);

					SV.put("https_other_draw_domain", domain);
					SV.put("https_tw_draw_domain", domain);

					editor.putString("hkm6_install_SV", SV.toString());
					editor.commit();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Chooses one of three layouts from status: "DRAWING", "FINISHED", or anything else, including
	 * the initial empty string. Afterwards it fills in missing display defaults and then applies
	 * them; initdatafirst must run first so that showOrHiddenSection reads the new defaults.
	 */
	private void updateViewWhenDrawEnd() {

		if (status.equals("DRAWING")) {
			drawdrawing.setVisibility(View.VISIBLE);

			timing.setVisibility(View.VISIBLE);
			yourBetLinearlayout.setVisibility(View.GONE);

			// The tag strings "true" and "false" are the on/off state that onClick checks. While
			// drawing, the button is forced to the off image and made unclickable, and it becomes
			// clickable again once status changes.
			volumeButton.setTag("false");
			volumeButton.setImageResource(2131231181);
			volumeButton.setClickable(false);
		} else {

			if (status.equals("FINISHED")) {
				drawdrawing.setVisibility(View.GONE);
				timing.setVisibility(View.GONE);
				yourBetLinearlayout.setVisibility(View.GONE);

				volumeButton.setClickable(true);
			} else {
				drawdrawing.setVisibility(View.GONE);
				timing.setVisibility(View.GONE);
				yourBetLinearlayout.setVisibility(View.VISIBLE);

				volumeButton.setClickable(true);
			}
		}
		showStateStr.equals("Y");

		initdatafirst();
		showOrHiddenSection();
	}

	/**
	 * Sets the te3wei caption and both taihao rows from every load, independent of sort_type_yx.
	 * Errors here are only logged and leave hasErrorData unchanged.
	 */
	private void setTaiHaoData(JSONObject response) {
		try {

			this.teWeiText.setText(this.getString(2131820967)
					+ response.getJSONObject("lhc_result").getString("te3wei"));

			// Unlike the other setters there is no - 1, so stored values are zero-based indexes.
			// For example, "3" shows ballImage_taihao_image[3], and an empty string shows the last
			// entry at length - 1.
			taihaoUn1.setImageResource(ballImage_taihao_image[Integer.valueOf(
					response.getJSONObject("lhc_result").getString(
							"unsort_tw_1").equals("") ? String
							.valueOf(ballImage_taihao_image.length - 1)
							: response.getJSONObject("lhc_result").getString(
									"unsort_tw_1"))]);
			taihaoUn2.setImageResource(ballImage_taihao_image[Integer.valueOf(
					response.getJSONObject("lhc_result").getString(
							"unsort_tw_2").equals("") ? String
							.valueOf(ballImage_taihao_image.length - 1)
							: response.getJSONObject("lhc_result").getString(
									"unsort_tw_2"))]);
			taihaoUn3.setImageResource(ballImage_taihao_image[Integer.valueOf(
					response.getJSONObject("lhc_result").getString(
							"unsort_tw_3").equals("") ? String
							.valueOf(ballImage_taihao_image.length - 1)
							: response.getJSONObject("lhc_result").getString(
									"unsort_tw_3"))]);
			taihaoUn4.setImageResource(ballImage_taihao_image[Integer.valueOf(
					response.getJSONObject("lhc_result").getString(
							"unsort_tw_4").equals("") ? String
							.valueOf(ballImage_taihao_image.length - 1)
							: response.getJSONObject("lhc_result").getString(
									"unsort_tw_4"))]);
			taihaoUn5.setImageResource(ballImage_taihao_image[Integer.valueOf(
					response.getJSONObject("lhc_result").getString(
							"unsort_tw_5").equals("") ? String
							.valueOf(ballImage_taihao_image.length - 1)
							: response.getJSONObject("lhc_result").getString(
									"unsort_tw_5"))]);

			// The sorted row reads "sort_tw_N" with the same indexing rule as the unsorted row
			// above.
			taihaoSort1.setImageResource(ballImage_taihao_image[Integer.valueOf(
					response.getJSONObject("lhc_result").getString("sort_tw_1")
							.equals("") ? String
							.valueOf(ballImage_taihao_image.length - 1)
							: response.getJSONObject("lhc_result").getString(
									"sort_tw_1"))]);
			taihaoSort2.setImageResource(ballImage_taihao_image[Integer.valueOf(
					response.getJSONObject("lhc_result").getString("sort_tw_2")
							.equals("") ? String
							.valueOf(ballImage_taihao_image.length - 1)
							: response.getJSONObject("lhc_result").getString(
									"sort_tw_2"))]);
			taihaoSort3.setImageResource(ballImage_taihao_image[Integer.valueOf(
					response.getJSONObject("lhc_result").getString("sort_tw_3")
							.equals("") ? String
							.valueOf(ballImage_taihao_image.length - 1)
							: response.getJSONObject("lhc_result").getString(
									"sort_tw_3"))]);
			taihaoSort4.setImageResource(ballImage_taihao_image[Integer.valueOf(
					response.getJSONObject("lhc_result").getString("sort_tw_4")
							.equals("") ? String
							.valueOf(ballImage_taihao_image.length - 1)
							: response.getJSONObject("lhc_result").getString(
									"sort_tw_4"))]);
			taihaoSort5.setImageResource(ballImage_taihao_image[Integer.valueOf(
					response.getJSONObject("lhc_result").getString("sort_tw_5")
							.equals("") ? String
							.valueOf(ballImage_taihao_image.length - 1)
							: response.getJSONObject("lhc_result").getString(
									"sort_tw_5"))]);

		} catch (Exception e) {
			System.out.println("Exception-->setTaiHaoInfo" + e.toString());
			e.printStackTrace();
		}
	}

	/**
	 * Works like setImage, with keys "sort_wx_N" or "unsort_wx_N" and "special_wx". Values are
	 * one-based with - 1, and an empty value shows the last wuxing_image entry.
	 */
	private void setWuxingImage(int type, JSONObject response) {
		String t = "";
		if (type != 1) {
			t = t + "un";
		}
		try {

			// A value of 0 or above wuxing_image.length throws ArrayIndexOutOfBoundsException,
			// which is caught below and marks the data as bad.
			wuxing1.setImageResource(wuxing_image
					[Integer.valueOf(
							response.getJSONObject("lhc_result")
									.getString((t + "sort_wx_1")).equals("")
									? String.valueOf(wuxing_image.length)
									: response.getJSONObject("lhc_result")
											.getString((t + "sort_wx_1")))
					- 1]);
			wuxing2.setImageResource(wuxing_image
					[Integer.valueOf(
							response.getJSONObject("lhc_result")
									.getString((t + "sort_wx_2")).equals("")
									? String.valueOf(wuxing_image.length)
									: response.getJSONObject("lhc_result")
											.getString((t + "sort_wx_2")))
					- 1]);
			wuxing3.setImageResource(wuxing_image
					[Integer.valueOf(
							response.getJSONObject("lhc_result")
									.getString((t + "sort_wx_3")).equals("")
									? String.valueOf(wuxing_image.length)
									: response.getJSONObject("lhc_result")
											.getString((t + "sort_wx_3")))
					- 1]);
			wuxing4.setImageResource(wuxing_image
					[Integer.valueOf(
							response.getJSONObject("lhc_result")
									.getString((t + "sort_wx_4")).equals("")
									? String.valueOf(wuxing_image.length)
									: response.getJSONObject("lhc_result")
											.getString((t + "sort_wx_4")))
					- 1]);
			wuxing5.setImageResource(wuxing_image
					[Integer.valueOf(
							(response.getJSONObject("lhc_result")
									.getString((t + "sort_wx_5"))).equals("")
											? String.valueOf(
													wuxing_image.length)
											: (response.getJSONObject(
													"lhc_result")
													.getString((t + "sort_wx_5"))))
					- 1]);

			wuxing6.setImageResource(wuxing_image
					[Integer.valueOf(
							(response.getJSONObject("lhc_result")
									.getString((t + "sort_wx_6"))).equals("")
											? String.valueOf(
													wuxing_image.length)
											: (response.getJSONObject(
													"lhc_result")
													.getString((t + "sort_wx_6"))))
					- 1]);

			wuxingSpare.setImageResource(wuxing_image
					[Integer.valueOf(
							(response.getJSONObject("lhc_result")
									.getString("special_wx")).equals("")
											? String.valueOf(
													wuxing_image.length)
											: (response.getJSONObject(
													"lhc_result")
													.getString("special_wx")))
					- 1]);

		} catch (Exception e) {
			e.printStackTrace();

			hasErrorData = true;

		}
	}

	/**
	 * 设置十二生肖信息及图片
	 * 
	 * @param type
	 * @param response
	 */
	private void setShengxiaoImage(int type, JSONObject response) {
		// The prefix rule is the same as in setImage: type 1 reads "sort_xiao_N" and any other
		// type reads "unsort_xiao_N".
		try {
			String t = "";
			if (type != 1) {
				t = t + "un";
			}

			// For "zh-CN" the images come from zodiac_image_j, otherwise from zodiac_image. In
			// both branches an empty value is replaced with zodiac_image.length, so the zh-CN
			// branch needs zodiac_image_j to have at least that many entries for the last-entry
			// case.
			if (LanguageUtil.getCountryName().equals("zh-CN")) {
				shengxiao1.setImageResource(zodiac_image_j
						[Integer.valueOf(response.getJSONObject("lhc_result")
								.getString((t + "sort_xiao_1"))
								.equals("") ? String.valueOf(
										zodiac_image.length)
								: response.getJSONObject("lhc_result")
										.getString((t + "sort_xiao_1")))
						- 1]);
				shengxiao2.setImageResource(zodiac_image_j
						[Integer.valueOf(response.getJSONObject("lhc_result")
								.getString((t + "sort_xiao_2"))
								.equals("") ? String.valueOf(
										zodiac_image.length)
								: response.getJSONObject("lhc_result")
										.getString((t + "sort_xiao_2")))
						- 1]);
				shengxiao3.setImageResource(zodiac_image_j
						[Integer.valueOf(response.getJSONObject("lhc_result")
								.getString((t + "sort_xiao_3"))
								.equals("") ? String.valueOf(
										zodiac_image.length)
								: response.getJSONObject("lhc_result")
										.getString((t + "sort_xiao_3")))
						- 1]);
				shengxiao4.setImageResource(zodiac_image_j
						[Integer.valueOf(response.getJSONObject("lhc_result")
								.getString((t + "sort_xiao_4"))
								.equals("") ? String.valueOf(
										zodiac_image.length)
								: response.getJSONObject("lhc_result")
										.getString((t + "sort_xiao_4")))
						- 1]);
				shengxiao5.setImageResource(zodiac_image_j
						[Integer.valueOf(response.getJSONObject("lhc_result")
								.getString((t + "sort_xiao_5"))
								.equals("") ? String.valueOf(
										zodiac_image.length)
								: response.getJSONObject("lhc_result")
										.getString((t + "sort_xiao_5")))
						- 1]);

				shengxiao6.setImageResource(zodiac_image_j
						[Integer.valueOf(response.getJSONObject("lhc_result")
								.getString((t + "sort_xiao_6"))
								.equals("") ? String.valueOf(
										zodiac_image.length)
								: response.getJSONObject("lhc_result")
										.getString((t + "sort_xiao_6")))
						- 1]);
				shengxiaoSpare.setImageResource(zodiac_image_j
						[Integer.valueOf(response.getJSONObject("lhc_result")
								.getString("special_xiao")
								.equals("")
										? String.valueOf(zodiac_image.length)
										: response.getJSONObject("lhc_result")
												.getString("special_xiao"))
						- 1]);
			} else {
				shengxiao1.setImageResource(zodiac_image
						[Integer.valueOf(response.getJSONObject("lhc_result")
								.getString((t + "sort_xiao_1"))
								.equals("") ? String.valueOf(
										zodiac_image.length)
								: response.getJSONObject("lhc_result")
										.getString((t + "sort_xiao_1")))
						- 1]);
				shengxiao2.setImageResource(zodiac_image
						[Integer.valueOf(response.getJSONObject("lhc_result")
								.getString((t + "sort_xiao_2"))
								.equals("") ? String.valueOf(
										zodiac_image.length)
								: response.getJSONObject("lhc_result")
										.getString((t + "sort_xiao_2")))
						- 1]);
				shengxiao3.setImageResource(zodiac_image
						[Integer.valueOf(response.getJSONObject("lhc_result")
								.getString((t + "sort_xiao_3"))
								.equals("") ? String.valueOf(
										zodiac_image.length)
								: response.getJSONObject("lhc_result")
										.getString((t + "sort_xiao_3")))
						- 1]);
				shengxiao4.setImageResource(zodiac_image
						[Integer.valueOf(response.getJSONObject("lhc_result")
								.getString((t + "sort_xiao_4"))
								.equals("") ? String.valueOf(
										zodiac_image.length)
								: response.getJSONObject("lhc_result")
										.getString((t + "sort_xiao_4")))
						- 1]);
				shengxiao5.setImageResource(zodiac_image
						[Integer.valueOf(response.getJSONObject("lhc_result")
								.getString((t + "sort_xiao_5"))
								.equals("") ? String.valueOf(
										zodiac_image.length)
								: response.getJSONObject("lhc_result")
										.getString((t + "sort_xiao_5")))
						- 1]);

				shengxiao6.setImageResource(zodiac_image
						[Integer.valueOf(response.getJSONObject("lhc_result")
								.getString((t + "sort_xiao_6"))
								.equals("") ? String.valueOf(
										zodiac_image.length)
								: response.getJSONObject("lhc_result")
										.getString((t + "sort_xiao_6")))
						- 1]);
				shengxiaoSpare.setImageResource(zodiac_image
						[Integer.valueOf(response.getJSONObject("lhc_result")
								.getString("special_xiao")
								.equals("")
										? String.valueOf(zodiac_image.length)
										: response.getJSONObject("lhc_result")
												.getString("special_xiao"))
						- 1]);
			}
		} catch (Exception e) {
			e.printStackTrace();
			hasErrorData = true;
		}
	}

	/**
	 * Must run after fillData, since the three view fields are null until it binds them.
	 */
	private void setOnClickListener() {
		yxUnSort.setOnClickListener(this);
		sort.setOnClickListener(this);
		volumeButton.setOnClickListener(this);

	}

	/**
	 * Bound in fillData and filled by setData, like the fields declared at the top.
	 */
	TextView lastUpdateText;
	TextView jinduo_title_text, jinduo_date_text, jinduo_prize_text;
	TextView deadlineText;
	TextView nextdruawTimeText;

	/**
	 * Handles each draw-status broadcast. It reloads the cached data and layout, forwards the
	 * "time2draw" extra to countdownHandler, and then may announce the drawn number. setData must
	 * run before updateViewWhenDrawEnd because it updates the status field that
	 * updateViewWhenDrawEnd reads.
	 */
	private class MyRefrshDrawStatusReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			setData();
			updateViewWhenDrawEnd();
			String str = intent.getStringExtra("time2draw");

			// arg1 set to Connect_Success is what makes countdownHandler parse obj as the
			// seconds-to-draw.
			Message m = new Message();
			m.arg1 = urlConnectState.Connect_Success;
			m.obj = str;
			countdownHandler.sendMessage(m);

			// "num_type" selects a plain number ("common") or a number with a special prefix
			// ("special"); "num" is the one-based number to announce.
			String drawPan = intent.getStringExtra("num_type");
			String soundId = intent.getStringExtra("num");

			// A broadcast without a number only refreshes the screen and countdown; no sound is
			// prepared.
			if (soundId == null || soundId.equals("")) {
				return;
			}

			int soundNum;
			try {
				soundNum = Integer.parseInt(soundId);
			} catch (NumberFormatException e) {
				return;
			}

			// Collects raw resource ids to play in order; playSounds casts each entry back to
			// Integer.
			List list = new ArrayList<Integer>();

			// 读取配置文件
			SharedPreferences settings = context
					.getSharedPreferences("hkn6hk",
							Context.MODE_PRIVATE);
			getResources().getStringArray(2130903047);

			// The language setting picks a sound table: "2", "1" or "0", with "0" as the default.
			// For num "7" with "common", the list holds table[6]; with "special", the special clip
			// comes first, then table[6]. A number outside 1 to the table length returns with
			// nothing queued, and any other language value or num_type leaves the list empty.
			String fashengyuyan = settings.getString(
					"activity_system_setting_fashengyuyan", "0");

			if (fashengyuyan.equals("2")) {
				if (soundNum < 1
						|| soundNum > sound.sound_minnan_draw_haoma.length) {
					return;
				}
				if ("common".equals(drawPan)) {
					list.add(sound.sound_minnan_draw_haoma[soundNum - 1]);
				} else if ("special".equals(drawPan)) {
					list.add(sound.sound_minnan_draw_special[0]);
					list.add(sound.sound_minnan_draw_haoma[soundNum - 1]);
				}
			} else if (fashengyuyan.equals("1")) {
				if (soundNum < 1
						|| soundNum > sound.sound_putong_draw_haoma.length) {
					return;
				}
				if ("common".equals(drawPan)) {
					list.add(sound.sound_putong_draw_haoma[soundNum - 1]);
				} else if ("special".equals(drawPan)) {
					list.add(sound.sound_putong_draw_special[0]);
					list.add(sound.sound_putong_draw_haoma[soundNum - 1]);
				}
			} else if (fashengyuyan.equals("0")) {
				if (soundNum < 1
						|| soundNum > sound.sound_guangdong_draw_haoma.length) {
					return;
				}
				if ("common".equals(drawPan)) {
					list.add(sound.sound_guangdong_draw_haoma[soundNum - 1]);
				} else if ("special".equals(drawPan)) {
					list.add(sound.sound_guangdong_draw_special[0]);
					list.add(sound.sound_guangdong_draw_haoma[soundNum - 1]);
				}
			}

			// Playback also needs "activity_system_setting_tishifasheng" to be true; it defaults
			// to false, so nothing plays until it is enabled.
			if (!settings.getBoolean("activity_system_setting_tishifasheng",
					false)) {
				return;
			}

			// No announcement is played for a broadcast whose "status" extra is "FINISHED".
			if ("FINISHED".equals(intent.getStringExtra("status"))) {
				return;
			}

			// 初始化开奖广播声音

			soundIndex = 1;
			// soundIndex is reset so playback starts from the first entry; with an empty list, 1 >
			// 0 makes playSounds return at once.
			playSounds(list);
		}
	}

	/**
	 * Stops SpeakerService and puts the volume button back to the "false" tag and off image,
	 * keeping its state in step with what onClick expects.
	 */
	private class MyRefrshSoundButtonReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			Intent startIntent = new Intent(getActivity(), SpeakerService.class);
			getActivity().stopService(startIntent);

			volumeButton.setTag("false");
			volumeButton.setImageResource(2131231181);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Read before fillData so the radio buttons and the first setData use the saved sort type.
		sort_type_yx = getInnerSortTypePerference();

		fillData();
		setOnClickListener();
		// Runs after fillData and setOnClickListener because setData and updateViewWhenDrawEnd
		// write into the bound views.
		refresh();
		registerReceivers();

		// Starts the frame loop 300 ms from now; after that the runnable reposts itself.
		handler.postDelayed(runnable, runtime);

		isCreate = true;

		// The pool loads two raw resources, and onDestroy releases it.
		pool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);

		pool.load(getContext(), 2131755008, 1);
		pool.load(getContext(), 2131755009, 1);

		// The logo fade runs in a loop: onAnimationEnd restarts it, and tapping the logo also
		// restarts it from the beginning.
		final Animation fadeAnimation = AnimationUtils.loadAnimation(
				getContext(), R.anim.logo_fade);
		LinearInterpolator lin = new LinearInterpolator();

		fadeAnimation.setInterpolator(lin);

		if (fadeAnimation != null) {
			n6logo.startAnimation(fadeAnimation);
		}

		n6logo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				n6logo.startAnimation(fadeAnimation);
			}
		});

		fadeAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (fadeAnimation != null) {
					n6logo.startAnimation(fadeAnimation);
				}
			}
		});

	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host must implement OnFragmentInteractionListener or attaching throws; the interface
		// declares no methods, and mListener is only stored.
		if (context instanceof OnFragmentInteractionListener) {
			mListener = (OnFragmentInteractionListener) context;
		} else {
			throw new RuntimeException(context.toString()
					+ " must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public void onClick(View v) {

		// The case ids are the same numbers fillData used for yxUnSort, sort and volumeButton.
		switch (v.getId()) {

		case 2131296601:

			// The cached JSON is re-read on every click. If the data version does not match, the
			// click changes nothing, not even the saved sort type.
			SharedPreferences settings = getContext().getSharedPreferences(
					"hkn6hk", Context.MODE_PRIVATE);
			if (!settings.getString("DataVersion", "false").equals(
					"" + LoaclVersionUtil.getLoaclVersion(getContext()))) {
				return;
			}
			String data1 = settings.getString("DXAX", "");

			JSONObject response1;

			try {
				response1 = new JSONObject(data1);
			} catch (Exception e) {
				break;
			}

			// Only the balls, shengxiao and wuxing depend on the sort type, so setTaiHaoData is
			// not called; the new type is then saved for the next onActivityCreated.
			sort_type_yx = 2;
			setImage(2, response1);
			setShengxiaoImage(sort_type_yx, response1);
			setWuxingImage(sort_type_yx, response1);
			setInnerSortTypePerference(sort_type_yx);

			break;
		case 2131296602:
			SharedPreferences settings2 = getContext().getSharedPreferences(
					"hkn6hk", Context.MODE_PRIVATE);
			if (!settings2.getString("DataVersion", "false").equals(
					"" + LoaclVersionUtil.getLoaclVersion(getContext()))) {
				return;
			}
			String data2 = settings2.getString("DXAX", "");

			JSONObject response2;

			try {
				response2 = new JSONObject(data2);
			} catch (Exception e) {
				return;
			}

			// Same as the unsorted case but with type 1; a parse failure returns before
			// sort_type_yx changes.
			sort_type_yx = 1;
			setImage(1, response2);
			setShengxiaoImage(sort_type_yx, response2);
			setWuxingImage(sort_type_yx, response2);
			setInnerSortTypePerference(sort_type_yx);

			break;

		case 2131296746:

			// The tag holds the on/off state as a string. Turning on starts SpeakerService with
			// the current sort type in "ball_sort", so a later sort change does not reach a
			// running service.
			if (v.getTag().equals("false")) {

				Intent intent = new Intent(getContext(), SpeakerService.class);
				intent.putExtra("ball_sort", sort_type_yx);
				getContext().startService(intent);

				v.setTag("true");
				((ImageButton) v)
						.setImageResource(2131231228);
			} else {

				if (v.getTag().equals("true")) {
					Intent intent = new Intent(getActivity(),
							SpeakerService.class);
					getActivity().stopService(intent);

					v.setTag("false");
					((ImageButton) v)
							.setImageResource(2131231181);
				}
			}
			break;
		default:
			break;
		}

	}

	/**
	 * Shared by the first post in onActivityCreated and every repost, so frames advance every 300
	 * ms.
	 */
	private int runtime = 300;
	Handler handler = new Handler();
	Runnable runnable = new Runnable() {

		@Override
		public void run() {
			try {

				// Image_drawing frames are cycled with frameIndex every 300 ms while timerRun is
				// set. frameIndex wraps to 0 before indexing, so it stays inside the array even
				// after the array changes.
				if (timerRun) {
					if (frameIndex >= drawingImage.Image_drawing.length) {
						frameIndex = 0;
					}
					timing.setImageResource(drawingImage.Image_drawing[frameIndex]);

					frameIndex++;
				}

				// The runnable reposts itself on every run, until onDestroy removes it. An
				// exception thrown before this line stops the loop, because the catch does not
				// repost.
				handler.postDelayed(this, runtime);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/*
	 * Plays the given raw sound resources one after another with the media
	 * player, starting at soundIndex and moving on when each one completes.
	 */

	public void playSounds(final List listId) {
		// Plays one clip per call and chains the next through the completion listener. For a list
		// of two: the first call plays entry 0 and sets soundIndex to 2, the first completion
		// plays entry 1 and sets it to 3, and the second completion returns because 3 > 2.
		if (soundIndex > listId.size()) {
			return;
		}

		try {
			// Each call closes the previous fileDescriptor; onDestroy closes the one held at that
			// time.
			if (fileDescriptor != null) fileDescriptor.close();
			// Entries must be Integer raw resource ids; a wrong type or id throws and is swallowed
			// below, which ends the chain.
			fileDescriptor = this.getResources().openRawResourceFd(
					(Integer) listId.get(soundIndex - 1));
			// reset() returns the reused player to its idle state, which MediaPlayer requires
			// before setDataSource can be called again.
			player.reset();

			player.setDataSource(fileDescriptor.getFileDescriptor(),
					fileDescriptor.getStartOffset(),
					fileDescriptor.getLength());

			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer player2) {
					playSounds(listId);
				}
			});

			player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer player2) {
					player2.start();
				}
			});

			// Preparation runs asynchronously and the prepared listener starts playback, so
			// soundIndex is advanced before the clip actually begins.
			player.prepareAsync();

			soundIndex++;
		} catch (Exception e) {

		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflate the layout for this fragment
		return inflater.inflate(2131492962, container, false);
	}

	/**
	 * Only checked by onAttach; it declares no callbacks.
	 */
	public interface OnFragmentInteractionListener {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (getArguments() != null) {
			getArguments().getString("param1");
			getArguments().getString("param2");
		}
		try {
			// Creating the player here means it exists before any draw-status broadcast can reach
			// playSounds.
			player = new MediaPlayer();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onDestroy() {
		Intent intent = new Intent(getContext(), SpeakerService.class);
		// SpeakerService is stopped whether or not the volume button started it.
		getActivity().stopService(intent);

		// The receivers, the animation loop and the sound pool started in onActivityCreated end here.
		if (refrshSoundButtonReceiver != null) {
			// Both receivers are registered together in registerReceivers, so a non-null
			// sound-button receiver means both are registered.
			getContext().unregisterReceiver(refrshSoundButtonReceiver);
			getContext().unregisterReceiver(refrshDrawStatusReceiver);
		}
		// Removing the callback ends the self-reposting frame loop.
		handler.removeCallbacks(runnable);
		if (pool != null) pool.release();

		// The player is stopped if it is playing, and released.
		if (player != null) {
			if (player.isPlaying()) player.stop();
			player.release();
			player = null;
		}

		if (fileDescriptor != null) {
			try {
				// Closes the descriptor left open by the last clip that playSounds loaded.
				fileDescriptor.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		super.onDestroy();
	}

	@Override
	public void onDetach() {
		// No extra work beyond the base class.
		super.onDetach();
	}

	private void updateWidget() {

		// Sends a broadcast carrying only the ACTION_APPWIDGET_UPDATE action, with no component or
		// widget ids set.
		Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
		getActivity().sendBroadcast(intent);
	}

	/**
	 * Reloads only when timestamp has not gone below the previous value. The comparison uses the
	 * timestamp from before this reload, and oldtimestamp then takes the value left by setData. On
	 * the first call both are 0, so 0 >= 0 reloads, and if setData stores T, oldtimestamp becomes
	 * T.
	 */
	public void refreshIfUpdated() {
		if ((timestamp >= oldtimestamp)) {
			setData();
			updateViewWhenDrawEnd();
			updateWidget();
		}

		oldtimestamp = timestamp;
	}

}
