/*
 * Groups integer resource identifiers into nested classes by resource type (drawable, string and
 * xml), read as ResourceIds.drawable.m2_notify and so on. Every class has only a private
 * constructor. The fields are not final, so they can be reassigned at runtime.
 */
package tech.garlevik.services;

public final class ResourceIds {
    private ResourceIds() {
    }

    public static final class drawable {
        /**
         * Set by NotifyReceiver as the small icon of each reminder.
         */
        public static int m2_notify = 2131230894;

        private drawable() {
        }
    }

    public static final class string {
        public static int com_crashlytics_android_build_id = 2131689516;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131689517;
        public static int gcm_defaultSenderId = 2131689612;
        public static int google_api_key = 2131689614;
        public static int google_app_id = 2131689615;
        public static int google_crash_reporting_api_key = 2131689616;
        public static int m2_games_app_id = 2131689620;
        public static int project_id = 2131689731;

        private string() {
        }
    }

    public static final class xml {
        public static int m2_backup_rules = 2131886085;
        public static int m2_data_rules = 2131886086;
        public static int m2share_paths = 2131886087;

        private xml() {
        }
    }
}
