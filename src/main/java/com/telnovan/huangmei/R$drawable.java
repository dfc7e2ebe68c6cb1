/*
 * Maps drawable names to int identifiers through public static fields of a final class whose only
 * other member is an empty public constructor. The fields are not final, so they are not
 * compile-time constants: every read goes to the field at run time, they cannot serve as switch
 * case labels, and any code can reassign them. Their values rise strictly in declaration order, so
 * no two names share an identifier.
 */
package com.telnovan.huangmei;

/**
 * The class cannot be subclassed, but its constructor is public, so instances can be created even
 * though they carry no state of their own.
 */
public final class R$drawable {
  /**
   * Values are not contiguous: the next field is 2131230843, three higher, so code must not find a
   * neighbouring drawable by adding to an identifier.
   */
  public static int add_green_72 = 2131230840;

  public static int banner_mina = 2131230843;

  public static int bg_widget_cover_gradient = 2131230845;

  public static int bg_widget_mini_player = 2131230846;

  public static int face_off = 2131230862;

  /**
   * These ten fields, suffixes 00 to 09, run without gaps from 2131230865 to 2131230874, so in
   * this block suffix n equals 2131230865 plus n; for example _07 is 2131230872. Nothing keeps
   * that relation if the values are reassigned.
   */
  public static int ic_add_black_48dp_00 = 2131230865;

  public static int ic_add_black_48dp_01 = 2131230866;

  public static int ic_add_black_48dp_02 = 2131230867;

  public static int ic_add_black_48dp_03 = 2131230868;

  public static int ic_add_black_48dp_04 = 2131230869;

  public static int ic_add_black_48dp_05 = 2131230870;

  public static int ic_add_black_48dp_06 = 2131230871;

  public static int ic_add_black_48dp_07 = 2131230872;

  public static int ic_add_black_48dp_08 = 2131230873;

  public static int ic_add_black_48dp_09 = 2131230874;

  /**
   * The numbered series ends at 2131230874 and this field continues at 2131230875, so computing a
   * suffix 10 would silently land on this unrelated name.
   */
  public static int ic_address = 2131230875;

  public static int ic_address_gray = 2131230876;

  public static int ic_af_address = 2131230877;

  public static int ic_af_people = 2131230878;

  /**
   * The step from 2131230878 to 2131230880 means no field holds 2131230879, so a reverse lookup by
   * that number finds no name here.
   */
  public static int ic_arrow_down_white = 2131230880;

  public static int ic_arrow_up_white = 2131230881;

  public static int ic_article = 2131230882;

  public static int ic_back = 2131230883;

  public static int ic_close_round = 2131230892;

  public static int ic_close_white = 2131230893;

  public static int ic_contact_wechat = 2131230894;

  public static int ic_couple = 2131230895;

  public static int ic_crop_original_black_24dp = 2131230896;

  public static int ic_dash = 2131230897;

  public static int ic_default = 2131230898;

  public static int ic_default_banner = 2131230899;

  public static int ic_delete = 2131230900;

  public static int ic_dislike = 2131230901;

  public static int ic_download_white = 2131230902;

  public static int ic_downloaded_white = 2131230903;

  public static int ic_drag_handle = 2131230904;

  public static int ic_ec = 2131230905;

  public static int ic_edit = 2131230906;

  public static int ic_face = 2131230909;

  public static int ic_face_watermark = 2131230910;

  public static int ic_fans_area = 2131230911;

  public static int ic_favorite = 2131230912;

  public static int ic_flag_gray = 2131230913;

  public static int ic_flower = 2131230914;

  public static int ic_flower_gray = 2131230915;

  public static int ic_gray_512 = 2131230916;

  /**
   * The fields from ic_home_acc to ic_home_xmly, tab icons included, run without gaps from
   * 2131230917 to 2131230942.
   */
  public static int ic_home_acc = 2131230917;

  public static int ic_home_artist = 2131230918;

  public static int ic_home_board = 2131230919;

  public static int ic_home_drama = 2131230920;

  public static int ic_home_fm = 2131230921;

  public static int ic_home_fp = 2131230922;

  public static int ic_home_genre = 2131230923;

  public static int ic_home_map = 2131230924;

  public static int ic_home_ms = 2131230925;

  public static int ic_home_museum = 2131230926;

  public static int ic_home_news = 2131230927;

  public static int ic_home_nlg = 2131230928;

  public static int ic_home_opera = 2131230929;

  public static int ic_home_org = 2131230930;

  public static int ic_home_pic = 2131230931;

  public static int ic_home_show = 2131230932;

  /**
   * Each tab icon is followed by its gray variant exactly one higher: forum is 2131230933 and
   * forum_gray 2131230934, and news, profile and wall follow the same pattern.
   */
  public static int ic_home_tab_forum = 2131230933;

  public static int ic_home_tab_forum_gray = 2131230934;

