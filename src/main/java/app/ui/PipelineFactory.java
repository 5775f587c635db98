/*
 * Returns a concurrent or a sequential Pipeline depending on one flag, passing the same thread and
 * memory pools to either.
 */
package app.ui;

public class PipelineFactory {
    public Pipeline create(boolean useConcurrentPipeline, ThreadPool threadPool, InternalThreadPool threadPoolInternal, MemoryPool memoryPool) {
        if (useConcurrentPipeline) {
            return new ConcurrentPipeline(threadPool, threadPoolInternal, memoryPool);
        }
        return new SequentialPipeline(threadPool, threadPoolInternal, memoryPool);
    }
}
