package com.selravik.magazine_cover_maker;

public final class R {
	public static final class anim {
		public static final int fadein = 0x7f040000;
		public static final int fadeout = 0x7f040001;
		public static final int godown = 0x7f040002;
		public static final int goup = 0x7f040003;
		public static final int right2left = 0x7f040004;
		public static final int scale = 0x7f040005;
		public static final int scale1 = 0x7f040006;
		public static final int unchange = 0x7f040007;
	}

	public static final class attr {
	}

	public static final class color {
		public static final int main_bg = 0x7f080000;
		public static final int nagive_bg = 0x7f080001;
	}

	public static final class drawable {
		public static final int add_image = 0x7f020000;
		public static final int ambilwarna_arrow_down = 0x7f020001;
		public static final int ambilwarna_arrow_right = 0x7f020002;
		public static final int ambilwarna_cursor = 0x7f020003;
		public static final int ambilwarna_hue = 0x7f020004;
		public static final int ambilwarna_target = 0x7f020005;
		public static final int back_btn = 0x7f020006;
		public static final int back_image = 0x7f020007;
		public static final int back_view = 0x7f020008;
		public static final int btn = 0x7f020009;
		public static final int btn_hover = 0x7f02000a;
		public static final int btn_sel = 0x7f02000b;
		public static final int buttonshape = 0x7f02000c;
		public static final int buttonshape2 = 0x7f02000d;
		public static final int buttonshape_not_pressed = 0x7f02000e;
		public static final int buttonshape_not_pressed2 = 0x7f02000f;
		public static final int buttonshape_pressed = 0x7f020010;
		public static final int buttonshape_pressed2 = 0x7f020011;
		public static final int change_bg = 0x7f020012;
		public static final int checkbox_selected = 0x7f020013;
		public static final int checkbox_up = 0x7f020014;
		public static final int choice_color = 0x7f020015;
		public static final int cover1 = 0x7f020016;
		public static final int cover10 = 0x7f020017;
		public static final int cover11 = 0x7f020018;
		public static final int cover12 = 0x7f020019;
		public static final int cover13 = 0x7f02001a;
		public static final int cover14 = 0x7f02001b;
		public static final int cover15 = 0x7f02001c;
		public static final int cover16 = 0x7f02001d;
		public static final int cover17 = 0x7f02001e;
		public static final int cover18 = 0x7f02001f;
		public static final int cover19 = 0x7f020020;
		public static final int cover2 = 0x7f020021;
		public static final int cover20 = 0x7f020022;
		public static final int cover21 = 0x7f020023;
		public static final int cover22 = 0x7f020024;
		public static final int cover23 = 0x7f020025;
		public static final int cover24 = 0x7f020026;
		public static final int cover25 = 0x7f020027;
		public static final int cover26 = 0x7f020028;
		public static final int cover27 = 0x7f020029;
		public static final int cover28 = 0x7f02002a;
		public static final int cover29 = 0x7f02002b;
		public static final int cover3 = 0x7f02002c;
		public static final int cover30 = 0x7f02002d;
		public static final int cover31 = 0x7f02002e;
		public static final int cover32 = 0x7f02002f;
		public static final int cover33 = 0x7f020030;
		public static final int cover34 = 0x7f020031;
		public static final int cover35 = 0x7f020032;
		public static final int cover36 = 0x7f020033;
		public static final int cover37 = 0x7f020034;
		public static final int cover38 = 0x7f020035;
		public static final int cover39 = 0x7f020036;
		public static final int cover4 = 0x7f020037;
		public static final int cover5 = 0x7f020038;
		public static final int cover6 = 0x7f020039;
		public static final int cover7 = 0x7f02003a;
		public static final int cover8 = 0x7f02003b;
		public static final int cover9 = 0x7f02003c;
		public static final int delete_stricker = 0x7f02003d;
		public static final int demo_one = 0x7f02003e;
		public static final int demo_two = 0x7f02003f;
		public static final int done_btn = 0x7f020040;
		public static final int frame_blank = 0x7f020041;
		public static final int frame_icon = 0x7f020042;
		public static final int horizontal_flip = 0x7f020043;
		public static final int ic_launcher = 0x7f020044;
		public static final int image_view_bg = 0x7f020045;
		public static final int image_view_bg2 = 0x7f020046;
		public static final int layout_bg = 0x7f020047;
		public static final int layout_shape = 0x7f020048;
		public static final int lovely_animals = 0x7f020049;
		public static final int lovely_bear = 0x7f02004a;
		public static final int lovely_cakes = 0x7f02004b;
		public static final int lovely_wedding = 0x7f02004c;
		public static final int main_bg = 0x7f02004d;
		public static final int more_apps = 0x7f02004e;
		public static final int my_shape = 0x7f02004f;
		public static final int no_media = 0x7f020050;
		public static final int on_focus_checkbox = 0x7f020051;
		public static final int pic_default = 0x7f020052;
		public static final int rate_app = 0x7f020053;
		public static final int replace = 0x7f020054;
		public static final int rotate_left_90 = 0x7f020055;
		public static final int rotate_right_90 = 0x7f020056;
		public static final int sample_cover1 = 0x7f020057;
		public static final int sample_cover10 = 0x7f020058;
		public static final int sample_cover11 = 0x7f020059;
		public static final int sample_cover12 = 0x7f02005a;
		public static final int sample_cover13 = 0x7f02005b;
		public static final int sample_cover14 = 0x7f02005c;
		public static final int sample_cover15 = 0x7f02005d;
		public static final int sample_cover16 = 0x7f02005e;
		public static final int sample_cover17 = 0x7f02005f;
		public static final int sample_cover18 = 0x7f020060;
		public static final int sample_cover19 = 0x7f020061;
		public static final int sample_cover2 = 0x7f020062;
		public static final int sample_cover20 = 0x7f020063;
		public static final int sample_cover21 = 0x7f020064;
		public static final int sample_cover22 = 0x7f020065;
		public static final int sample_cover23 = 0x7f020066;
		public static final int sample_cover24 = 0x7f020067;
		public static final int sample_cover25 = 0x7f020068;
		public static final int sample_cover26 = 0x7f020069;
		public static final int sample_cover27 = 0x7f02006a;
		public static final int sample_cover28 = 0x7f02006b;
		public static final int sample_cover29 = 0x7f02006c;
		public static final int sample_cover3 = 0x7f02006d;
		public static final int sample_cover30 = 0x7f02006e;
		public static final int sample_cover31 = 0x7f02006f;
		public static final int sample_cover32 = 0x7f020070;
		public static final int sample_cover33 = 0x7f020071;
		public static final int sample_cover34 = 0x7f020072;
		public static final int sample_cover35 = 0x7f020073;
		public static final int sample_cover36 = 0x7f020074;
		public static final int sample_cover37 = 0x7f020075;
		public static final int sample_cover38 = 0x7f020076;
		public static final int sample_cover39 = 0x7f020077;
		public static final int sample_cover4 = 0x7f020078;
		public static final int sample_cover5 = 0x7f020079;
		public static final int sample_cover6 = 0x7f02007a;
		public static final int sample_cover7 = 0x7f02007b;
		public static final int sample_cover8 = 0x7f02007c;
		public static final int sample_cover9 = 0x7f02007d;
		public static final int save_image = 0x7f02007e;
		public static final int share_image = 0x7f02007f;
		public static final int title = 0x7f020080;
		public static final int top_bar = 0x7f020081;
		public static final int vertical_flip = 0x7f020082;
		public static final int white = 0x7f020083;
	}

