package io.bidmachine.rendering;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int bm_bottom_sheet_slide_in = 2130771982;
        public static final int bm_bottom_sheet_slide_out = 2130771983;

        private anim() {
        }
    }

    public static final class color {
        public static final int bm_privacy_button_bg_color = 2131099742;
        public static final int bm_privacy_button_icon_color = 2131099743;
        public static final int bm_privacy_button_ripple_color = 2131099744;
        public static final int bm_privacy_button_text_color = 2131099745;
        public static final int bm_privacy_icon_ripple_color = 2131099746;
        public static final int bm_privacy_sheet_bg_color = 2131099747;
        public static final int bm_privacy_subtitle_color = 2131099748;
        public static final int bm_privacy_title_color = 2131099749;

        private color() {
        }
    }

    public static final class dimen {
        public static final int bm_bottom_sheet_round_radius = 2131165292;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bm_bg_privacy_button = 2131231224;
        public static final int bm_bg_privacy_divider = 2131231225;
        public static final int bm_bg_privacy_sheet = 2131231226;
        public static final int bm_bg_ripple_circle = 2131231227;
        public static final int bm_ic_close = 2131231228;

        private drawable() {
        }
    }

    public static final class id {
        public static final int bmPrivacySheetActionButtonsContainer = 2131361948;
        public static final int bmPrivacySheetClose = 2131361949;
        public static final int bmPrivacySheetSubtitle = 2131361950;
        public static final int bmPrivacySheetTitle = 2131361951;

        private id() {
        }
    }

    public static final class integer {
        public static final int bm_bottom_sheet_slide_duration = 2131427333;

        private integer() {
        }
    }

    public static final class layout {
        public static final int bm_privacy_sheet = 2131558579;

        private layout() {
        }
    }

    public static final class style {
        public static final int Bm_Animation_BottomSheetDialog = 2132017459;


        public static final int Bm_BottomSheetDialog = 2132017460;

        private style() {
        }
    }
}
