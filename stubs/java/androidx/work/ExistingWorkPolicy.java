// Stand-in for WorkManager (androidx.work.ExistingWorkPolicy): what a unique work request does when one is pending.
package androidx.work;

public enum ExistingWorkPolicy {
    REPLACE, KEEP, APPEND
}
