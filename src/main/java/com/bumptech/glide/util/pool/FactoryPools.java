package com.bumptech.glide.util.pool;

import android.support.v4.util.Pools;
import android.support.v4.util.Pools.Pool;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides factory methods to generate {@link android.support.v4.util.Pools.Pool} implementations that create new
 * instances with a {@link Factory} when the pool is empty and reset instances with a {@link Resetter} on release.
 */
public final class FactoryPools {

  /**
   * Default capacity for threadSafeList() when no size is given. Once the pool holds this many
   * released lists, further releases are not kept.
   */
  private static final int DEFAULT_POOL_SIZE = 20;
  private static final String TAG = "FactoryPools";

  /**
   * A resetter that leaves released objects unchanged.
   */
  private static final Resetter<Object> EMPTY_RESETTER =
      new Resetter<Object>() {
        @Override
        public void reset(Object object) {
          // Do nothing.
        }
      };

  /**
   * Returns a {@link android.support.v4.util.Pools.SimplePool} based {@link android.support.v4.util.Pools.Pool} that
   * uses the given {@link com.bumptech.glide.util.pool.FactoryPools.Factory} to create new instances.
   *
   * <p> See {@link #threadSafe(int, com.bumptech.glide.util.pool.FactoryPools.Factory)} for a similar, but thread safe
   * version. </p>
   *
   * @param size The maximum number of instances to keep in memory.
   * @param factory The factory to use to create new instances.
   * @param <T> The type of {@link com.bumptech.glide.util.pool.FactoryPools.Poolable} to store in the pool.
   */
  public static <T extends Poolable> Pool<T> simple(int size, Factory<T> factory) {
    // Backed by an unsynchronized pool, so acquire and release must come from a single thread.
    return build(new Pools.SimplePool<T>(size), factory);
  }

  /**
   * Returns a {@link android.support.v4.util.Pools.SynchronizedPool} based {@link android.support.v4.util.Pools.Pool}
   * that uses the given {@link com.bumptech.glide.util.pool.FactoryPools.Factory} to create new instances.
   *
   * <p> See {@link #simple(int, com.bumptech.glide.util.pool.FactoryPools.Factory)} for a similar, but not thread safe
   * version. </p>
   *
   * @param size The maximum number of instances to keep in memory.
   * @param factory The factory to use to create new instances.
   * @param <T> The type of {@link com.bumptech.glide.util.pool.FactoryPools.Poolable} to store in the pool.
   */
  public static <T extends Poolable> Pool<T> threadSafe(int size, Factory<T> factory) {
    return build(new Pools.SynchronizedPool<T>(size), factory);
  }

  /**
   * Returns a thread safe {@link Pool} of lists with the default maximum size.
   */
  public static <T> Pool<List<T>> threadSafeList() {
    return threadSafeList(DEFAULT_POOL_SIZE);
  }

  /**
   * Returns a thread safe {@link Pool} of lists that are cleared when they are released.
   *
   * @param size The maximum size of the pool.
   */
  public static <T> Pool<List<T>> threadSafeList(int size) {
    return build(new Pools.SynchronizedPool<List<T>>(size),
        new Factory<List<T>>() {
          @Override
          public List<T> create() {
            return new ArrayList<T>();
          }
        }, new Resetter<List<T>>() {
          @Override
          public void reset(List<T> list) {
            // Cleared on release so the next caller always gets an empty list and the pool holds
            // no references to old elements.
            list.clear();
          }
        });
  }

  private static <T extends Poolable> Pool<T> build(Pools.Pool<T> pool, Factory<T> factory) {
    // Poolable types without their own reset step get the no-op resetter, so the only change on
    // release is the recycled flag.
    return build(pool, factory, FactoryPools.<T>emptyResetter());
  }

  private static <T> Pool<T> build(Pools.Pool<T> pool, Factory<T> factory,
      Resetter<T> resetter) {
    return new FactoryPool<T>(pool, factory, resetter);
  }

  private static <T> Resetter<T> emptyResetter() {
    // The unchecked cast holds for any T because this resetter never touches the object.
    return (Resetter<T>) EMPTY_RESETTER;
  }

  public interface Poolable {
    StateVerifier getStateVerifier();
  }

  public interface Resetter<T> {
    void reset(T object);
  }

  public interface Factory<T> {
    T create();
  }

  /**
   * Wraps a pool so that acquire falls back to the factory when the pool is empty, and release
   * resets the object before returning it.
   */
  private static final class FactoryPool<T> implements Pool<T> {
    private final Factory<T> factory;
    private final Pools.Pool<T> pool;
    private final Resetter<T> resetter;

    FactoryPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override
    public T acquire() {
      T result = pool.acquire();
      // An empty pool returns null, so a new instance is created instead.
      if (result == null) {
        result = factory.create();
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
          Log.v(TAG, "Created new " + result.getClass());
        }
      }
      // Marked in use whether the instance was reused or just created.
      if (result instanceof Poolable) {
        ((Poolable) result).getStateVerifier().setRecycled(false);
      }
      return result;
    }

    @Override
    public boolean release(T instance) {
      // Marked recycled and reset even when the pool is full and rejects the instance.
      if (instance instanceof Poolable) {
        ((Poolable) instance).getStateVerifier().setRecycled(true);
      }
      resetter.reset(instance);
      return pool.release(instance);
    }
  }
}
