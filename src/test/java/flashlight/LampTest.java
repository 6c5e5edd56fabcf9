/*
 * Robolectric tests of the flashlight screens that drive LampUtil. They check the flash mode of
 * the camera LampUtil holds, read by reflection from its private static field. Timed patterns are
 * followed by advancing the main looper's clock with idleFor, which runs the scheduled steps in
 * order.
 */
package flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.os.Looper;
import android.widget.TextView;

import com.freeandroid.sure.yxgj.R;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import util.LampUtil;

@RunWith(RobolectricTestRunner.class)
public class LampTest {
    /** The camera whose flash LampUtil drives, or null while it is off. */
    private static Camera lampCamera() throws Exception {
        Field camera = LampUtil.class.getDeclaredField("camera");
        camera.setAccessible(true);
        return (Camera) camera.get(null);
    }

    /**
     * Advances the main looper by millis, running every step due within that time, then reads the
     * flash mode. This throws a NullPointerException if the lamp was turned off meanwhile.
     */
    private static String flashAfter(long millis) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        return lampCamera().getParameters().getFlashMode();
    }

    @Test
    public void sosTogglesTheButtonStyleAndFlashesSos() throws Exception {
        ActivityController<FlashlightClassifyActivity> controller = Robolectric.buildActivity(FlashlightClassifyActivity.class).setup();
        FlashlightClassifyActivity activity = controller.get();
        TextView sosText = activity.findViewById(R.id.sos_tv);
        activity.findViewById(R.id.sos_layout).performClick();
        // 0xFFF3F3F3 is the SOS text colour while the signal runs, and 0xFF333333 below is its
        // colour when idle.
        assertEquals(0xFFF3F3F3, sosText.getCurrentTextColor());
        assertEquals("torch", lampCamera().getParameters().getFlashMode());
        // S: dots of 200 ms; then O: dashes of 600 ms after a letter gap of 600 ms.
        assertEquals("off", flashAfter(200));
        // At 1600 ms the letter gap (step 5, 1000 to 1600 ms) ends and the first dash, step 6,
        // stays lit until 2200 ms. The next check, at 2000 ms, falls inside that dash.
        assertEquals("torch", flashAfter(1400));
        assertEquals("torch", flashAfter(400));
        // Held before the second click, because turnOff sets LampUtil's field back to null.
        Camera camera = lampCamera();
        activity.findViewById(R.id.sos_layout).performClick();
        assertEquals(0xFF333333, sosText.getCurrentTextColor());
        assertEquals("off", camera.getParameters().getFlashMode());
        assertTrue(shadowOf(camera).isReleased());
        // Leaving the screen with SOS on turns the lamp off.
        activity.findViewById(R.id.sos_layout).performClick();
        // Destroying the activity must run turnOff, leaving the field null again.
        controller.pause().stop().destroy();
        assertNull(lampCamera());
    }

    @Test
    public void flashLampBlinksAndIlluminationStaysOnUntilClosed() throws Exception {
        ActivityController<FlashLampActivity> flash = Robolectric.buildActivity(FlashLampActivity.class).setup();
        // The screen blinks as soon as it opens, following BLINK: torch at once, off at 500 ms, on
        // again at 1000 ms.
        assertEquals("torch", lampCamera().getParameters().getFlashMode());
        assertEquals("off", flashAfter(500));
        assertEquals("torch", flashAfter(500));
        // The switch turns the lamp off, which nulls LampUtil's camera.
        flash.get().findViewById(R.id.lamp_switch).performClick();
        assertNull(lampCamera());

        ActivityController<IlluminationActivity> illumination = Robolectric.buildActivity(IlluminationActivity.class).setup();
        // Illumination is steady: after 5 s of looper time no step has turned the flash off.
        assertEquals("torch", flashAfter(5000));
        illumination.pause().stop().destroy();
        assertNull(lampCamera());
    }

    @Test
    public void alarmLampAlternatesRedAndBlueAtFullBrightness() {
        AlarmLampActivity activity = Robolectric.buildActivity(AlarmLampActivity.class).setup().get();
        // A screenBrightness of 1 is full brightness on the 0 to 1 scale. The background then
        // swaps from red to blue after 500 ms of looper time.
        assertEquals(1f, activity.getWindow().getAttributes().screenBrightness, 0f);
        assertEquals(Color.RED, ((ColorDrawable) activity.findViewById(R.id.lamp_root).getBackground()).getColor());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(Color.BLUE, ((ColorDrawable) activity.findViewById(R.id.lamp_root).getBackground()).getColor());
    }
}
