/*
 * Binds the views of activity_note_cloud: close and add controls, the tag cloud and the empty
 * view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.freeandroid.sure.yxgj.R;
import com.moxun.tagcloudlib.view.TagCloudView;

/**
 * View binding of activity_note_cloud.xml.
 */
public final class ActivityNoteCloudBinding {
    private final View rootView;
    public final ImageView closeButton;
    public final TextView addButton;
    public final TagCloudView tagCloud;
    /**
     * The empty view and the cloud share the screen, so callers choose which of the two to show.
     */
    public final TextView emptyView;

    private ActivityNoteCloudBinding(View root) {
        rootView = root;
        closeButton = root.findViewById(R.id.close_button);
        addButton = root.findViewById(R.id.add_button);
        // This must be a TagCloudView in the XML, or the assignment fails with a
        // ClassCastException.
        tagCloud = root.findViewById(R.id.tag_cloud);
        emptyView = root.findViewById(R.id.empty_view);
    }

    public static ActivityNoteCloudBinding inflate(LayoutInflater inflater) {
        // It is inflated without a parent; the caller attaches the root.
        return new ActivityNoteCloudBinding(inflater.inflate(R.layout.activity_note_cloud, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}
