package app.ui;

import com.dradatro.android.common.ProjectConfiguration;

/**
 * Implemented by the Application: ProjectConfiguration.getInstance takes the app's configuration
 * from it.
 */
public interface ProjectConfigProvider {
    ProjectConfiguration getProjectConfiguration();
}
