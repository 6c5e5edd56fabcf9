/*
 * Shows a menu of lighting modes: the SOS tile switches the lamp in place through LampUtil, while
 * each other tile opens its own activity. The sosEnabled flag records whether this screen turned
 * SOS on, so the next tap turns it off and restores the tile's look, and onDestroy turns the lamp
 * off if it was left on.
 */
package flashlight;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.freeandroid.sure.yxgj.R;

import base.BaseActivity;

import util.LampUtil;

/**
 * Flashlight classification activity with various lighting modes.
 */
public class FlashlightClassifyActivity extends BaseActivity {
    private LinearLayout sosLayout;
    private ImageView sosImage;
    private TextView sosText;

    private LinearLayout flashLampLayout;
    private LinearLayout alarmLampLayout;
    private LinearLayout screenLampLayout;
    private LinearLayout illuminationLayout;
    private LinearLayout cautionLampLayout;

    /**
     * Flipped only after the LampUtil call in onSosClick and read by onDestroy, so it has to stay
     * in step with the lamp state this screen set.
     */
    private boolean sosEnabled = false;

    /**
     * Initializes all views and click listeners.
     */
    private void initViews() {
        sosLayout = (LinearLayout) findViewById(R.id.sos_layout);
        sosImage = (ImageView) findViewById(R.id.sos_img);
        sosText = (TextView) findViewById(R.id.sos_tv);
        flashLampLayout = (LinearLayout) findViewById(R.id.flash_lamp_layout);
        alarmLampLayout = (LinearLayout) findViewById(R.id.alarm_lamp_layout);
        screenLampLayout = (LinearLayout) findViewById(R.id.screen_lamp_layout);
        illuminationLayout = (LinearLayout) findViewById(R.id.illumination_layout);
        cautionLampLayout = (LinearLayout) findViewById(R.id.caution_lamp_layout);

        ((TextView) findViewById(R.id.title_tv)).setText("灯光大全");
        ((ImageView) findViewById(R.id.backIv)).setOnClickListener(v -> onBackClick(v));

        // Each tile gets its own lambda; only the SOS tile keeps state, and the other tiles just
        // start an activity.
        sosLayout.setOnClickListener(v -> onSosClick(v));
        flashLampLayout.setOnClickListener(v -> onFlashLampClick(v));
        alarmLampLayout.setOnClickListener(v -> onAlarmLampClick(v));
        screenLampLayout.setOnClickListener(v -> onScreenLampClick(v));
        illuminationLayout.setOnClickListener(v -> onIlluminationClick(v));
        cautionLampLayout.setOnClickListener(v -> onCautionLampClick(v));
    }

    /**
     * Back button click handler.
     */
    private void onBackClick(View v) {
        finish();
    }

    /**
     * SOS button click handler. Toggles SOS lamp on/off.
     */
    private void onSosClick(View v) {
        // The first tap, while false, applies the dark on style and starts SOS mode; the next tap
        // restores the white default style and turns the lamp off.
        if (!sosEnabled) {
            sosLayout.setBackgroundResource(R.drawable.bg_black_10dp);
            sosImage.setImageResource(R.mipmap.ic_multifunction_sos_on);
            sosText.setTextColor(getResources().getColor(R.color.color_f3f3f3));
            LampUtil.turnOn(LampUtil.MODE_SOS);
            sosEnabled = true;
        } else {
            sosLayout.setBackgroundResource(R.drawable.bg_white_10dp);
            sosImage.setImageResource(R.mipmap.ic_multifunction_sos_default);
            sosText.setTextColor(getResources().getColor(R.color.color_333333));
            // turnOff takes no mode, so the same call ends SOS both here and in onDestroy.
            LampUtil.turnOff();
            sosEnabled = false;
        }
    }

    /**
     * Flash lamp click handler. Navigates to FlashLampActivity.
     */
    private void onFlashLampClick(View v) {
        startActivity(new Intent(this, FlashLampActivity.class));
    }

    /**
     * Alarm lamp click handler. Navigates to AlarmLampActivity.
     */
    private void onAlarmLampClick(View v) {
        startActivity(new Intent(this, AlarmLampActivity.class));
    }

    /**
     * Screen lamp click handler. Navigates to ScreenLampActivity.
     */
    private void onScreenLampClick(View v) {
        startActivity(new Intent(this, ScreenLampActivity.class));
    }

    /**
     * Illumination click handler. Navigates to IlluminationActivity.
     */
    private void onIlluminationClick(View v) {
        startActivity(new Intent(this, IlluminationActivity.class));
    }

    /**
     * Caution lamp click handler. Navigates to CautionLampActivity.
     */
    private void onCautionLampClick(View v) {
        startActivity(new Intent(this, CautionLampActivity.class));
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews has to follow this call because it looks up views in this layout.
        setContentView(R.layout.fragment_classify);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Turns the lamp off only when this screen switched SOS on; if SOS is already off,
        // LampUtil is not called.
        if (sosEnabled) {
            LampUtil.turnOff();
        }
        super.onDestroy();
    }
}
