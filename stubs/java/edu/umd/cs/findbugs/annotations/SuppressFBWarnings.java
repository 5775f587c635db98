// Stand-in for the SpotBugs annotations (edu.umd.cs.findbugs.annotations.SuppressFBWarnings): marks a warning of the
// static checker as meant; it has no effect at run time.
package edu.umd.cs.findbugs.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface SuppressFBWarnings {
    String[] value() default {};
}
