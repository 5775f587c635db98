/*
 * Marker interface: a ScheduledExecutorService type that adds no methods.
 */
package app.ui;

import java.util.concurrent.ScheduledExecutorService;

public interface ScheduledTaskExecutor extends ScheduledExecutorService {

}
