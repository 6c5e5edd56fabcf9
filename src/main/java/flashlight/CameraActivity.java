/*
 * Runs a live camera screen in which preview, zoom, torch and capture all go through the
 * CameraHelper taken from the CameraView, while a seek bar sets this window's brightness.
 * Capturing takes two steps: the shutter click only requests storage permission, and the
 * permission result then calls takePicture with pictureCallback. That callback shows the shot in
 * the thumbnail, restarts the live preview and hands the same bytes to SaveBitmapTask, which
 * rotates and saves them off the main thread. The album button opens the system picker and
 * forwards the chosen image's file path to ImageViewerActivity.
 */
package flashlight;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import widget.CameraView;

import com.freeandroid.sure.yxgj.R;
import com.jaygoo.widget.RangeSeekBar;
import com.winner.tool.toolsbox.largeread.utils.SPUtil;

import base.BaseActivity;

import camera.CameraHelper;

import util.BitmapUtil;
import util.StatusBarHelper;

/**
 * Camera activity for taking photos with flash, brightness and zoom controls.
 */
public class CameraActivity extends BaseActivity implements View.OnClickListener {
    private ImageView backButton;
    private ImageView switchCameraButton;
    private TextView takePhotoButton;
    private FrameLayout torchLayout;
    private FrameLayout albumLayout;
    private CameraView cameraView;
    private ImageView torchIcon;
    private RangeSeekBar brightSeekBar;
    private RangeSeekBar zoomSeekBar;
    private ImageView previewImage;
    /**
     * Assigned in initViews from the CameraView and then used by the click handlers, the picture
     * callback and SaveBitmapTask.
     */
    private CameraHelper cameraProxy;
    /**
     * Fetched fresh from the camera on every torch click, edited, then written back with
     * setParameters.
     */
    private Camera.Parameters cameraParams;
    /**
     * Last zoom bar position, starting at 0; only the direction of change against it is used,
     * never the distance.
     */
    private float lastZoomValue;

