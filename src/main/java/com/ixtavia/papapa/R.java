package com.ixtavia.papapa;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static int ic_launcher = 2130837504;
    }
    public static final class layout {
        public static int activity_main = 2130903040;
    }
    public static final class string {
        public static int app_name = 2130968580;
        public static int gamehelper_app_misconfigured = 2130968577;
        public static int gamehelper_license_failed = 2130968578;
        public static int gamehelper_sign_in_failed = 2130968576;
        public static int gamehelper_unknown_error = 2130968579;
        public static int hello_world = 2130968581;
    }
}
