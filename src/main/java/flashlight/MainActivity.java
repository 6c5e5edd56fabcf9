/*
 * Hosts the main tab screen. onCreate inflates the view binding, makes the status bar transparent,
 * builds the pager and shows a splash ad in its frame. The pager and the three tab buttons are
 * kept in step through updateTabHighlight, which page swipes and tab clicks both call with the
 * name home, tool or setting. Camera permission results are recorded as SPUtil flags. Every view
 * access goes through getBinding, so it depends on onCreate having assigned the binding first.
 */
package flashlight;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.freeandroid.sure.yxgj.R;
import com.winner.tool.toolsbox.largeread.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import databinding.MainBinding;

import fragment.HomeFragment;

import util.StatusBarHelper;

import ad.AdHelper;

/**
 * Main activity hosting the tab pager and the splash ad.
 */
public final class MainActivity extends AppCompatActivity {
    private static String pendingTab = "";
    /**
     * Assigned once in onCreate and read only through getBinding, which rejects null.
     */
    private MainBinding binding;

    /**
     * A single shared instance whose class has a private constructor and no members.
     */
    public static final Companion Companion = new Companion();

    /**
     * Companion object for MainActivity.
     */
    public static final class Companion {
        private Companion() {
        }
    }

    private final void setupPager() {
        // The list holds only the HomeFragment, so the adapter reports one page.
        List list = new ArrayList();
        list.add(new HomeFragment());
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(supportFragmentManager, list);
        getBinding().viewPager.setAdapter(pagerAdapter);
        getBinding().viewPager.setCurrentItem(0);
        // The listener is attached only after setCurrentItem(0), so the first highlight is set
        // directly here.
        updateTabHighlight("home");
        getBinding().viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            /**
             * Highlights the tab that belongs to the given page index.
             */
            @Override
            public void onPageSelected(int idx) {
                String tab;
                // Index 0 is home, 1 is tool, and any other index, for example 2 or beyond, is
                // setting.
                if (idx == 0) {
                    tab = "home";
                } else if (idx != 1) {
                    tab = "setting";
                } else {
                    tab = "tool";
                }
                updateTabHighlight(tab);
            }
        });
        // The static handlers take the activity explicitly. Each one moves the pager and then sets
        // the highlight itself, so the tab styling updates even when the page does not change and
        // onPageSelected therefore does not fire.
        getBinding().homeTab.setOnClickListener(view -> onHomeClick(this, view));
        getBinding().toolTab.setOnClickListener(view -> onToolClick(this, view));
        getBinding().settingTab.setOnClickListener(view -> onSettingClick(this, view));
    }

    private static final void onHomeClick(MainActivity activity, View view) {
        activity.getBinding().viewPager.setCurrentItem(0);
        activity.updateTabHighlight("home");
    }

    private static final void onToolClick(MainActivity activity, View view) {
        activity.getBinding().viewPager.setCurrentItem(1);
        activity.updateTabHighlight("tool");
    }

    private static final void onSettingClick(MainActivity activity, View view) {
        activity.getBinding().viewPager.setCurrentItem(2);
        activity.updateTabHighlight("setting");
    }

    private final void updateTabHighlight(String tab) {
        // Each case value is paired with an equals check for that name, so a different string with
        // the same hash breaks out of the switch instead of matching. On a match, that tab gets
        // its enable icon and colorPrimaryDark text, the other two get unable icons and
        // title_unable text, and the method returns.
        switch (tab.hashCode()) {
            case 3208415:
                if (tab.equals("home")) {
                    getBinding().homeIcon.setImageResource(R.mipmap.ic_home_enable);
                    getBinding().homeText.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                    getBinding().toolIcon.setImageResource(R.mipmap.ic_tool_unable);
                    getBinding().toolText.setTextColor(getResources().getColor(R.color.title_unable));
                    getBinding().settingIcon.setImageResource(R.mipmap.ic_setting_unable);
                    getBinding().settingText.setTextColor(getResources().getColor(R.color.title_unable));
                    return;
                }
                break;
            case 3565976:
                if (tab.equals("tool")) {
                    getBinding().homeIcon.setImageResource(R.mipmap.ic_home_unable);
                    getBinding().homeText.setTextColor(getResources().getColor(R.color.title_unable));
                    getBinding().toolIcon.setImageResource(R.mipmap.ic_tool_enable);
                    getBinding().toolText.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                    getBinding().settingIcon.setImageResource(R.mipmap.ic_setting_unable);
                    getBinding().settingText.setTextColor(getResources().getColor(R.color.title_unable));
                    return;
                }
                break;
            case 1985941072:
                if (tab.equals("setting")) {
                    getBinding().homeIcon.setImageResource(R.mipmap.ic_home_unable);
                    getBinding().homeText.setTextColor(getResources().getColor(R.color.title_unable));
                    getBinding().toolIcon.setImageResource(R.mipmap.ic_tool_unable);
                    getBinding().toolText.setTextColor(getResources().getColor(R.color.title_unable));
                    getBinding().settingIcon.setImageResource(R.mipmap.ic_setting_enable);
                    getBinding().settingText.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                    return;
                }
                break;
        }
        // Reached only for names other than home, tool or setting, such as an empty string, and
        // shows all three tabs dimmed.
        getBinding().homeIcon.setImageResource(R.mipmap.ic_home_unable);
        getBinding().homeText.setTextColor(getResources().getColor(R.color.title_unable));
        getBinding().toolIcon.setImageResource(R.mipmap.ic_tool_unable);
        getBinding().toolText.setTextColor(getResources().getColor(R.color.title_unable));
        getBinding().settingIcon.setImageResource(R.mipmap.ic_setting_unable);
        getBinding().settingText.setTextColor(getResources().getColor(R.color.title_unable));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before setContentView and setupPager, since both go through
        // getBinding.
        this.binding = MainBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());
        StatusBarHelper.setStatusBarTransparent(this);
        setupPager();
        AdHelper.AdManager adAdManager = AdHelper.INSTANCE;
        String appTitle = getString(R.string.app_name);
        FrameLayout frameLayout = getBinding().adContentViewSplash;
        // Shows the splash ad in adContentViewSplash with the app name as its title; the
        // listener's callback does nothing here.
        adAdManager.showSplashAd(this, "YOUR_APP_ID", appTitle, "YOUR_SPLASH_AD_ID", frameLayout, new AdHelper.AdListener() {
            @Override
            public void ad() {
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 is the camera request. A PERMISSION_DENIED result is treated as denied
        // and stores CAMERA=false and CAMERA_DENIED=true. Any other result stores only CAMERA=true
        // and leaves CAMERA_DENIED as it was.
        if (requestCode == 1) {
            // Reads the permission's current state rather than the grantResults array passed in.
            if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA")
                    == PackageManager.PERMISSION_DENIED) {
                SPUtil.getInstance(this).getEditor().putBoolean("CAMERA", false);
                SPUtil.getInstance(this).getEditor().putBoolean("CAMERA_DENIED", true);
            } else {
                SPUtil.getInstance(this).getEditor().putBoolean("CAMERA", true);
            }
        }
    }

    /**
     * Fragment pager adapter for main tabs.
     */
    public static final class TabPagerAdapter extends FragmentPagerAdapter {
        /**
         * Keeps the list passed in; getCount and getItem read it directly, so page positions are
         * the list's indexes.
         */
        private List<? extends Fragment> list;

        public TabPagerAdapter(FragmentManager fm, List<? extends Fragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public int getCount() {
            return this.list.size();
        }

        @Override
        public Fragment getItem(int position) {
            return this.list.get(position);
        }
    }

    public final MainBinding getBinding() {
        MainBinding binding = this.binding;
        // Throws NullPointerException if called before onCreate assigns the binding.
        Objects.requireNonNull(binding);
        return binding;
    }
}
