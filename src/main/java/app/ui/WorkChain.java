/*
 * Holds one link of a work chain: its requests, optional name, policy and parent chains. enqueue
 * hands the chain to an EnqueueRunnable on the work manager's task executor, or only logs a
 * warning once markEnqueued has been called. The constructor gathers this link's request ids and
 * builds allIds from every parent's allIds plus its own. hasCycle walks the parents depth-first,
 * looking for an id on the current path that also belongs to a direct parent of the chain being
 * visited.
 */
package app.ui;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RestrictTo;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class WorkChain extends WorkContinuation {

    private final WorkManagerImpl workManager;
    private final String mName;
    private final WorkPolicy policy;
    private final List<? extends WorkRequest> workRequests;
    private final List<String> ids;
    /**
     * Ids of this chain and all its ancestors, built by list appends; an ancestor reached through
     * two parents contributes its ids twice.
     */
    private final List<String> allIds;
    /**
     * Set only by markEnqueued; enqueue itself never sets it.
     */
    private boolean enqueued;
    private final List<WorkChain> parents;

    @NonNull
    public WorkManagerImpl getWorkManager() {
        return this.workManager;
    }

    @Nullable
    public String getName() {
        return this.mName;
    }

    public WorkPolicy getPolicy() {
        return this.policy;
    }

    @NonNull
    public List<? extends WorkRequest> getWorkRequests() {
        return this.workRequests;
    }

    @NonNull
    public List<String> getIds() {
        return this.ids;
    }

    public boolean isEnqueued() {
        return this.enqueued;
    }

    public void markEnqueued() {
        this.enqueued = true;
    }

    public List<WorkChain> getParents() {
        return this.parents;
    }

    WorkChain(@NonNull WorkManagerImpl workManager, String name, WorkPolicy policy, @NonNull List<? extends WorkRequest> workRequests) {
        this(workManager, name, policy, workRequests, null);
    }

    WorkChain(@NonNull WorkManagerImpl workManager, String name, WorkPolicy policy, @NonNull List<? extends WorkRequest> workRequests, @Nullable List<WorkChain> parents) {
        this.workManager = workManager;
        this.mName = name;
        this.policy = policy;
        this.workRequests = workRequests;
        this.parents = parents;
        // Sized to the request count, since exactly one id is added per request.
        this.ids = new ArrayList(this.workRequests.size());
        this.allIds = new ArrayList();
        // Parents are null when the four-argument constructor is used, and allIds then holds only
        // this chain's ids.
        if (parents != null) {
            Iterator parentIterator = parents.iterator();

            while(parentIterator.hasNext()) {
                WorkChain parent = (WorkChain)parentIterator.next();
                this.allIds.addAll(parent.allIds);
            }
        }

        for(int i = 0; i < workRequests.size(); ++i) {
            String id = workRequests.get(i).getId();
            this.ids.add(id);
            this.allIds.add(id);
        }

    }

    @Override
    public void enqueue() {
        if (this.enqueued) {
            // Lists this chain's own ids joined by ", " and schedules nothing.
            Logger.warning("WorkContinuationImpl", String.format("Already enqueued work ids (%s)", TextUtils.join(", ", this.ids)));
        } else {
            this.workManager.getTaskExecutor().execute(new EnqueueRunnable(this));
        }

    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public boolean hasCycle() {
        return hasCycleFrom(this, new HashSet());
    }

    // Depth-first walk over the parents, keeping the ids on the current path in the set.
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    private static boolean hasCycleFrom(@NonNull WorkChain work, @NonNull Set<String> ids) {
        // Adds this chain's ids to the path set, then returns true if any path id is also an id of
        // a direct parent. Example: a chain with id c whose parent also has id c gives path {c}
        // and parent ids {c}, so the check finds a cycle.
        ids.addAll(work.getIds());
        Set parentIds = collectParentIds(work);
        Iterator iterator = ids.iterator();

        while(iterator.hasNext()) {
            String id = (String)iterator.next();
            if (parentIds.contains(id)) {
                return true;
            }
        }

        List parents = work.getParents();
        if (parents != null && !parents.isEmpty()) {
            iterator = parents.iterator();

            while(iterator.hasNext()) {
                WorkChain parent = (WorkChain)iterator.next();
                if (hasCycleFrom(parent, ids)) {
                    return true;
                }
            }
        }

        // Removing this chain's ids on the way back keeps the set limited to the current path, so
        // a chain reached through two branches is not taken for a cycle.
        ids.removeAll(work.getIds());
        return false;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public static Set<String> collectParentIds(WorkChain work) {
        HashSet parentIds = new HashSet();
        List parents = work.getParents();
        if (parents != null && !parents.isEmpty()) {
            Iterator iterator = parents.iterator();

            while(iterator.hasNext()) {
                WorkChain parent = (WorkChain)iterator.next();
                parentIds.addAll(parent.getIds());
            }
        }

        return parentIds;
    }
}
