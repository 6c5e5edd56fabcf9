/*
 * Edits one note stored in Room. With a uid extra, onCreate loads that note on a worker thread and
 * shows its text. Without one, the note stays null. save reads the text on the UI thread, then
 * inserts a new note when note is null or updates the loaded note, and finishes on the UI thread.
 * All database calls run off the main thread, because Room rejects main-thread queries by default.
 */
package bn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.room.Room;

import com.freeandroid.sure.yxgj.R;
import com.winner.tool.toolsbox.bean.AppDataBase;
import com.winner.tool.toolsbox.bean.NotesDbInfo;

import databinding.TitleBarBinding;

/**
 * Edits one note: without a uid an empty editor that saves a new note, with one that note.
 * Room is used off the main thread.
 */
public final class NoteEditActivity extends AppCompatActivity {
    private AppDataBase database;
    private EditText noteInput;
    /**
     * Stays null for a new note, and also until the background load has finished.
     */
    private NotesDbInfo note;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_edit);
        TitleBarBinding titleBar = TitleBarBinding.bind(findViewById(R.id.title_bar));
        titleBar.titleText.setText("笔记");
        titleBar.backButton.setOnClickListener(v -> finish());
        noteInput = findViewById(R.id.note_input);
        findViewById(R.id.save_button).setOnClickListener(v -> save());

        // Every onCreate builds its own database instance on the file "notes-location-db".
        database = Room.databaseBuilder(getApplicationContext(), AppDataBase.class, "notes-location-db").build();
        // -1 is the sign for "no note given", so a new note is edited.
        int uid = getIntent().getIntExtra("uid", -1);
        if (uid != -1) {
            new Thread(() -> {
                NotesDbInfo found = database.getNotesInfo().findById(uid);
                // Views may only be touched on the UI thread, so the result is passed back there.
                runOnUiThread(() -> {
                    note = found;
                    noteInput.setText(found.getContent());
                });
            }).start();
        }
    }

    private void save() {
        // The text is read here, on the UI thread, before the worker starts.
        String content = noteInput.getText().toString();
        // This snapshot decides insert or update. If the load has not finished yet, it is null and
        // the text is saved as a new note.
        NotesDbInfo edited = note;
        new Thread(() -> {
            if (edited == null) {
                NotesDbInfo created = new NotesDbInfo();
                created.setContent(content);
                // uid is still 0, so Room assigns a fresh key.
                database.getNotesInfo().insert(created);
            } else {
                edited.setContent(content);
                database.getNotesInfo().update(edited);
            }
            // The screen closes only after the write has returned.
            runOnUiThread(this::finish);
        }).start();
    }

    /**
     * Opens the editor on the note with the given uid.
     */
    public static final class NoteEditLauncher {
        private NoteEditLauncher() {
        }

        /**
         * Passing -1 opens an empty editor for a new note.
         */
        public static void launch(Context context, int uid) {
            context.startActivity(new Intent(context, NoteEditActivity.class).putExtra("uid", uid));
        }
    }
}
