package com.solroto.clean.room.clean;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/** The cleaner's path database, {@code convert0617.db}, first copied from the asset {@code database/convert.db}. */
@Database(entities = {CleanPath.class}, version = 1, exportSchema = false)
public abstract class AppPathDataBase extends RoomDatabase {
}
