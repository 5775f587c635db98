/*
 * Declares one method through which implementers hand out a UserGoalData instance.
 */
package app.ui;

public interface WeightGoalSource {
    UserGoalData getDataSource();
}