    /**
     * Picture callback for handling taken photos.
     */
    private final Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        /**
         * Called when a picture is taken. Uses AsyncTask to save the bitmap.
         */
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            // Decoded here on the main thread only for the thumbnail; SaveBitmapTask decodes the
            // same bytes again separately for saving.
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            previewImage.setImageBitmap(bitmap);
            // android.hardware.Camera stops its preview after a picture is taken, so without this
            // restart the screen would stay on the captured frame.
            cameraProxy.startPreview(cameraView.getHolder());
            new SaveBitmapTask().execute(data);
        }
    };

    /**
     * Initializes all views and UI components.
     */
    private void initViews() {
        backButton = (ImageView) findViewById(R.id.magnifier_back);
        backButton.setOnClickListener(this);

        switchCameraButton = (ImageView) findViewById(R.id.switch_camera);
        switchCameraButton.setOnClickListener(this);

        takePhotoButton = (TextView) findViewById(R.id.take_photo);
        takePhotoButton.setOnClickListener(this);
        albumLayout = (FrameLayout) findViewById(R.id.magnifier_album);
        previewImage = (ImageView) findViewById(R.id.preview);

        albumLayout.setOnClickListener(this);

        cameraView = (CameraView) findViewById(R.id.camera_view);
        cameraProxy = cameraView.getCameraProxy();

        torchLayout = (FrameLayout) findViewById(R.id.layout_torch);
        torchLayout.setOnClickListener(this);
        torchIcon = (ImageView) findViewById(R.id.iv_torch);

        brightSeekBar = (RangeSeekBar) findViewById(R.id.bright_seek_bar);
        zoomSeekBar = (RangeSeekBar) findViewById(R.id.zoom_seek_bar);

        // Both bars use the range 0 to 100, which the listeners below rely on when they scale or
        // compare positions.
        brightSeekBar.setRange(0, 100, 10);
        try {
            // Reads the current screen brightness; the value is not used
            Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        brightSeekBar.setOnRangeChangedListener(new com.jaygoo.widget.OnRangeChangedListener() {
            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isStart) {
            }
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                Log.d("EM", "leftValue = " + leftValue + ", rightValue =  " + rightValue + ", isFromUser = " + isFromUser);
                // Scales the 0-100 position to 0-255 and truncates: 50 gives 50/100*255 = 127.5,
                // cast to 127, while 0 gives 0, which setScreenBrightness then raises to 1.
                setScreenBrightness(CameraActivity.this, (int) (leftValue / 100 * 255));
            }
            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isStart) {
            }
        });
        zoomSeekBar.setRange(0, 100, 10);
        zoomSeekBar.setOnRangeChangedListener(new com.jaygoo.widget.OnRangeChangedListener() {
            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isStart) {
            }
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Each change moves zoom by a single setZoom step in its direction whatever the
                // distance: going from 0 to 30 calls setZoom(true) once, going from 30 to 20 calls
                // setZoom(false) once, and an unchanged value calls nothing.
                if (leftValue > lastZoomValue) {
                    cameraProxy.setZoom(true);
                } else if (leftValue < lastZoomValue) {
                    cameraProxy.setZoom(false);
                }
                lastZoomValue = leftValue;
            }
            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isStart) {
            }
        });
    }

    /**
     * Called when an activity returns a result. Used for picking images from albums.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 matches the picker started from the album button; a cancelled pick or any other
        // code does nothing.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            try {
                Uri uri = data.getData();
                String[] proj = {MediaStore.Images.Media.DATA};
                // Resolves the returned content Uri to a file path through the MediaStore DATA
                // column. A null intent, a null cursor or an empty result throws inside this try
                // and is only logged, so no viewer opens.
                Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
                String imgPath;
                try {
                    cursor.moveToFirst();
                    imgPath = cursor.getString(cursor.getColumnIndex(proj[0]));
                } finally {
                    // Closed in finally so the cursor is released even when reading the column
                    // throws.
                    cursor.close();
                }
                Intent intent = new Intent(this, ImageViewerActivity.class);
                intent.putExtra("path", imgPath);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles click events for all UI elements.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.magnifier_back) {
            // Back button clicked - exit the activity
            finish();
        } else if (id == R.id.switch_camera) {
            // Switch camera button clicked
            cameraProxy.switchCamera();
            // switchCamera is followed by startPreview on the view's existing holder, the same
            // call that runs after each capture.
            cameraProxy.startPreview(cameraView.getHolder());
        } else if (id == R.id.magnifier_album) {
            // Album button clicked - open image picker
            Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, 100);
        } else if (id == R.id.layout_torch) {
            // Flash button clicked - toggle camera flash mode
            cameraParams = cameraProxy.getCamera().getParameters();
            // A null flash mode means the camera reports no flash support, so only a short toast
            // is shown and the parameters are left alone.
            if (cameraParams.getFlashMode() == null) {
                Toast.makeText(this, "无闪光灯", Toast.LENGTH_SHORT).show();
            } else {
                // Only torch and off toggle into each other; any other mode, such as auto, returns
                // early without touching the icon or the parameters.
                if ("torch".equals(cameraParams.getFlashMode())) {
                    torchIcon.setImageResource(R.mipmap.ic_enlarge_flashlight_off);
                    cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                } else if ("off".equals(cameraParams.getFlashMode())) {
                    torchIcon.setImageResource(R.mipmap.ic_enlarge_flashlight_on);
                    cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                } else {
                    return;
                }
                cameraProxy.getCamera().setParameters(cameraParams);
            }
        } else if (id == R.id.take_photo) {
            // Take photo button clicked - the picture is taken once storage may be written, in
            // onRequestPermissionsResult (request code 2)
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 2);
        }
    }

    /**
     * Called when the activity is first created. Initializes views and status bar.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        // Pushes layout_padding down by the status bar height so content is not drawn under the
        // bar that is made transparent next; a height of 0 skips this.
        if (StatusBarHelper.getStatusBarHeight(CameraActivity.this) > 0) {
            View layoutPadding = findViewById(R.id.layout_padding);
            layoutPadding.setPadding(0, StatusBarHelper.getStatusBarHeight(CameraActivity.this), 0, 0);
        }
        StatusBarHelper.setStatusBarTransparent(this);
        initViews();
    }

    /**
     * Called when the activity requests permissions from the user.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2) {
            // Checks the permission's current state rather than grantResults, so the outcome is
            // the same whether the user answered a dialog or the permission was already held.
            if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")
                    == PackageManager.PERMISSION_DENIED) {
                SPUtil.getInstance(this).getEditor().putBoolean("STORAGE", false);
                SPUtil.getInstance(this).getEditor().putBoolean("STORAGE_DENIED", true);
                Log.d("EM", "拒绝存储权限");
            } else {
                SPUtil.getInstance(this).getEditor().putBoolean("STORAGE", true);
                // The picture is taken only here, after the grant, so a denied request leaves the
                // shutter click with no capture.
                if (cameraProxy != null) {
                    cameraProxy.takePicture(pictureCallback);
                }
                Log.d("EM", "同意存储权限");
            }
        }
    }

    /**
     * Called when the activity is resumed.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Sets the screen brightness.
     * @param context the context
     * @param brightness brightness value from 0-255, or -1 for automatic
     */
    public void setScreenBrightness(Context context, int brightness) {
        Window mWindow = ((Activity) context).getWindow();
        WindowManager.LayoutParams localLayoutParams = mWindow.getAttributes();
        // Maps 0-255 onto the window's 0-1 brightness. -1 stays -1, which the window treats as the
        // system default. Any value at or below 0 becomes 1, so the result is never 0. For
        // example, 127 gives 127/255, about 0.498, and 0 gives 1/255, about 0.004.
        float f = brightness == -1 ? -1f : (brightness <= 0 ? 1 : brightness) / 255f;
        localLayoutParams.screenBrightness = f;
        mWindow.setAttributes(localLayoutParams);
    }

    /**
     * Async task for saving bitmap in background.
     */
    private class SaveBitmapTask extends AsyncTask<byte[], Void, Bitmap> {
        @Override
        protected Bitmap doInBackground(byte[]... datas) {
            // Runs on a background thread; each stage is timed in milliseconds and logged under
            // the EM tag.
            long t1 = System.currentTimeMillis();
            Bitmap bitmap = BitmapFactory.decodeByteArray(datas[0], 0, datas[0].length);
            long t2 = System.currentTimeMillis();
            Log.d("EM", "BitmapFactory.decodeByteArray time: " + (t2 - t1));
            // Rotation uses the helper's orientation and front-camera flag as they are when this
            // line runs, after decoding.
            int degree = cameraProxy.getOrientation();
            long t3 = System.currentTimeMillis();
            bitmap = BitmapUtil.rotateBitmap(bitmap, degree, cameraProxy.isFrontCamera(), true);
            long t4 = System.currentTimeMillis();
            Log.d("EM", "rotateBitmap time: " + (t4 - t3));
            long t5 = System.currentTimeMillis();
            BitmapUtil.saveBitmap(bitmap);
            long t6 = System.currentTimeMillis();
            Log.d("EM", "saveBitmap time: " + (t6 - t5));
            // The rotated bitmap is recycled once it is saved; the returned bitmap comes from
            // BitmapUtil.getLastBitmap, not from this object.
            bitmap.recycle();
            return BitmapUtil.getLastBitmap();
        }
    }
}
