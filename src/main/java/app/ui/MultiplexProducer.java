/*
 * Lets many consumers share one run of an underlying producer when their requests map to the same
 * key. produceResults finds or creates a SharedFork for the key and subscribes the consumer; only
 * the caller that created the fork starts the producer. The fork's ForwardingConsumer sends
 * results, progress, failure and cancellation back to the fork, which relays them to every
 * subscriber. The fork caches a clone of the latest non-final result for late subscribers and
 * combines prefetch, intermediate and priority settings across subscribers. The forks map is
 * guarded by the producer's lock, and each fork's state by the fork's own lock.
 */
package app.ui;

import android.util.Pair;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Shares one run of the underlying producer among all consumers whose requests map to the same key.
 *
 * @param <K> key used to lookup multiplexed consumers
 * @param <T> result type
 */
public abstract class MultiplexProducer<K, T extends Closeable> implements Producer<T> {
  private final Producer<T> producer;
  /**
   * Holds at most one live fork per key. A fork removes itself on a final result, a failure or a
   * start with no consumers, after which the next request for that key creates a new fork.
   */
  final Map<K, SharedFork> forks;

  protected MultiplexProducer(Producer<T> producer) {
    this.producer = producer;
    forks = new HashMap<>();
  }

  /**
   * Returns a key used to lookup multiplexed consumers.
   */
  protected abstract K getKey(RequestInfo config);

  /**
   * Returns a copy of the result to hand to another consumer.
   */
  protected abstract T cloneResult(T result);

  @Override
  public void produceResults(ProgressCallback<T> consumer, RequestInfo info) {
    K key = getKey(info);
    SharedFork fork;
    boolean created;
    // The loop retries because a fork found here may be removed before subscribe runs. In that
    // case subscribe returns false, and the lookup repeats and creates a fresh fork if needed.
    do {
      created = false;
      synchronized (MultiplexProducer.this) {
        fork = getFork(key);
        if (fork == null) {
          fork = createFork(key);
          created = true;
        }
      }
    } while (!fork.subscribe(consumer, info));
    // Only the creator starts the producer, and only after subscribing, so a consumer's request
    // info exists for building the fetch state.
    if (created) {
      fork.startProducer();
    }
  }

  private synchronized SharedFork getFork(K key) {
    return forks.get(key);
  }

  private synchronized SharedFork createFork(K key) {
    SharedFork fork = new SharedFork(key);
    forks.put(key, fork);
    return fork;
  }

  private synchronized void removeFork(K key, SharedFork fork) {
    // The fork is removed only when the map still holds this exact fork, so a stale fork cannot
    // evict a newer one stored under the same key.
    if (forks.get(key) == fork) {
      forks.remove(key);
    }
  }

  class SharedFork {
    private final K mKey;
    /**
     * Each entry pairs a consumer with its request info. The pair object is also the lock that
     * keeps deliveries to one consumer from interleaving.
     */
    private final CopyOnWriteArraySet<Pair<ProgressCallback<T>, RequestInfo>> consumers =
        ConcurrentSets.create();

    public SharedFork(K key) {
      mKey = key;
    }

    // all accesses should be done in synchronized block
    private FetchState producerContext;
    private ForwardingConsumer consumer;
    private T result;
    private float progress;

    public boolean subscribe(ProgressCallback<T> consumer, RequestInfo info) {
      final Pair<ProgressCallback<T>, RequestInfo> pair = Pair.create(consumer, info);
      List<Notification2> prefetchSnapshot;
      List<Notification2> priorityUpdates;
      List<Notification2> intermediateUpdates;
      float progressForAdding;
      Closeable resultForAdding;
      synchronized (this) {
        // A fork that is no longer in the map has finished; returning false makes produceResults
        // look up the key again.
        if (getFork(mKey) != this) {
          return false;
        }
        consumers.add(pair);
        prefetchSnapshot = getPrefetchUpdates();
        priorityUpdates = getPriorityUpdates();
        intermediateUpdates = getIntermediateUpdates();

        resultForAdding = result;
        progressForAdding = progress;
      }
      // Adding a consumer can change the combined settings, so the updates are computed inside the
      // lock and sent outside it.
      FetchState.notifyPrefetchUpdates(prefetchSnapshot);
      FetchState.notifyPriorityUpdates(priorityUpdates);
      FetchState.notifyIntermediateUpdates(intermediateUpdates);
      // If result changed meanwhile through a newer result, a failure or a cancellation, the
      // snapshot is dropped. A newer result still reaches this pair through onNewResult, since the
      // pair is already subscribed. Otherwise the consumer gets its own clone, which is closed
      // after onSuccess returns.
      synchronized (pair) {
        synchronized (this) {
          // has the result changed since we last updated the new consumer
          if (resultForAdding != result) {
            resultForAdding = null;
          } else if (resultForAdding != null) {
            resultForAdding = cloneResult((T) resultForAdding);
          }
        }
        if (resultForAdding != null) {
          // Stored progress is replayed only together with a replayed result, and only when it is
          // above 0.
          if (progressForAdding > 0) {
            consumer.onProgress(progressForAdding);
          }
          consumer.onSuccess((T) resultForAdding, false);
          closeSafely((T) resultForAdding);
        }
      }
      bindContextCallbacks(pair, info);
      return true;
    }

