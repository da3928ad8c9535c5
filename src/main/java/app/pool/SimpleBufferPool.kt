package app.pool

/**
 * A pool of byte buffers: recycled arrays are handed out again before new ones are made.
 */
class SimpleBufferPool : ObjectPool(16)
