package ad;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad service: ad services are not rebuilt here, so the splash ad shows nothing.
 * Its container is hidden and the listener is told at once that the ad is done.
 */
public final class AdHelper {
    public static final AdManager INSTANCE = new AdManager();

    public interface AdListener {
        void ad();
    }

    public static final class AdManager {
        private AdManager() {
        }

        public void showSplashAd(Activity activity, String appId, String appTitle, String splashAdId,
                                 FrameLayout container, AdListener listener) {
            container.setVisibility(View.GONE);
            listener.ad();
        }
    }
}
