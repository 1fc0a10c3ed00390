/*
 * An LRU cache of arbitrary keys and values; sizeOf isn't overridden, so the limit counts entries,
 * not bytes.
 */
package com.elrazo.bosszy.data.cache

import android.util.LruCache

class MemoryCache : LruCache<Any, Any>(2 * 1024 * 1024)