	public static final class id {
		public static final int RelativeLayout1 = 0x7f090036;
		public static final int add_image = 0x7f090015;
		public static final int backToMainStickerList = 0x7f090027;
		public static final int backToMainStickerList1 = 0x7f09002a;
		public static final int backToMainStickerList2 = 0x7f09002d;
		public static final int backToMainStickerList3 = 0x7f090030;
		public static final int backToMainToolbar = 0x7f090021;
		public static final int backView = 0x7f09001d;
		public static final int back_btn = 0x7f090004;
		public static final int back_image = 0x7f090016;
		public static final int bottom1_layout = 0x7f090014;
		public static final int bottom2_layout = 0x7f09001c;
		public static final int bottom3_layout = 0x7f09001e;
		public static final int bottom4_layout = 0x7f090026;
		public static final int bottom5_layout = 0x7f090029;
		public static final int bottom6_layout = 0x7f09002c;
		public static final int bottom8_layout = 0x7f09002f;
		public static final int bottom_layout = 0x7f090003;
		public static final int gridView1 = 0x7f090002;
		public static final int horizontalFlip = 0x7f090019;
		public static final int imagelist = 0x7f090007;
		public static final int img_bg = 0x7f09000f;
		public static final int img_fr = 0x7f090010;
		public static final int img_moreapps = 0x7f090009;
		public static final int img_one = 0x7f090034;
		public static final int img_two = 0x7f090035;
		public static final int innerLay = 0x7f090020;
		public static final int j2 = 0x7f090038;
		public static final int j3 = 0x7f09003a;
		public static final int j4 = 0x7f09003c;
		public static final int l0 = 0x7f090001;
		public static final int layout_menu = 0x7f090037;
		public static final int layout_root = 0x7f09000e;
		public static final int lovely_animals_frame = 0x7f090022;
		public static final int lovely_bear_frame = 0x7f090023;
		public static final int lovely_cake_frame = 0x7f090025;
		public static final int lovely_wedding_frame = 0x7f090024;
		public static final int main = 0x7f090032;
		public static final int main_layout = 0x7f090033;
		public static final int replaceImage = 0x7f090017;
		public static final int root = 0x7f090000;
		public static final int save_image = 0x7f09001a;
		public static final int share_image = 0x7f09001b;
		public static final int spacer = 0x7f090006;
		public static final int spacer01 = 0x7f09000d;
		public static final int spacer1 = 0x7f090011;
		public static final int spacer101 = 0x7f090012;
		public static final int spacer99 = 0x7f09000c;
		public static final int startAppBanner = 0x7f090008;
		public static final int stickerList = 0x7f09001f;
		public static final int stickerList0 = 0x7f090028;
		public static final int stickerList1 = 0x7f09002b;
		public static final int stickerList2 = 0x7f09002e;
		public static final int stickerList3 = 0x7f090031;
		public static final int topLayout = 0x7f09000a;
		public static final int top_layout = 0x7f09000b;
		public static final int txt_mix_style_three = 0x7f090005;
		public static final int txt_style1 = 0x7f090039;
		public static final int txt_style2 = 0x7f09003b;
		public static final int txt_style3 = 0x7f09003d;
		public static final int verticalFlip = 0x7f090018;
		public static final int viewFlipper0 = 0x7f090013;
	}

	public static final class layout {
		public static final int choice_color = 0x7f030000;
		public static final int choice_frame_style = 0x7f030001;
		public static final int choice_picture = 0x7f030002;
		public static final int item_gridview = 0x7f030003;
		public static final int item_gridview2 = 0x7f030004;
		public static final int item_gridview_style = 0x7f030005;
		public static final int layout_frame = 0x7f030006;
		public static final int main = 0x7f030007;
		public static final int menu = 0x7f030008;
	}

	public static final class raw {
		public static final int lwp_g = 0x7f060000;
	}

	public static final class string {
		public static final int app_name = 0x7f070000;
		public static final int deleteSymbol = 0x7f070001;
	}

	public static final class styleable {
		public static final int MyGallery_android_galleryItemBackground = 0x00000000;
		public static final int[] MyGallery = { 0x0101004c };
	}

	public static final class xml {
		public static final int aquarium = 0x7f050000;
	}
}
