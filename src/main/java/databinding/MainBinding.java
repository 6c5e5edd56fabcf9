/*
 * Binds the views of main: the page ViewPager, three bottom tabs and a frame for splash ads.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.freeandroid.sure.yxgj.R;

/**
 * View binding of main.xml.
 */
public final class MainBinding {
    private final View rootView;
    public final ViewPager viewPager;
    /**
     * Each tab is a LinearLayout with its own icon and label, bound as separate fields, so
     * changing one tab's look touches icon and text apart from the layout.
     */
    public final LinearLayout homeTab;
    public final ImageView homeIcon;
    public final TextView homeText;
    public final LinearLayout toolTab;
    public final ImageView toolIcon;
    public final TextView toolText;
    public final LinearLayout settingTab;
    public final ImageView settingIcon;
    public final TextView settingText;
    /**
     * This is a separate FrameLayout container; nothing in this class fills it.
     */
    public final FrameLayout adContentViewSplash;

    private MainBinding(View root) {
        rootView = root;
        // Every id must exist in main.xml; a missing one leaves its field null with no error here.
        viewPager = root.findViewById(R.id.view_pager);
        homeTab = root.findViewById(R.id.home_tab);
        homeIcon = root.findViewById(R.id.home_icon);
        homeText = root.findViewById(R.id.home_text);
        toolTab = root.findViewById(R.id.tool_tab);
        toolIcon = root.findViewById(R.id.tool_icon);
        toolText = root.findViewById(R.id.tool_text);
        settingTab = root.findViewById(R.id.setting_tab);
        settingIcon = root.findViewById(R.id.setting_icon);
        settingText = root.findViewById(R.id.setting_text);
        adContentViewSplash = root.findViewById(R.id.ad_content_view_splash);
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        // It is inflated with no parent, so the root's size comes from setContentView and not from
        // a parent here.
        return new MainBinding(inflater.inflate(R.layout.main, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}
