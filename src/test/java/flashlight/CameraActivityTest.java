/*
 * Robolectric tests of the camera screen: torch toggle, zoom slider, taking a photo and picking
 * one from the album. Before each test, a back and a front camera are registered with
 * ShadowCamera, the activity is built, and every surface callback of the camera view is fired by
 * hand. That makes the view open a camera and start previewing. Native graphics mode lets real
 * JPEG data be encoded and decoded.
 */
package flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;

import bn.ToolScreensTest;

import com.freeandroid.sure.yxgj.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowCamera;

import widget.CameraView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraActivityTest {
    private CameraActivity activity;
    private Camera camera;

    @Before
    public void openWithSurface() {
        for (int facing = 0; facing < 2; facing++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            // In the Camera API, facing 0 is CAMERA_FACING_BACK and 1 is CAMERA_FACING_FRONT; both
            // report a sensor orientation of 90 degrees.
            info.facing = facing;
            info.orientation = 90;
            ShadowCamera.addCameraInfo(facing, info);
        }
        activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        CameraView cameraView = activity.findViewById(R.id.camera_view);
        // Every registered callback, the CameraView among them, gets surfaceCreated with the
        // view's own holder.
        for (SurfaceHolder.Callback callback : shadowOf(cameraView).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(cameraView.getHolder());
        }
        // Read only after surfaceCreated, because the helper opens its camera there.
        camera = cameraView.getCameraProxy().getCamera();
    }

    @Test
    public void torchTogglesBetweenTorchAndOff() {
        assertTrue(shadowOf(camera).isPreviewing());
        activity.findViewById(R.id.layout_torch).performClick();
        // "torch" and "off" are the string values of FLASH_MODE_TORCH and FLASH_MODE_OFF.
        assertEquals("torch", camera.getParameters().getFlashMode());
        activity.findViewById(R.id.layout_torch).performClick();
        assertEquals("off", camera.getParameters().getFlashMode());
    }

    @Test
    public void zoomSliderStepsTheZoomInAndOut() {
        // These are the keys Camera.Parameters reads for isZoomSupported and getMaxZoom, giving a
        // zoom range of 0 to 5 starting at 0.
        camera.getParameters().set("zoom-supported", "true");
        camera.getParameters().set("max-zoom", 5);
        camera.getParameters().setZoom(0);
        View slider = activity.findViewById(R.id.zoom_seek_bar);
        long now = SystemClock.uptimeMillis();
        // Pressing at 60% of the slider's width must leave zoom 1, and moving to 10% must bring it
        // back to 0.
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, slider.getWidth() * 0.6f, 10, 0));
        assertEquals(1, camera.getParameters().getZoom());
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, slider.getWidth() * 0.1f, 10, 0));
        assertEquals(0, camera.getParameters().getZoom());
    }

    @Test
    public void takePhotoAsksForStorageThenSavesAJpeg() throws Exception {
        activity.findViewById(R.id.take_photo).performClick();
        // No permission is granted in the test, so the first click only asks for storage, with
        // request code 2.
        assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestCode);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Encodes a blank 40 by 30 bitmap as JPEG to hand to the picture callback.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // The private callback is read by reflection and called directly, bypassing takePicture.
        Field callback = CameraActivity.class.getDeclaredField("pictureCallback");
        callback.setAccessible(true);
        ((Camera.PictureCallback) callback.get(activity)).onPictureTaken(jpeg.toByteArray(), camera);
        // The decoded photo must show in the preview at once, while the file is awaited below
        // because it may be written later.
        assertNotNull(((ImageView) activity.findViewById(R.id.preview)).getDrawable());
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Passes only once the pictures folder holds exactly one entry.
        ToolScreensTest.await(() -> pictures.list() != null && pictures.list().length == 1);
    }

    @Test
    public void anImagePickedFromTheAlbumOpensInTheViewer() {
        Uri picked = Uri.parse("content://gallery/images/7");
        // The resolver answers this URI with a cursor whose first row exists and whose every
        // column holds the file path; close does nothing.
        shadowOf(activity.getContentResolver()).setCursor(picked, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public int getColumnIndex(String columnName) {
                return 0;
            }

            @Override
            public String getString(int columnIndex) {
                return "/sdcard/DCIM/7.jpg";
            }

            @Override
            public void close() {
            }
        });
        // Request code 100 with RESULT_OK is handled as the album pick: the activity must resolve
        // the URI's path and pass it to the viewer under "path".
        activity.onActivityResult(100, Activity.RESULT_OK, new Intent().setData(picked));
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("/sdcard/DCIM/7.jpg", viewer.getStringExtra("path"));
    }
}