  public static int ic_home_tab_news = 2131230935;

  public static int ic_home_tab_news_gray = 2131230936;

  public static int ic_home_tab_profile = 2131230937;

  public static int ic_home_tab_profile_gray = 2131230938;

  public static int ic_home_tab_wall = 2131230939;

  public static int ic_home_tab_wall_gray = 2131230940;

  public static int ic_home_video = 2131230941;

  public static int ic_home_xmly = 2131230942;

  public static int ic_hotspot = 2131230943;

  public static int ic_img_upload = 2131230944;

  public static int ic_info = 2131230945;

  public static int ic_info_small = 2131230946;

  public static int ic_last = 2131230948;

  public static int ic_left = 2131230949;

  public static int ic_like = 2131230950;

  public static int ic_link = 2131230951;

  public static int ic_lock = 2131230952;

  public static int ic_logo_gray = 2131230953;

  /**
   * The five loop fields are consecutive, 2131230954 to 2131230958; cycling through them by name
   * keeps working even if the numbers change.
   */
  public static int ic_loop_no = 2131230954;

  public static int ic_loop_one = 2131230955;

  public static int ic_loop_sequential = 2131230956;

  public static int ic_loop_shuffle = 2131230957;

  public static int ic_loop_single = 2131230958;

  public static int ic_magnify = 2131230962;

  public static int ic_medal = 2131230963;

  /**
   * ic_medal_1 to ic_medal_3 hold 2131230964 to 2131230966, right after ic_medal at 2131230963, so
   * with these values medal n sits at 2131230963 plus n.
   */
  public static int ic_medal_1 = 2131230964;

  public static int ic_medal_2 = 2131230965;

  public static int ic_medal_3 = 2131230966;

  public static int ic_mic_white = 2131230967;

  public static int ic_mine = 2131230968;

  public static int ic_mini_close = 2131230969;

  public static int ic_mini_pause = 2131230970;

  public static int ic_mini_play = 2131230971;

  public static int ic_moments = 2131230972;

  public static int ic_msc = 2131230973;

  public static int ic_noti_small = 2131230979;

  /**
   * ic_opera_error_1 to _7 hold 2131230980 to 2131230986, so a one-based index i maps to
   * 2131230979 plus i; index 0 would give 2131230979, which is ic_noti_small rather than an error
   * image.
   */
  public static int ic_opera_error_1 = 2131230980;

  public static int ic_opera_error_2 = 2131230981;

  public static int ic_opera_error_3 = 2131230982;

  public static int ic_opera_error_4 = 2131230983;

  public static int ic_opera_error_5 = 2131230984;

  public static int ic_opera_error_6 = 2131230985;

  public static int ic_opera_error_7 = 2131230986;

  public static int ic_org = 2131230987;

  public static int ic_pause = 2131230988;

  public static int ic_pause_white = 2131230989;

  public static int ic_phone = 2131230990;

  public static int ic_photo = 2131230991;

  public static int ic_play = 2131230992;

  public static int ic_play_big = 2131230993;

  public static int ic_play_close = 2131230994;

  public static int ic_play_next = 2131230995;

  public static int ic_play_white = 2131230996;

  public static int ic_ppa = 2131230997;

  public static int ic_program_list = 2131230998;

  public static int ic_qq = 2131230999;

  public static int ic_qq_blue = 2131231000;

  public static int ic_queue_list = 2131231001;

  public static int ic_quit_t_bg = 2131231002;

  public static int ic_quit_t_quit = 2131231003;

  public static int ic_quotes_0 = 2131231004;

  public static int ic_quotes_1 = 2131231005;

  public static int ic_report = 2131231006;

  public static int ic_right = 2131231007;

  /**
   * The four role fields are consecutive, 2131231008 to 2131231011.
   */
  public static int ic_role_chou = 2131231008;

  public static int ic_role_dan = 2131231009;

  public static int ic_role_jing = 2131231010;

  public static int ic_role_sheng = 2131231011;

  public static int ic_sc_fm = 2131231012;

  public static int ic_sc_opera = 2131231013;

  public static int ic_sc_show = 2131231014;

  public static int ic_sc_video = 2131231015;

  /**
   * ic_search is 2131231016 and ic_search_image is 2131231018, so no field here holds 2131231017.
   */
  public static int ic_search = 2131231016;

  public static int ic_search_image = 2131231018;

  public static int ic_search_r = 2131231019;

  public static int ic_search_white = 2131231020;

  public static int ic_services = 2131231021;

  public static int ic_share = 2131231022;

  public static int ic_splash = 2131231023;

  public static int ic_theater_gray = 2131231024;

  public static int ic_thumb = 2131231025;

  public static int ic_time = 2131231026;

  public static int ic_tv_black_24dp = 2131231027;

  public static int ic_up = 2131231028;

  public static int ic_upload = 2131231029;

  public static int ic_video_collection = 2131231030;

