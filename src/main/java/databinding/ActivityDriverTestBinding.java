/*
 * Binds the views of activity_driver_test: the title bar and the question list.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.freeandroid.sure.yxgj.R;

/**
 * View binding of activity_driver_test.xml.
 */
public final class ActivityDriverTestBinding {
    private final View rootView;
    public final TitleBarBinding titleBar;
    public final RecyclerView questionList;

    private ActivityDriverTestBinding(View root) {
        rootView = root;
        // The title bar's back and title views are looked up under its own root.
        titleBar = TitleBarBinding.bind(root.findViewById(R.id.title_bar));
        questionList = root.findViewById(R.id.question_list);
    }

    public static ActivityDriverTestBinding inflate(LayoutInflater inflater) {
        // It is inflated without a parent, so the screen must attach the root itself.
        return new ActivityDriverTestBinding(inflater.inflate(R.layout.activity_driver_test, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}
