/*
 * Turns the whole window into a lamp. onCreate sets full brightness and shows the first colour.
 * When there is more than one colour, showNextColor posts itself again every 500 ms on the main
 * looper, and onDestroy removes those posts.
 */
package flashlight;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.TextView;

import com.freeandroid.sure.yxgj.R;

import base.BaseActivity;

/**
 * The screen as a lamp: white at full brightness. Subclasses give other colours, which take
 * turns every half second while the screen is open.
 */
public class ScreenLampActivity extends BaseActivity {
    /**
     * The handler is tied to the main looper, so each colour change runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Only ever grows; the modulo in showNextColor turns it into a position in the colour list.
     */
    private int colorIndex;

    protected String lampTitle() {
        return "屏幕灯";
    }

    protected int[] lampColors() {
        return new int[]{Color.WHITE};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lamp);
        ((TextView) findViewById(R.id.title_tv)).setText(lampTitle());
        findViewById(R.id.backIv).setOnClickListener(v -> finish());
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The brightness override applies to this window only and ends when it closes.
        params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
        getWindow().setAttributes(params);
        showNextColor();
    }

    private void showNextColor() {
        int[] colors = lampColors();
        // With two colours, the index goes 0, 1, 2 and shows first, second, first, so the colours
        // take turns.
        findViewById(R.id.lamp_root).setBackgroundColor(colors[colorIndex++ % colors.length]);
        // A single colour is set once and never posted again.
        if (colors.length > 1) {
            handler.postDelayed(this::showNextColor, 500);
        }
    }

    @Override
    protected void onDestroy() {
        // Without this, a pending post would run after destruction and touch a finished activity's
        // views.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
