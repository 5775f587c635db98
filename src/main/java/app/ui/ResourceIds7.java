/*
 * Integer resource id constants for boolean resources, grouped under the nested Bool class for
 * lookup by name.
 */
package app.ui;

public final class ResourceIds7 {
    public static final class Bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;
        public static final int enable_system_alarm_service_default = 2131034116;
        public static final int enable_system_job_service_default = 2131034117;
        public static final int workmanager_test_configuration = 2131034128;
    }
}
