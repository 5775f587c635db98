package app.ui;

/**
 * Implemented by the Application to hand out its Facebook configuration.
 */
public interface FacebookConfigurationProvider {
    FacebookConfiguration getFacebookConfiguration();
}