    private void bindContextCallbacks(final Pair<ProgressCallback<T>, RequestInfo> pair,
      RequestInfo info) {
      // Cancelling this request removes its pair. When it was the last pair, the shared fetch is
      // cancelled; otherwise the combined settings are recomputed for the remaining consumers. A
      // consumer that was removed gets onComplete.
      info.setListener(new RequestCallbacks() {
        @Override
        public void onCancellationRequested() {
          boolean shouldRemove = false;
          FetchState contextToCancel = null;
          List<Notification2> prefetchSnapshot = null;
          List<Notification2> priorityUpdates = null;
          List<Notification2> intermediateUpdates = null;
          synchronized (SharedFork.this) {
            shouldRemove = consumers.remove(pair);
            if (shouldRemove) {
              if (consumers.isEmpty()) {
                contextToCancel = producerContext;
              } else {
                prefetchSnapshot = getPrefetchUpdates();
                priorityUpdates = getPriorityUpdates();
                intermediateUpdates = getIntermediateUpdates();
              }
            }
          }
          FetchState.notifyPrefetchUpdates(prefetchSnapshot);
          FetchState.notifyPriorityUpdates(priorityUpdates);
          FetchState.notifyIntermediateUpdates(intermediateUpdates);
          if (contextToCancel != null) {
            contextToCancel.cancel();
          }
          if (shouldRemove) {
            pair.first.onComplete();
          }
        }

        @Override
        public void onIsPrefetchChanged() {
          List<Notification2> prefetchUpdates = getPrefetchUpdates();
          FetchState.notifyPrefetchUpdates(prefetchUpdates);
        }

        @Override
        public void onIsIntermediateResultExpectedChanged() {
          List<Notification2> intermediateUpdates = getIntermediateUpdates();
          FetchState.notifyIntermediateUpdates(intermediateUpdates);
        }

        @Override
        public void onPriorityChanged() {
          List<Notification2> priorityUpdates = getPriorityUpdates();
          FetchState.notifyPriorityUpdates(priorityUpdates);
        }
      });
    }

    private void startProducer() {
      FetchState context;
      ForwardingConsumer forwarder;
      synchronized (this) {
        // No fetch may be running here. This runs once for the creating request, and again after
        // onCancellation has reset these fields.
        Preconditions2.checkArgument(producerContext == null);
        Preconditions2.checkArgument(consumer == null);
        // Every consumer may have cancelled before the start or restart; the fork then removes
        // itself instead of fetching.
        if (consumers.isEmpty()) {
          removeFork(mKey, this);
          return;
        }
        // Source, id, config, caller context and lowest permitted level come from whichever
        // consumer the set yields first. Prefetch, intermediate and priority settings combine all
        // consumers.
        RequestInfo info = consumers.iterator().next().second;
        producerContext = new FetchState(
            info.getRequestSource(),
            info.getId(),
            info.getConfig(),
            info.getCallerContext(),
            info.getLowestPermittedRequestLevel(),
            allPrefetch(),
            anyWantsIntermediate(),
            getHighestPriority());
        consumer = new ForwardingConsumer();
        context = producerContext;
        forwarder = consumer;
      }
      // Started outside the fork's lock so the lock is not held for the duration of the producer
      // call.
      producer.produceResults(forwarder, context);
    }

    private synchronized List<Notification2> getPrefetchUpdates() {
      if (producerContext == null) {
        return null;
      }
      return producerContext.computePrefetchUpdates(allPrefetch());
    }

    /**
     * Returns true for an empty set; a single non-prefetch consumer makes the whole fetch
     * non-prefetch.
     */
    private synchronized boolean allPrefetch() {
      for (Pair<ProgressCallback<T>, RequestInfo> p : consumers) {
        if (!p.second.isPrefetch()) {
          return false;
        }
      }
      return true;
    }

    private synchronized List<Notification2> getIntermediateUpdates() {
      if (producerContext == null) {
        return null;
      }
      return producerContext.computeIntermediateUpdates(anyWantsIntermediate());
    }

