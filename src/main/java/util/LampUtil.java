/*
 * Drives the camera flash as a torch, either steady or in a repeating on/off timetable run by
 * callbacks on the main looper. turnOn reuses or opens the shared camera and starts lit at step 0.
 * turnOff cancels pending steps before switching off and releasing the camera, so the next turnOn
 * opens it anew.
 */
package util;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

/**
 * Lights the torch through the camera's flash in the pattern that the mode picks.
 */
public final class LampUtil {
    public static final int MODE_STEADY = 0;
    public static final int MODE_BLINK = 1;
    public static final int MODE_SOS = 5;

    /** Milliseconds on, then off, and so on, repeated. */
    private static final long[] BLINK = {500, 500};
    /** ... --- ... in Morse: a dot is one unit of 200 ms on, a dash three; gaps of 1, 3 and 7 units. */
    private static final long[] SOS = {200, 200, 200, 200, 200, 600, 600, 200, 600, 200, 600, 600,
            200, 200, 200, 200, 200, 1400};

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Camera camera;
    private static long[] pattern;
    private static int step;

    public static void turnOn(int mode) {
        // Clears any pattern already running first, so changing mode never leaves two timetables
        // posting steps.
        HANDLER.removeCallbacksAndMessages(null);
        if (camera == null) {
            camera = Camera.open();
        }
        // Any other mode, MODE_STEADY included, gives null: the light stays on and nothing is
        // scheduled.
        pattern = mode == MODE_SOS ? SOS : mode == MODE_BLINK ? BLINK : null;
        step = 0;
        setTorch(true);
        if (pattern != null) {
            HANDLER.postDelayed(LampUtil::nextStep, pattern[0]);
        }
    }

    /** Stops the pattern, turns the flash off and releases the camera. */
    public static void turnOff() {
        HANDLER.removeCallbacksAndMessages(null);
        if (camera != null) {
            setTorch(false);
            camera.release();
            camera = null;
        }
    }

    private static void nextStep() {
        // Even steps are lit and odd steps dark, each lasting its array entry. BLINK, for example,
        // is lit from 0 to 500 ms, dark until 1000, then lit again at step 0 after the wrap.
        step = (step + 1) % pattern.length;
        setTorch(step % 2 == 0);
        HANDLER.postDelayed(LampUtil::nextStep, pattern[step]);
    }

    private static void setTorch(boolean on) {
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
    }
}
