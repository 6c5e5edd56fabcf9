/*
 * Binds the views of activity_idiom: the title bar, the search field, its button and the result
 * list.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.freeandroid.sure.yxgj.R;

/**
 * View binding of activity_idiom.xml.
 */
public final class ActivityIdiomBinding {
    private final View rootView;
    public final TitleBarBinding titleBar;
    public final EditText searchInput;
    public final TextView searchButton;
    public final RecyclerView resultList;

    private ActivityIdiomBinding(View root) {
        rootView = root;
        titleBar = TitleBarBinding.bind(root.findViewById(R.id.title_bar));
        searchInput = root.findViewById(R.id.search_input);
        // The search button is bound as a TextView, so the layout may use any TextView subclass
        // for it.
        searchButton = root.findViewById(R.id.search_button);
        resultList = root.findViewById(R.id.result_list);
    }

    public static ActivityIdiomBinding inflate(LayoutInflater inflater) {
        // With a null parent and false, the root comes back detached, ready for setContentView.
        return new ActivityIdiomBinding(inflater.inflate(R.layout.activity_idiom, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}
