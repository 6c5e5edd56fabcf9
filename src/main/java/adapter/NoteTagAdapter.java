/*
 * Feeds the tag cloud one TextView per note, in list order, using the note's content as the text.
 * The notes list is held by reference, not copied.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.freeandroid.sure.yxgj.R;
import com.moxun.tagcloudlib.view.TagsAdapter;
import com.winner.tool.toolsbox.bean.NotesDbInfo;

import java.util.List;

/**
 * One tag a note, in the notes' order, showing its text.
 */
public class NoteTagAdapter extends TagsAdapter {
    private final List<NotesDbInfo> notes;

    public NoteTagAdapter(Context context, List<NotesDbInfo> notes) {
        this.notes = notes;
    }

    @Override
    public int getCount() {
        // The cloud asks for this many views, so every position from 0 to size minus 1 reaches
        // getView.
        return notes.size();
    }

    @Override
    public View getView(Context context, int position, ViewGroup parent) {
        // A new TextView is built on every call; no view is reused.
        TextView tag = new TextView(context);
        tag.setText(notes.get(position).getContent());
        tag.setTextColor(context.getResources().getColor(R.color.color_f3f3f3));
        tag.setBackgroundResource(R.drawable.bg_black_10dp);
        // setPadding takes pixels, not dp.
        tag.setPadding(30, 15, 30, 15);
        return tag;
    }
}
