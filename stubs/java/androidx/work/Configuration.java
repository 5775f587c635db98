// Stand-in for WorkManager (androidx.work.Configuration): the executor work runs on.
package androidx.work;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * When no executor is set, work runs on a single thread here, unlike WorkManager's default
 * executor, which is a pool of several threads.
 */
public final class Configuration {
    final Executor executor;

    private Configuration(Executor executor) {
        this.executor = executor;
    }

    public static final class Builder {
        private Executor executor;

        public Builder setExecutor(Executor executor) {
            this.executor = executor;
            return this;
        }

        public Configuration build() {
            return new Configuration(executor != null ? executor : Executors.newSingleThreadExecutor());
        }
    }
}
