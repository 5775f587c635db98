// Stand-in for WorkManager (androidx.work.OneTimeWorkRequest): a worker class run once with its input.
package androidx.work;

import java.util.HashSet;
import java.util.Set;

/**
 * These requests carry only their worker class, input and tags, with no id, unlike WorkManager's
 * requests, which each get one.
 */
public final class OneTimeWorkRequest {
    final Class<? extends Worker> workerClass;
    final Data inputData;
    final Set<String> tags;

    private OneTimeWorkRequest(Builder builder) {
        this.workerClass = builder.workerClass;
        this.inputData = builder.inputData;
        this.tags = builder.tags;
    }

    public static final class Builder {
        private final Class<? extends Worker> workerClass;
        private Data inputData = new Data.Builder().build();
        private final Set<String> tags = new HashSet<>();

        public Builder(Class<? extends Worker> workerClass) {
            this.workerClass = workerClass;
            tags.add(workerClass.getName());
        }

        public Builder addTag(String tag) {
            tags.add(tag);
            return this;
        }

        public Builder setInputData(Data inputData) {
            this.inputData = inputData;
            return this;
        }

        public OneTimeWorkRequest build() {
            return new OneTimeWorkRequest(this);
        }
    }
}
