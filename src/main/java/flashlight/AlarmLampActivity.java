/*
 * Screen lamp that switches between red and blue.
 */
package flashlight;

import android.graphics.Color;

/**
 * The screen alternating red and blue.
 */
public class AlarmLampActivity extends ScreenLampActivity {
    @Override
    protected String lampTitle() {
        return "警灯";
    }

    @Override
    protected int[] lampColors() {
        // With two colours, ScreenLampActivity switches between them every half second.
        return new int[]{Color.RED, Color.BLUE};
    }
}