    /**
     * Returns true when any consumer's request reports isCached, and false for an empty set.
     */
    private synchronized boolean anyWantsIntermediate() {
      for (Pair<ProgressCallback<T>, RequestInfo> p : consumers) {
        if (p.second.isCached()) {
          return true;
        }
      }
      return false;
    }

    private synchronized List<Notification2> getPriorityUpdates() {
      if (producerContext == null) {
        return null;
      }
      return producerContext.computePriorityUpdates(getHighestPriority());
    }

    private synchronized Priority getHighestPriority() {
      // Starting at LOW means an empty set yields LOW; otherwise the highest priority among the
      // consumers wins.
      Priority priority = Priority.LOW;
      for (Pair<ProgressCallback<T>, RequestInfo> p : consumers) {
        priority = Priority.max(priority, p.second.getPriority());
      }
      return priority;
    }

    public void onFailure2(ForwardingConsumer consumer, Throwable throwable) {
      Iterator<Pair<ProgressCallback<T>, RequestInfo>> consumptions;
      synchronized (this) {
        // Events from a forwarder that was replaced after a cancellation are ignored; the other
        // event handlers make the same check.
        if (this.consumer != consumer) {
          return;
        }
        // CopyOnWriteArraySet iterators are snapshots, so clearing the set next does not empty the
        // loop below.
        consumptions = consumers.iterator(); // get iterator before clearing consumers
        consumers.clear();
        removeFork(mKey, this);
        closeSafely(result);
        result = null;
      }
      while (consumptions.hasNext()) {
        Pair<ProgressCallback<T>, RequestInfo> entry = consumptions.next();
        synchronized (entry) {
          entry.first.onFailure(throwable);
        }
      }
    }

    public void onNewResult(ForwardingConsumer consumer, T value, boolean isLast) {
      Iterator<Pair<ProgressCallback<T>, RequestInfo>> consumptions;
      synchronized (this) {
        if (this.consumer != consumer) {
          return;
        }
        closeSafely(result);
        result = null;
        consumptions = consumers.iterator(); // get iterator before clearing consumers
        // A non-final value is cloned and cached for late subscribers. A final value ends the
        // fork, so later requests for the key start a new fetch. Subscribers receive the value
        // itself, not a clone.
        if (!isLast) {
          result = cloneResult(value);
        } else {
          consumers.clear();
          removeFork(mKey, this);
        }
      }
      while (consumptions.hasNext()) {
        Pair<ProgressCallback<T>, RequestInfo> entry = consumptions.next();
        synchronized (entry) {
          entry.first.onSuccess(value, isLast);
        }
      }
    }

    public void onCancellation(ForwardingConsumer consumer) {
      synchronized (this) {
        if (this.consumer != consumer) {
          return;
        }
        // Clearing consumer and producerContext lets startProducer run again for the consumers
        // still subscribed, or remove the fork if none remain.
        this.consumer = null;
        this.producerContext = null;
        closeSafely(result);
        result = null;
      }
      startProducer();
    }

    public void onProgressUpdate(ForwardingConsumer consumer, float updatedProgress) {
      Iterator<Pair<ProgressCallback<T>, RequestInfo>> consumptions;
      synchronized (this) {
        if (this.consumer != consumer) {
          return;
        }
        // Stored so that a late subscriber who also receives a cached result sees this progress
        // first.
        this.progress = updatedProgress;
        consumptions = consumers.iterator();
      }
      while (consumptions.hasNext()) {
        Pair<ProgressCallback<T>, RequestInfo> entry = consumptions.next();
        synchronized (entry) {
          entry.first.onProgress(updatedProgress);
        }
      }
    }

    private void closeSafely(Closeable closeable) {
      if (closeable != null) {
        try {
          closeable.close();
        } catch (IOException ioe) {
          // An IOException from close is rethrown unchecked, so it reaches the caller of whichever
          // method closed the result.
          throw new RuntimeException(ioe);
        }
      }
    }

    /**
     * Passes every event back to the fork together with itself, so the fork can tell the current
     * forwarder from one replaced after a restart.
     */
    class ForwardingConsumer extends BaseConsumer<T> {
      private ForwardingConsumer() {}

      @Override
      protected void consumeResult(T value, boolean isLast) {
        notifyNewResult(value, isLast);
      }

      protected void notifyNewResult(T value, boolean isLast) {
        SharedFork.this.onNewResult(this, value, isLast);
      }

      @Override
      protected void consumeFailure(Throwable error) {
        SharedFork.this.onFailure2(this, error);
      }

      @Override
      protected void consumeCancellation() {
        SharedFork.this.onCancellation(this);
      }

      @Override
      protected void consumeProgress(float progress) {
        SharedFork.this.onProgressUpdate(this, progress);
      }
    }
  }
}
