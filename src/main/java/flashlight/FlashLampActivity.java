/*
 * Torch lamp in blink mode.
 */
package flashlight;

import util.LampUtil;

/**
 * The torch blinking, with an on/off control.
 */
public class FlashLampActivity extends IlluminationActivity {
    @Override
    protected String lampTitle() {
        return "闪光灯";
    }

    @Override
    protected int lampMode() {
        // IlluminationActivity.setLamp passes this mode to LampUtil.turnOn.
        return LampUtil.MODE_BLINK;
    }
}
