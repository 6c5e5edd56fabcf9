/*
 * Screen lamp that blinks yellow.
 */
package flashlight;

import android.graphics.Color;

/**
 * The screen blinking yellow.
 */
public class CautionLampActivity extends ScreenLampActivity {
    @Override
    protected String lampTitle() {
        return "警示灯";
    }

    @Override
    protected int[] lampColors() {
        // Switching yellow and black every half second makes it blink.
        return new int[]{Color.YELLOW, Color.BLACK};
    }
}
