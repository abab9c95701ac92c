/*
 * Serves as a shared base whose single untyped value field is read in three ways, depending on
 * which methods are called: as a keyframe list, as a database holder or as a bounded queue of
 * pooled items. Keyframe subclasses pass type 0 with their list, and the no-argument constructor
 * sets type 1 with an empty queue. Each accessor casts value without checking type, so calling a
 * method meant for another shape throws ClassCastException.
 */
package app.animation;

import android.database.sqlite.SQLiteDatabase;

import app.animation2.Keyframe;
import app.db.DatabaseHolder;
import app.pool.PooledItem;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Queue;

/**
 * Abstract superclass to provide default implementations for some methods in the AnimatableValue
 * interfaces. Depending on {@code type}, {@code value} holds a keyframe list, a database holder or
 * a queue of pooled items.
 */
public abstract class BaseAnimatableValue<V, O> implements AnimatableValue<V, O> {
  public Object value;
  public int type;

  public BaseAnimatableValue(Object value, int type) {
    this.value = value;
    this.type = type;
  }

  public BaseAnimatableValue() {
    // The initial capacity of 20 matches the cap that recycle enforces.
    type=1;
    this.value = new ArrayDeque<>(20);
  }

  /**
   * Create a default static value.
   */
  public BaseAnimatableValue(V value) {
    // Wraps the single value in a one-element immutable list and marks it type 0, so the keyframe
    // methods apply.
    this(Collections.singletonList(new Keyframe<>(value)), 0);
  }


  @Override
  public List getKeyframes() {
    return (List) value;
  }

  @Override
  public boolean isStatic() {
    // An empty list counts as static; with exactly one keyframe the answer comes from that
    // keyframe.
    return ((List<Keyframe<V>>)value).isEmpty() ||
        (((List<Keyframe<V>>)value).size() == 1 && ((List<Keyframe<V>>)value).get(0).isStatic());
  }

  @Override public String toString() {
    // Only type 0 prints its keyframes, as values=[...], and an empty list gives an empty string;
    // every other type falls back to Object's default text.
    switch (type){
      case 0:
        StringBuilder sb = new StringBuilder();
        if (!((List<Keyframe<V>>)value).isEmpty()) {
          sb.append("values=").append(Arrays.toString(((List<Keyframe<Object>>)value).toArray()));
        }
        return sb.toString();
      case 1:
    }
    return super.toString();
  }

  public synchronized SQLiteDatabase getReadableDatabase(){
    return ((DatabaseHolder)value).openHelper.getReadableDatabase();
  }

  public synchronized SQLiteDatabase getWritableDatabase(){
        // Locking the holder as well as this object serializes opening with any other code that
        // locks the same holder; a failure to open yields null instead of an exception, so callers
        // must handle null.
        synchronized (((DatabaseHolder)value)){
      SQLiteDatabase db=null;
      try {
         db= ((DatabaseHolder)value).openHelper.getWritableDatabase();
      } catch (Exception e){
      }
      return db;
    }
  }



  public PooledItem obtain(){
    // Reuses a queued item when one is available; on an empty queue a fresh item comes from
    // newPoolObject, which subclasses may override.
    PooledItem instance = (PooledItem) ((Queue)value).poll();
    if (instance == null) {
      instance = newPoolObject();
    }
    return instance;
  }

  public void recycle(PooledItem instance){
    // Items are kept only while fewer than 20 are queued; with 20 already queued, the next
    // recycled item is simply dropped.
    if (((Queue)value).size() < 20) {
      ((Queue)value).offer(instance);
    }
  }

  public PooledItem newPoolObject() { return new PooledItem(); }
}
