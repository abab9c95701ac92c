/*
 * Supplies the Room database for track event stubs when invoked; the helper hands the singleton to
 * a lazy holder, so the database is built only on first access.
 */
package app.trackdb;

import androidx.room.Room;

import cn.solroto.api.db.TrackEventStubDB;

import decoder.StringDecoder;

import app.core.ApiFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the Room database for track event stubs on first use.
 */
public final class DatabaseFactory extends Lambda implements Function0 {

    public static final DatabaseFactory INSTANCE = new DatabaseFactory();


    @Override
    public Object invoke() {
        // With destructive fallback, a schema version change that has no migration drops and
        // recreates the tables, so the stored stubs are lost.
        return Room.databaseBuilder(ApiFactory.INSTANCE.getContext(), TrackEventStubDB.class, StringDecoder.decode("")).fallbackToDestructiveMigration().build();
    }

    public DatabaseFactory() {
        super(0);
    }
}
