/*
 * Robolectric tests of the main screen's bottom tabs and of the home grid entry that opens the
 * camera. The activity is built in a field initializer, and JUnit makes a new test instance for
 * each test, so every test gets a fresh activity.
 */
package flashlight;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import databinding.MainBinding;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private ViewGroup homeEntries() {
        // Relies on the home page being the pager's first child and its entry grid being that
        // page's first child.
        return (ViewGroup) ((ViewGroup) activity.getBinding().viewPager.getChildAt(0)).getChildAt(0);
    }

    @Test
    public void tabClickHighlightsThatTabAndGreysTheOthers() {
        MainBinding binding = activity.getBinding();
        // 0xFF1976D2 marks the selected tab's text and 0xFF999999 the others; home is selected at
        // start.
        assertEquals(0xFF1976D2, binding.homeText.getCurrentTextColor());
        binding.toolTab.performClick();
        assertEquals(0xFF1976D2, binding.toolText.getCurrentTextColor());
        assertEquals(0xFF999999, binding.homeText.getCurrentTextColor());
        assertEquals(0xFF999999, binding.settingText.getCurrentTextColor());
    }

    @Test
    public void magnifierAsksForTheCameraUntilGranted() {
        // Without CAMERA granted, grid entry 7 only requests the permission, with request code 1.
        // After granting, the same click starts CameraActivity.
        homeEntries().getChildAt(7).performClick();
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(activity.getApplication()).grantPermissions("android.permission.CAMERA");
        homeEntries().getChildAt(7).performClick();
        assertEquals(CameraActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
