/*
 * Runs a BaseTracker rule as a DelayedTask whose delay is the rule's last event time, forwarding
 * run and destroy to the rule.
 */
package app.ui;

public class RuleWrapper extends DelayedTask {
    private static final String TAG = RuleWrapper.class.getName();
    final BaseTracker rule;

    public RuleWrapper(BaseTracker rule) {
        this.rule = rule;
        this.delay = rule.getLastEventTime();
    }

    @Override
    public void run(TaskQueue.TaskCallback taskCallback) {
        try {
            // A NullPointerException from the rule is logged and swallowed; other exceptions
            // propagate.
            this.rule.handleEvent(taskCallback);
        } catch (NullPointerException e) {
            LogFacade.e(TAG, "Error during the evalutation of the rule " + this.rule.getClass().getName(), e);
        }
    }

    @Override
    public void destroy() {
        this.rule.destroy();
    }
}
