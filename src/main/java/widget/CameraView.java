/*
 * Keeps one CameraHelper for the view's whole life and exposes it through getCameraProxy. Each new
 * surface opens the camera and starts the preview on that holder. Losing the surface releases the
 * camera, and size changes leave the preview as it is.
 */
package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import camera.CameraHelper;

/**
 * Camera preview: opens the camera when its surface is ready and releases it when the surface
 * goes.
 */
public class CameraView extends SurfaceView implements SurfaceHolder.Callback {
    private final CameraHelper cameraProxy;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cameraProxy = new CameraHelper(context);
        // Registering itself is what makes the three surface callbacks below run.
        getHolder().addCallback(this);
    }

    public CameraHelper getCameraProxy() {
        return cameraProxy;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        cameraProxy.openCamera();
        cameraProxy.startPreview(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        cameraProxy.releaseCamera();
    }
}
