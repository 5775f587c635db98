// Stand-in for Koin 1.0 (org.koin:koin-core), not served on Maven Central: marks a class that looks up
// instances with get() and inject() (Kotlin extensions in KoinComponentExt.kt).
package org.koin.standalone;

public interface KoinComponent {
}
