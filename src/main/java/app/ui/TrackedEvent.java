package app.ui;

/**
 * One stored behaviour: how often it was used and when last (epoch milliseconds).
 */
public class TrackedEvent {
    private final long id;
    private int count;
    private long lastUsed;

    public TrackedEvent(long id, int count, long lastUsed) {
        this.id = id;
        this.count = count;
        this.lastUsed = lastUsed;
    }

    public long getId() {
        return id;
    }

    public int getCount() {
        return count;
    }

    public void incrementCount() {
        count++;
    }

    public long getLastUsed() {
        return lastUsed;
    }

    public void setLastUsed(long lastUsed) {
        this.lastUsed = lastUsed;
    }
}
