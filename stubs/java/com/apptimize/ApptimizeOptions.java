// Stand-in for the Apptimize SDK's setup options (not served): the options the app sets.
package com.apptimize;

public class ApptimizeOptions {
    public enum LogLevel { DEBUG, OFF }

    private LogLevel logLevel = LogLevel.OFF;
    private boolean developerModeDisabled;
    private boolean multiprocessMode;
    private boolean visualChangesAndThirdPartyEventImportDisabled;
    private int updateMetadataTimeout;

    public void setDeveloperModeDisabled(boolean disabled) {
        developerModeDisabled = disabled;
    }

    public void setMultiprocessMode(boolean multiprocess) {
        multiprocessMode = multiprocess;
    }

    public void disableVisualChangesAndThirdPartyEventImport() {
        visualChangesAndThirdPartyEventImportDisabled = true;
    }

    public void setUpdateMetadataTimeout(int timeoutMillis) {
        updateMetadataTimeout = timeoutMillis;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    public LogLevel getLogLevel() {
        return logLevel;
    }
}
