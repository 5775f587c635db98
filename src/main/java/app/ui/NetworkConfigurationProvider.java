/*
 * Contract for any object able to supply a NetworkConfiguration on request.
 */
package app.ui;

public interface NetworkConfigurationProvider {
    NetworkConfiguration getRtNetworkConfiguration();
}
