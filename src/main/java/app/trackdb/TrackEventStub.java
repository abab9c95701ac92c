/*
 * Immutable Room entity for one tracked event, with value-based equality and hashing over all six
 * fields and a text form that the helper puts into its messages.
 */
package app.trackdb;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import decoder.StringDecoder;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

@Entity
public final class TrackEventStub implements Serializable {

    /**
     * With autoGenerate, Room treats a rowId of 0 as unset on insert and assigns a new id; the
     * helper's delete matches rows on this id alone.
     */
    @PrimaryKey(autoGenerate = true)
    public final long rowId;
    public final String eventName;
    public final String eventType;
    public final String eventValue;
    /**
     * Boxed so that a row can hold no timestamp; it may be null, unlike rowId.
     */
    public final Long timestamp;
    public final String extra;


    /**
     * Two stubs are equal only when all six fields match; Intrinsics.areEqual treats two nulls as
     * equal and a null as unequal to any value.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TrackEventStub)) {
            return false;
        }
        TrackEventStub stub = (TrackEventStub) other;

        if (this.rowId != stub.rowId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventName, stub.eventName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventType, stub.eventType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventValue, stub.eventValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timestamp, stub.timestamp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.extra, stub.extra)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit rowId into 32 bits by XORing its high and low halves, as Long.hashCode
        // does; for example, rowId 0x100000001 gives 1 ^ 1 = 0.
        int result = (int) (rowId ^ (rowId >>> 32));
        // Each field is folded in with the factor 31, and a null field adds 0, so stubs that are
        // equal under equals always get the same hash.
        result = 31 * result + (eventName == null ? 0 : eventName.hashCode());
        result = 31 * result + (eventType == null ? 0 : eventType.hashCode());
        result = 31 * result + (eventValue == null ? 0 : eventValue.hashCode());
        result = 31 * result + (timestamp == null ? 0 : timestamp.hashCode());
        result = 31 * result + (extra == null ? 0 : extra.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Appends the fields in declaration order, with decoded label text between them, and
        // closes with ')'; a null field prints as "null".
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(""));
        builder.append(rowId);
        builder.append(StringDecoder.decode(""));
        builder.append(eventName).append("");
        builder.append(eventType).append("");
        builder.append(eventValue).append("");

        return builder.append(timestamp).append(StringDecoder.decode("")).append(extra).append(')').toString();
    }

    /**
     * Stores the given values with no checks; every field except rowId may be null.
     */
    public TrackEventStub(long rowId, String eventName, String eventType, String eventValue, Long timestamp, String extra) {
        this.rowId = rowId;
        this.eventName = eventName;
        this.eventType = eventType;
        this.eventValue = eventValue;
        this.timestamp = timestamp;
        this.extra = extra;
    }
}
