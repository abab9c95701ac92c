package com.solroto.clean.room;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A row of {@link AppDataBase}: the plainest table Room needs to build it, as no code reads one. */
@Entity(tableName = "clean_record")
public class CleanRecord {
    @PrimaryKey
    public long id;
}
