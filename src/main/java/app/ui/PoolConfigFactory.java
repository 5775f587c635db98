/*
 * Builds default pool parameters around a 4 MB size, with bucket sizes doubling up to that size
 * and each mapped to the processor count.
 */
package app.ui;

import android.util.SparseIntArray;

public class PoolConfigFactory {
    public static final int PROCESSOR_COUNT = Runtime.getRuntime().availableProcessors();

    public static PoolParams createDefault() {
        // 4 MB
        int size = 4194304;
        SparseIntArray buckets = buildBucketSizes(size / 32, size, PROCESSOR_COUNT);
        int overflow = size / 32;
        return new PoolParams(size, size * PROCESSOR_COUNT, buckets, overflow, size, PROCESSOR_COUNT);
    }

    public static SparseIntArray buildBucketSizes(int minimumBucketSize, int totalPoolSize, int defaultBucketSize) {
        SparseIntArray sizes = new SparseIntArray();
        // Keys double from the minimum while they stay within the total. For 131072 up to 4194304,
        // that gives six keys: 131072, 262144, 524288, 1048576, 2097152 and 4194304.
        for (int size = minimumBucketSize; size <= totalPoolSize; size *= 2) {
            sizes.put(size, defaultBucketSize);
        }
        return sizes;
    }

}
