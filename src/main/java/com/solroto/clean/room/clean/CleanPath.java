package com.solroto.clean.room.clean;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A row of {@link AppPathDataBase}: one path; the plainest table, as no code reads one. */
@Entity(tableName = "clean_path")
public class CleanPath {
    @PrimaryKey
    @NonNull
    public String path = "";
}
