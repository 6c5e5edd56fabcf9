/*
 * Room entity holding one note: a generated key and its text.
 */
package com.winner.tool.toolsbox.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A note of the notes cloud.
 */
@Entity
public class NotesDbInfo {
    /**
     * A uid of 0 on insert lets Room assign the key; update and findById match rows by this value.
     */
    @PrimaryKey(autoGenerate = true)
    private int uid;
    private String content;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
