/*
 * Returns 60, the number of seconds in a minute.
 */
package app.ui;

public class TimeConstants {
    public static int getSecondsPerMinute(){
        return 60;
    }
}
