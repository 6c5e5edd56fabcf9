/*
 * Wraps the android.hardware.Camera object for the magnifier. Call openCamera before startPreview,
 * setZoom, takePicture or getCamera, because those use the camera field without a null check.
 * switchCamera flips cameraId, then releases and reopens the camera, so startPreview must be
 * called again. getOrientation combines the sensor's mounting angle with the display rotation, and
 * startPreview uses the result.
 */
package camera;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * The magnifier's camera: opened with the flash off, preview, back or front, zoom and pictures.
 */
public class CameraHelper {
    private final Context context;
    private Camera camera;
    /**
     * A facing constant is used directly as the camera id for Camera.open and getCameraInfo.
     */
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;

    public CameraHelper(Context context) {
        this.context = context;
    }

    public void openCamera() {
        camera = Camera.open(cameraId);
        Camera.Parameters parameters = camera.getParameters();
        List<String> flashModes = parameters.getSupportedFlashModes();
        // The flash is set to off only where the device lists that mode; otherwise parameters stay
        // untouched.
        if (flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        }
    }

    public void releaseCamera() {
        // With no camera open this does nothing, so a second call is harmless to the state.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * A failure to attach the surface is only printed, and the preview is still started.
     */
    public void startPreview(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The front camera's preview is mirrored, so its display turns the other way.
        camera.setDisplayOrientation(isFrontCamera() ? (360 - getOrientation()) % 360 : getOrientation());
        camera.startPreview();
    }

    public void switchCamera() {
        // Release stops the preview, so the new camera shows nothing until startPreview runs
        // again.
        cameraId = isFrontCamera() ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
        releaseCamera();
        openCamera();
    }

    /** Zooms one step in or out, within the camera's range. */
    public void setZoom(boolean zoomIn) {
        Camera.Parameters parameters = camera.getParameters();
        if (!parameters.isZoomSupported()) {
            return;
        }
        // At zoom 0, zooming out gives -1, which is out of range, so nothing changes; the same
        // happens past getMaxZoom.
        int zoom = parameters.getZoom() + (zoomIn ? 1 : -1);
        if (zoom >= 0 && zoom <= parameters.getMaxZoom()) {
            parameters.setZoom(zoom);
            camera.setParameters(parameters);
        }
    }

    public Camera getCamera() {
        return camera;
    }

    public void takePicture(Camera.PictureCallback callback) {
        // The Camera API needs a running preview when takePicture is called.
        camera.takePicture(null, null, callback);
    }

    /** The rotation in degrees that a picture of this camera needs to stand upright on the screen. */
    public int getOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        // getRotation returns 0 to 3, so multiplying by 90 gives degrees.
        int degrees = ((Activity) context).getWindowManager().getDefaultDisplay().getRotation() * 90;
        // Example: a back sensor at 90 with rotation 1 gives (90-90+360)%360 = 0; a front sensor
        // at 270 with rotation 0 gives 270, and startPreview then turns the display (360-270)%360
        // = 90.
        return isFrontCamera() ? (info.orientation + degrees) % 360 : (info.orientation - degrees + 360) % 360;
    }

    public boolean isFrontCamera() {
        return cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }
}
