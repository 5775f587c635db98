/*
 * Contract for one navigation action. getTarget names the type the step accepts, and execute
 * returns false to make the queue discard the remaining steps.
 */
package app.ui;


public interface NavigationStep<T> {

    boolean execute(T t);

    Class<T> getTarget();

}
