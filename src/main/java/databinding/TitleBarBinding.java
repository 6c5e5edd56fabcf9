/*
 * Binds the back button and title text of the included title_bar layout.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.freeandroid.sure.yxgj.R;

/**
 * View binding of title_bar.xml, the title bar that the bn screens include.
 */
public final class TitleBarBinding {
    public final ImageView backButton;
    public final TextView titleText;

    /**
     * root is the included bar's own view, not the whole screen, and no reference to it is kept.
     */
    private TitleBarBinding(View root) {
        backButton = root.findViewById(R.id.back_button);
        titleText = root.findViewById(R.id.title_text);
    }

    public static TitleBarBinding bind(View root) {
        // It only looks up views and inflates nothing.
        return new TitleBarBinding(root);
    }
}
