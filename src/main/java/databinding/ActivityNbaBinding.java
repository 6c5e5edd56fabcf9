/*
 * Binds the views of activity_nba. This layout has its own back button and no included title bar.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.freeandroid.sure.yxgj.R;

/**
 * View binding of activity_nba.xml.
 */
public final class ActivityNbaBinding {
    private final View rootView;
    public final ImageView backButton;
    public final RecyclerView matchList;

    private ActivityNbaBinding(View root) {
        rootView = root;
        // This back_button is looked up in the whole layout, not inside a title bar.
        backButton = root.findViewById(R.id.back_button);
        matchList = root.findViewById(R.id.match_list);
    }

    public static ActivityNbaBinding inflate(LayoutInflater inflater) {
        // It is inflated detached; the activity passes getRoot to setContentView.
        return new ActivityNbaBinding(inflater.inflate(R.layout.activity_nba, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}
