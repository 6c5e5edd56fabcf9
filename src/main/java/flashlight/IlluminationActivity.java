/*
 * Drives the torch through LampUtil from the shared activity_lamp layout. onCreate shows the
 * title, reveals the switch and turns the lamp on. Each tap calls setLamp with the opposite of
 * lampOn, and onDestroy always turns the torch off. Subclasses change only the title and the mode.
 */
package flashlight;

import android.os.Bundle;
import android.widget.TextView;

import com.freeandroid.sure.yxgj.R;

import base.BaseActivity;

import util.LampUtil;

/**
 * The torch as a steady lamp, with an on/off control; it is on when the screen opens and off
 * when it closes.
 */
public class IlluminationActivity extends BaseActivity {
    private TextView lampSwitch;
    private boolean lampOn;

    protected String lampTitle() {
        return "照明灯";
    }

    /**
     * This mode is passed to turnOn each time the lamp is switched on.
     */
    protected int lampMode() {
        return LampUtil.MODE_STEADY;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lamp);
        ((TextView) findViewById(R.id.title_tv)).setText(lampTitle());
        findViewById(R.id.backIv).setOnClickListener(v -> finish());
        lampSwitch = findViewById(R.id.lamp_switch);
        // The switch is made visible here, because the same layout also serves the screen lamps.
        lampSwitch.setVisibility(TextView.VISIBLE);
        lampSwitch.setOnClickListener(v -> setLamp(!lampOn));
        setLamp(true);
    }

    /**
     * Keeps lampOn and the label in step with the torch: the label reads "关" while the lamp is on
     * and "开" while it is off.
     */
    private void setLamp(boolean on) {
        if (on) {
            LampUtil.turnOn(lampMode());
        } else {
            LampUtil.turnOff();
        }
        lampOn = on;
        lampSwitch.setText(on ? "关" : "开");
    }

    @Override
    protected void onDestroy() {
        // The torch is turned off whatever lampOn says, so leaving the screen never leaves it on.
        LampUtil.turnOff();
        super.onDestroy();
    }
}
