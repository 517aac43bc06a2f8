package com.briroto.pumpkinlinesdeluxe;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int gc_overlay_spinner=0x7f020000;
        public static final int icon=0x7f020001;
        public static final int rounded_corners=0x7f020002;
        public static final int spinner_1=0x7f020003;
        public static final int spinner_10=0x7f020004;
        public static final int spinner_11=0x7f020005;
        public static final int spinner_12=0x7f020006;
        public static final int spinner_2=0x7f020007;
        public static final int spinner_3=0x7f020008;
        public static final int spinner_4=0x7f020009;
        public static final int spinner_5=0x7f02000a;
        public static final int spinner_6=0x7f02000b;
        public static final int spinner_7=0x7f02000c;
        public static final int spinner_8=0x7f02000d;
        public static final int spinner_9=0x7f02000e;
    }
    public static final class id {
        public static final int glview=0x7f050001;
        public static final int modal_alert_container=0x7f050002;
        public static final int modal_overlay_container=0x7f050003;
        public static final int webview=0x7f050000;
    }
    public static final class layout {
        public static final int layout_twitter_webview=0x7f030000;
        public static final int main=0x7f030001;
        public static final int modal_alert_container=0x7f030002;
        public static final int modal_overlay_container=0x7f030003;
    }
    public static final class raw {
        public static final int amazon_gc_prototype=0x7f040000;
        public static final int menu=0x7f040001;
        public static final int track1=0x7f040002;
        public static final int track2=0x7f040003;
        public static final int track3=0x7f040004;
        public static final int track4=0x7f040005;
        public static final int track5=0x7f040006;
    }
    public static final class string {
        public static final int allow=0x7f070009;
        public static final int app_id=0x7f070001;
        public static final int app_name=0x7f070000;
        public static final int application_error=0x7f07000a;
        public static final int buy_button=0x7f07000d;
        public static final int check_license=0x7f070006;
        public static final int checking_license=0x7f070007;
        public static final int dont_allow=0x7f070008;
        public static final int expansion_file_size=0x7f070004;
        public static final int expansion_version_code=0x7f070005;
        public static final int fb_app_id=0x7f070002;
        public static final int quit_button=0x7f07000e;
        public static final int twitter_callback=0x7f070003;
        public static final int unlicensed_dialog_body=0x7f07000c;
        public static final int unlicensed_dialog_title=0x7f07000b;
    }
    public static final class style {
        public static final int GCAlert=0x7f060001;
        public static final int GCOverlay=0x7f060000;
    }
}
