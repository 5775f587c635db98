// Stand-in for Koin 1.0 (org.koin:koin-core), not served on Maven Central: where Koin writes what it does.
package org.koin.log;

public interface Logger {
    void debug(String message);

    void info(String message);

    void err(String message);
}
