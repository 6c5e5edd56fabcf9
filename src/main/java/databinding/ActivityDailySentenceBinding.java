/*
 * Binds the views of activity_daily_sentence: the title bar, three date texts and the sentence
 * text.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.freeandroid.sure.yxgj.R;

/**
 * View binding of activity_daily_sentence.xml.
 */
public final class ActivityDailySentenceBinding {
    private final View rootView;
    public final TitleBarBinding titleBar;
    public final TextView monthText;
    public final TextView dateText;
    public final TextView dayText;
    public final TextView sentenceText;

    private ActivityDailySentenceBinding(View root) {
        rootView = root;
        // The included title bar is bound separately, through TitleBarBinding.
        titleBar = TitleBarBinding.bind(root.findViewById(R.id.title_bar));
        // findViewById gives null for an id missing from the layout, so each field depends on the
        // XML keeping its id.
        monthText = root.findViewById(R.id.month_text);
        dateText = root.findViewById(R.id.date_text);
        dayText = root.findViewById(R.id.day_text);
        sentenceText = root.findViewById(R.id.sentence_text);
    }

    public static ActivityDailySentenceBinding inflate(LayoutInflater inflater) {
        // It is inflated unattached; the caller shows it by passing getRoot to setContentView.
        return new ActivityDailySentenceBinding(inflater.inflate(R.layout.activity_daily_sentence, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}
