/*
 * Shows stored notes as a tag cloud backed by a Room database named "notes-location-db". initViews
 * builds the database before the first loadNotes, so the background read always finds it set.
 * onRestart reloads whenever the activity comes back after being stopped, for example on return
 * from NoteEditActivity. loadNotes queries on a worker thread and hands the list to the main
 * thread, where notes, the adapter and the empty view are updated together. The add button opens
 * NoteEditActivity with a plain intent, while a tag click passes the chosen note's uid to
 * NoteEditActivity.NoteEditLauncher.launch.
 */
package bn;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.room.Room;

import com.winner.tool.toolsbox.bean.AppDataBase;
import com.winner.tool.toolsbox.bean.NotesDbInfo;
import com.winner.tool.toolsbox.bean.NotesInfoDao;

import java.util.ArrayList;
import java.util.List;

import adapter.NoteTagAdapter;

import databinding.ActivityNoteCloudBinding;

import kotlin.jvm.internal.Intrinsics;

public final class NoteCloudActivity extends AppCompatActivity {
    private ActivityNoteCloudBinding binding;
    private AppDataBase database;
    private NoteTagAdapter tagAdapter;
    /**
     * Tag positions from the cloud index straight into this list.
     */
    private ArrayList<NotesDbInfo> notes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityNoteCloudBinding.inflate(getLayoutInflater());
        setContentView(binding != null ? binding.getRoot() : null);
        initViews();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        loadNotes();
    }

    private void initViews() {
        if (binding != null) {
            ImageView closeButton = binding.closeButton;
            if (closeButton != null) {
                closeButton.setOnClickListener(v -> onBackClick(this, v));
            }
        }

        // By default Room refuses queries on the main thread, which is why loadNotes reads from a
        // separate thread.
        this.database = Room.databaseBuilder(
                getApplicationContext(),
                AppDataBase.class, "notes-location-db"
        ).build();

        loadNotes();

        if (binding != null) {
            binding.addButton.setOnClickListener(v -> onAddClick(this, v));
            // Replaces the listener set on closeButton above, because a View keeps only one click
            // listener; both versions finish the activity.
            binding.closeButton.setOnClickListener(v -> onCloseClick(this, v));
            binding.tagCloud.setOnTagClickListener((parent, view, position) -> onTagClick(this, parent, view, position));
        }
    }

    private static final void onBackClick(NoteCloudActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.finish();
    }

    private static final void onAddClick(NoteCloudActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intent intent = new Intent(activity, NoteEditActivity.class);
        activity.startActivity(intent);
    }

    private static final void onCloseClick(NoteCloudActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.finish();
    }

    private static final void onTagClick(NoteCloudActivity activity, ViewGroup parent, View view, int position) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The tag position is used directly as an index into notes.
        NoteEditActivity.NoteEditLauncher.launch(activity, activity.notes.get(position).getUid());
    }

    // Reads the notes off the main thread, then shows them as tags
    private final void loadNotes() {
        new Thread(() -> {
            AppDataBase base = database;
            List<NotesDbInfo> list = null;
            if (base != null) {
                NotesInfoDao notesInfo = base.getNotesInfo();
                if (notesInfo != null) {
                    list = notesInfo.getAll();
                }
            }
            // The DAO result must be an ArrayList, or the cast throws. notes is null when the
            // database or DAO is missing. notes changes on the main thread, with the tags.
            ArrayList<NotesDbInfo> loaded = (ArrayList<NotesDbInfo>) list;

            runOnUiThread(() -> {
                this.notes = loaded;
                // A null or empty result shows the empty view and leaves the tag cloud's adapter
                // as it was.
                if (notes != null && notes.size() > 0) {
                    tagAdapter = new NoteTagAdapter(this, notes);
                    if (binding != null && binding.tagCloud != null) {
                        binding.tagCloud.setAdapter(tagAdapter);
                    }
                    TextView emptyView = binding != null ? binding.emptyView : null;
                    // checkNotNull throws if the binding or its emptyView is missing, unlike the
                    // softer null checks above.
                    Intrinsics.checkNotNull(emptyView);
                    emptyView.setVisibility(View.GONE);
                } else {
                    TextView emptyView = binding != null ? binding.emptyView : null;
                    Intrinsics.checkNotNull(emptyView);
                    emptyView.setVisibility(View.VISIBLE);
                }
            });
        }).start();
    }
}
