// Stand-in for the Adjust SDK's com.adjust.sdk.LogLevel (not served).
package com.adjust.sdk;

public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT, SUPRESS
}
