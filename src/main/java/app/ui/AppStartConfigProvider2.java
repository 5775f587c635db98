/*
 * Implemented by the Application so that AppStartConfig2.from() can obtain the login
 * configuration.
 */
package app.ui;

public interface AppStartConfigProvider2 {
    AppStartConfig2 getLoginConfig();
}
