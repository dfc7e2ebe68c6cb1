package com.umeng.message.push;

public final class R {
    private R() {
    }

    public static final class color {
        public static int upush_notification_content_color = 2131100711;
        public static int upush_notification_title_color = 2131100712;

        private color() {
        }
    }

    public static final class drawable {
        public static int umeng_p_btn_blue = 2131231329;
        public static int umeng_p_fb_close = 2131231330;
        public static int umeng_p_fb_mark = 2131231331;
        public static int umeng_p_fi_close = 2131231332;
        public static int umeng_p_fi_mark = 2131231333;
        public static int umeng_p_interstitial_mark = 2131231334;
        public static int umeng_p_sound_off = 2131231335;
        public static int umeng_p_sound_on = 2131231336;

        private drawable() {
        }
    }

    public static final class id {
        public static int um_interstitial_bottom = 2131296860;
        public static int um_interstitial_btn_detail = 2131296861;
        public static int um_interstitial_content = 2131296862;
        public static int um_interstitial_frame = 2131296863;
        public static int um_interstitial_iv_close = 2131296864;
        public static int um_interstitial_iv_logo = 2131296865;
        public static int um_interstitial_mark = 2131296866;
        public static int um_interstitial_tv_content = 2131296867;
        public static int um_interstitial_tv_title = 2131296868;
        public static int umeng_fi_close = 2131296869;
        public static int umeng_fi_img = 2131296870;
        public static int umeng_fi_mark = 2131296871;
        public static int upush_notification_app_name = 2131296876;
        public static int upush_notification_banner = 2131296877;
        public static int upush_notification_content = 2131296878;
        public static int upush_notification_content_layout = 2131296879;
        public static int upush_notification_date = 2131296880;
        public static int upush_notification_large_iv = 2131296881;
        public static int upush_notification_shade_iv = 2131296882;
        public static int upush_notification_small_icon = 2131296883;
        public static int upush_notification_title = 2131296884;
        public static int upush_notification_top_layout = 2131296885;

        private id() {
        }
    }

    public static final class layout {
        public static int umeng_p_fi_layout = 2131493009;
        public static int umeng_p_interstitial_btm_layout = 2131493010;
        public static int umeng_p_interstitial_layout = 2131493011;
        public static int upush_notification_banner_layout = 2131493012;
        public static int upush_notification_shade_layout = 2131493013;

        private layout() {
        }
    }

    public static final class string {
        public static int umeng_p_btn_detail = 2131821061;

        private string() {
        }
    }


}
