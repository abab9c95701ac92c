package com.solroto.clean.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/** The app's local database, {@code guanjia_cleanking.db}. */
@Database(entities = {CleanRecord.class}, version = 1, exportSchema = false)
public abstract class AppDataBase extends RoomDatabase {
}