  public static int ic_video_play = 2131231031;

  public static int ic_vt_check = 2131231032;

  public static int ic_wechat = 2131231033;

  public static int ic_wechat_38 = 2131231034;

  public static int ic_wechat_moment = 2131231035;

  public static int ic_wechat_moment_share_2 = 2131231036;

  public static int ic_wechat_moment_white = 2131231037;

  public static int ic_wechat_share = 2131231038;

  public static int ic_wechat_small = 2131231039;

  public static int ic_wechat_white = 2131231040;

  public static int ic_wishlist = 2131231041;

  public static int ic_zoom = 2131231042;

  public static int ic_zoom_image = 2131231043;

  public static int icon_wechat_share = 2131231044;

  /**
   * The jz_ fields form one unbroken run: 2131231067 minus 2131231045 plus 1 gives 23 values, one
   * for each of the 23 names.
   */
  public static int jz_beijingquju = 2131231045;

  public static int jz_chaoju = 2131231046;

  public static int jz_chuanju = 2131231047;

  public static int jz_guangju = 2131231048;

  public static int jz_hebeibangzi = 2131231049;

  public static int jz_henanzhuizi = 2131231050;

  public static int jz_huangmeixi = 2131231051;

  public static int jz_huiju = 2131231052;

  public static int jz_jingju = 2131231053;

  public static int jz_kunqu = 2131231054;

  public static int jz_longju = 2131231055;

  public static int jz_meihu = 2131231056;

  public static int jz_pingju = 2131231057;

  public static int jz_pingtan = 2131231058;

  public static int jz_qinqiang = 2131231059;

  public static int jz_quju = 2131231060;

  public static int jz_wanwanqiang = 2131231061;

  public static int jz_wuju = 2131231062;

  public static int jz_yangju = 2131231063;

  public static int jz_yuediao = 2131231064;

  public static int jz_yueju = 2131231065;

  public static int jz_yuequ = 2131231066;

  public static int jz_yuju = 2131231067;

  public static int logo = 2131231070;

  public static int logo_brand = 2131231071;

  public static int logo_white_rectangle = 2131231072;

  /**
   * The table's largest jumps start here: logo_white_rectangle is 2131231072 and master is
   * 2131231108, a step of 36, and p_header then follows at 2131231282, 174 above master.
   */
  public static int master = 2131231108;

  public static int p_header = 2131231282;

  public static int p_master = 2131231283;

  public static int qin_bg = 2131231284;

  public static int qin_header = 2131231285;

  public static int qrcode_hmm = 2131231286;

  public static int rectangle_accent = 2131231287;

  public static int rectangle_accent_dark = 2131231288;

  public static int rectangle_gray = 2131231289;

  public static int rectangle_primary = 2131231290;

  public static int rectangle_primary_dark = 2131231291;

  public static int rectangle_red = 2131231292;

  public static int rectangle_red_dark = 2131231293;

  public static int search = 2131231294;

  public static int selector_btn_accent = 2131231295;

  public static int selector_btn_primary = 2131231296;

  public static int selector_btn_red = 2131231297;

  public static int selector_tab_news = 2131231298;

  public static int selector_tab_profile = 2131231299;

  public static int selector_tab_wall = 2131231300;

  public static int shape_rectangle_yellow = 2131231301;

  public static int splash_long = 2131231302;

  public static int sss = 2131231303;

  /**
   * The fields from the10 to the7 run without gaps from 2131231305 to 2131231316 in declaration
   * order, which is not the numeric order of their suffixes: the10 is lowest and the7 highest.
   */
  public static int the10 = 2131231305;

  public static int the13 = 2131231306;

  public static int the3 = 2131231307;

  public static int the3s = 2131231308;

  public static int the4 = 2131231309;

  public static int the4_2 = 2131231310;

  public static int the4s = 2131231311;

  public static int the5 = 2131231312;

  public static int the5j = 2131231313;

  public static int the5s = 2131231314;

  public static int the6 = 2131231315;

  public static int the7 = 2131231316;

  public static int thered = 2131231317;

  public static int tma = 2131231320;

  /**
   * These two sit one apart, at 2131231337 and 2131231338, 17 above tma at 2131231320.
   */
  public static int umeng_push_notification_default_large_icon = 2131231337;

  public static int umeng_push_notification_default_small_icon = 2131231338;

  public static int user_header = 2131231339;

  /**
   * The vt_ fields close the table with five consecutive values, 2131231340 to 2131231344, which
   * makes vt_tanxi the largest identifier here.
   */
  public static int vt_dengxi = 2131231340;

  public static int vt_gaoqiang = 2131231341;

  public static int vt_huqin = 2131231342;

  public static int vt_kunqiang = 2131231343;

  public static int vt_tanxi = 2131231344;

  /**
   * Every field is static, so an instance adds no state and the fields are read through the class.
   */
  public R$drawable() {
  }
}
