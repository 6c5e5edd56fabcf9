/*
 * Room queries for the NotesDbInfo table: all rows, one row by uid, insert and update.
 */
package com.winner.tool.toolsbox.bean;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * Reads and saves notes.
 */
@Dao
public interface NotesInfoDao {
    @Query("SELECT * FROM NotesDbInfo")
    List<NotesDbInfo> getAll();

    @Query("SELECT * FROM NotesDbInfo WHERE uid = :uid")
    NotesDbInfo findById(int uid);

    @Insert
    void insert(NotesDbInfo note);

    /**
     * The row is matched by its uid primary key.
     */
    @Update
    void update(NotesDbInfo note);
}
