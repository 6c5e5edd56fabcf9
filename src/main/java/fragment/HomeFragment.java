/*
 * Builds the home page in code: one item_row per tool inside a scrolling vertical list. A tap on
 * an entry calls open with that entry's activity class. open starts the activity at once, except
 * for the camera tool, which first asks for camera permission.
 */
package fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.freeandroid.sure.yxgj.R;

import bn.CurrencyActivity;
import bn.DailySentenceActivity;
import bn.DriverTestActivity;
import bn.IdiomActivity;
import bn.NbaActivity;
import bn.NoteCloudActivity;

import flashlight.CameraActivity;
import flashlight.FlashlightClassifyActivity;

/**
 * The home page: one entry for each tool, each opening its activity.
 */
public class HomeFragment extends Fragment {
    /**
     * Pairs by index with TOOLS: entry i shows NAMES[i] and opens TOOLS[i], so both arrays must
     * keep the same order and length.
     */
    private static final String[] NAMES = {"货币汇率", "每日一句", "驾照题库", "成语接龙", "NBA赛程", "云笔记", "灯光大全", "放大镜"};
    private static final Class<?>[] TOOLS = {CurrencyActivity.class, DailySentenceActivity.class,
            DriverTestActivity.class, IdiomActivity.class, NbaActivity.class, NoteCloudActivity.class,
            FlashlightClassifyActivity.class, CameraActivity.class};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        // The loop uses the length of NAMES, so an extra class in TOOLS is ignored, and a shorter
        // TOOLS throws an exception.
        for (int i = 0; i < NAMES.length; i++) {
            // item_row is reused here with only its title set, and the row itself takes the tap.
            View entry = inflater.inflate(R.layout.item_row, list, false);
            ((TextView) entry.findViewById(R.id.row_title)).setText(NAMES[i]);
            // A local copy is made for each pass, so each listener keeps its own class.
            Class<?> tool = TOOLS[i];
            entry.setOnClickListener(v -> open(tool));
            list.addView(entry);
        }
        // The list is wrapped in a ScrollView, so entries beyond the screen height can still be
        // reached.
        ScrollView scrollView = new ScrollView(getContext());
        scrollView.addView(list);
        return scrollView;
    }

    private void open(Class<?> tool) {
        // The magnifier needs the camera: it is asked for with request code 1, which MainActivity
        // answers, until it is granted.
        if (tool == CameraActivity.class && ContextCompat.checkSelfPermission(requireContext(),
                "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(requireActivity(), new String[]{"android.permission.CAMERA"}, 1);
            // Nothing opens on this tap; the entry is reached again after permission is given.
            return;
        }
        // Every other tool, and the camera once it is allowed, opens at once.
        startActivity(new Intent(getContext(), tool));
    }
}
