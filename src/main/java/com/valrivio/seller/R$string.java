/*
 * Maps each string resource name to a fixed int id, so code refers to a text by a constant and the
 * platform's resource lookup turns that id into the displayed string. The class holds only static
 * final int fields and a private constructor, so it is never instantiated and nothing in it
 * changes at run time. Each field is a compile-time constant, so Java copies its value into every
 * class that reads it, and a changed id only reaches callers that are recompiled.
 */
package com.valrivio.seller;

/**
 * The 202 ids run from 2131689472 to 2131689674 with one value skipped. They rise with declaration
 * order and are all distinct, so no two names here resolve to the same resource.
 */
public final class R$string {
  /**
   * First id in the list. Up to the gap at permission_denied_albums, a field's value is 2131689472
   * plus its zero-based position; for example abc_action_mode_done is sixth, so its value is
   * 2131689472 + 5 = 2131689477.
   */
  public static final int abc_action_bar_home_description = 2131689472;
  
  public static final int abc_action_bar_home_description_format = 2131689473;
  
  public static final int abc_action_bar_home_subtitle_description_format = 2131689474;
  
  public static final int abc_action_bar_up_description = 2131689475;
  
  public static final int abc_action_menu_overflow_description = 2131689476;
  
  public static final int abc_action_mode_done = 2131689477;
  
  public static final int abc_activity_chooser_view_see_all = 2131689478;
  
  public static final int abc_activitychooserview_choose_application = 2131689479;
  
  public static final int abc_capital_off = 2131689480;
  
  public static final int abc_capital_on = 2131689481;
  
  /**
   * The twelve abc_font_family_ ids run from 2131689482 through 2131689493 without a break.
   */
  public static final int abc_font_family_body_1_material = 2131689482;
  
  public static final int abc_font_family_body_2_material = 2131689483;
  
  public static final int abc_font_family_button_material = 2131689484;
  
  public static final int abc_font_family_caption_material = 2131689485;
  
  public static final int abc_font_family_display_1_material = 2131689486;
  
  public static final int abc_font_family_display_2_material = 2131689487;
  
  public static final int abc_font_family_display_3_material = 2131689488;
  
  public static final int abc_font_family_display_4_material = 2131689489;
  
  public static final int abc_font_family_headline_material = 2131689490;
  
  public static final int abc_font_family_menu_material = 2131689491;
  
  public static final int abc_font_family_subhead_material = 2131689492;
  
  public static final int abc_font_family_title_material = 2131689493;
  
  /**
   * abc_search_hint and the five abc_searchview_ ids after it take 2131689494 through 2131689499.
   */
  public static final int abc_search_hint = 2131689494;
  
  public static final int abc_searchview_description_clear = 2131689495;
  
  public static final int abc_searchview_description_query = 2131689496;
  
  public static final int abc_searchview_description_search = 2131689497;
  
  public static final int abc_searchview_description_submit = 2131689498;
  
  public static final int abc_searchview_description_voice = 2131689499;
  
  public static final int abc_shareactionprovider_share_with = 2131689500;
  
  public static final int abc_shareactionprovider_share_with_application = 2131689501;
  
  /**
   * Last of the 31 abc_-prefixed ids, which span 2131689472 to 2131689502.
   */
  public static final int abc_toolbar_collapse_description = 2131689502;
  
  public static final int action_settings = 2131689503;
  
  public static final int add = 2131689504;
  
  /**
   * Although the name ends in app_id, this field holds only a resource id, and the text it names
   * must be fetched as a string resource through it.
   */
  public static final int agora_app_id = 2131689505;
  
  public static final int album_view = 2131689506;
  
  public static final int app_name = 2131689507;
  
  /**
   * cancel and confirm are separate resources from crop__cancel and
   * umeng_socialize_cancel_btn_str, so editing the text behind one leaves the others unchanged.
   */
  public static final int cancel = 2131689508;
  
  /**
   * The 21 chat_ ids run from 2131689509 through 2131689529.
   */
  public static final int chat_audio_too_long = 2131689509;
  
  public static final int chat_audio_too_short = 2131689510;
  
  public static final int chat_copy = 2131689511;
  
  public static final int chat_del = 2131689512;
  
  public static final int chat_file = 2131689513;
  
  public static final int chat_file_not_exist = 2131689514;
  
  public static final int chat_file_too_large = 2131689515;
  
  public static final int chat_image = 2131689516;
  
  public static final int chat_image_preview_load_err = 2131689517;
  
  public static final int chat_image_preview_ori = 2131689518;
  
  public static final int chat_image_preview_send = 2131689519;
  
  public static final int chat_image_preview_title = 2131689520;
  
  public static final int chat_photo = 2131689521;
  
  public static final int chat_press_talk = 2131689522;
  
  public static final int chat_release_cancle_send = 2131689523;
  
  public static final int chat_release_send = 2131689524;
  
  public static final int chat_resend = 2131689525;
  
  public static final int chat_save = 2131689526;
  
  public static final int chat_up_finger = 2131689527;
  
  public static final int chat_video = 2131689528;
  
  public static final int chat_video_too_short = 2131689529;
  
  public static final int confirm = 2131689530;
  
  public static final int conversation_del = 2131689531;
  
  public static final int conversation_draft = 2131689532;
  
  public static final int conversation_system = 2131689533;
  
  public static final int conversation_system_friend = 2131689534;
  
  /**
   * The five crop__ ids take 2131689535 through 2131689539. The double underscore is part of each
   * name and must be kept when the field is referenced.
   */
  public static final int crop__cancel = 2131689535;
  
  public static final int crop__done = 2131689536;
  
  public static final int crop__pick_error = 2131689537;
  
  public static final int crop__saving = 2131689538;
  
  public static final int crop__wait = 2131689539;
  
  public static final int download_fail = 2131689540;
  
  public static final int downloading = 2131689541;
  
  public static final int error_null_cursor = 2131689542;
  
  public static final int file_not_found = 2131689543;
  
  /**
   * The footer_hint_ ids take 2131689544 to 2131689546 and the header_hint_ ids take 2131689548 to
   * 2131689550. grant_permission sits between them at 2131689547, so the six hint ids do not form
   * one contiguous block.
   */
  public static final int footer_hint_load_end = 2131689544;
  
  public static final int footer_hint_load_normal = 2131689545;
  
  public static final int footer_hint_load_ready = 2131689546;
  
  public static final int grant_permission = 2131689547;
  
  public static final int header_hint_refresh_loading = 2131689548;
  
  public static final int header_hint_refresh_normal = 2131689549;
  
  public static final int header_hint_refresh_ready = 2131689550;
  
  public static final int hello_world = 2131689551;
  
  public static final int image_view = 2131689552;
  
  public static final int kick_logout = 2131689553;
  
  public static final int limit_exceeded = 2131689554;
  
  public static final int load_end = 2131689555;
  
  public static final int load_failed = 2131689556;
  
  public static final int loading = 2131689557;
  
  public static final int login_error = 2131689558;
  
  public static final int login_error_timeout = 2131689559;
  
  public static final int login_succ = 2131689560;
  
  public static final int msg_compress_failed = 2131689561;
  
  public static final int msg_crop_canceled = 2131689562;
  
  public static final int msg_crop_failed = 2131689563;
  
  public static final int msg_default_status = 2131689564;
  
  public static final int msg_operation_canceled = 2131689565;
  
  public static final int need_permission = 2131689566;
  
  /**
   * Last id before the gap, at 2131689567.
   */
  public static final int operate_fail = 2131689567;
  
  /**
   * The value jumps by two from operate_fail, and 2131689568 has no field in this class. From here
   * on a field's value is 2131689473 plus its zero-based position; for example this field is at
   * position 96, so its value is 2131689473 + 96 = 2131689569.
   */
  public static final int permission_denied_albums = 2131689569;
  
  public static final int permission_denied_images = 2131689570;
  
  public static final int press_again = 2131689571;
  
  public static final int save_exist = 2131689572;
  
  public static final int save_fail = 2131689573;
  
  public static final int save_succ = 2131689574;
  
  public static final int search_menu_title = 2131689575;
  
  public static final int selected = 2131689576;
  
  public static final int status_bar_notification_info_overflow = 2131689577;
  
  /**
   * The 14 summary_ ids run from 2131689578 through 2131689591.
   */
  public static final int summary_agree = 2131689578;
  
  public static final int summary_disagree = 2131689579;
  
  public static final int summary_file = 2131689580;
  
  public static final int summary_friend_add = 2131689581;
  
  public static final int summary_friend_add_me = 2131689582;
  
  public static final int summary_friend_added = 2131689583;
  
  public static final int summary_friend_recommend = 2131689584;
  
  public static final int summary_handle_person = 2131689585;
  
  public static final int summary_image = 2131689586;
  
  public static final int summary_invite_person = 2131689587;
  
  public static final int summary_me = 2131689588;
  
  public static final int summary_medicine = 2131689589;
  
  public static final int summary_video = 2131689590;
  
  public static final int summary_voice = 2131689591;
  
  /**
   * The 16 tencent_tls_ui_ ids run from 2131689592 through 2131689607.
   */
  public static final int tencent_tls_ui_app_name = 2131689592;
  
  public static final int tencent_tls_ui_hostLoginTitle = 2131689593;
  
  public static final int tencent_tls_ui_hostRegisterTitle = 2131689594;
  
  public static final int tencent_tls_ui_independentLoginTitle = 2131689595;
  
  public static final int tencent_tls_ui_independentRegisterTitle = 2131689596;
  
  public static final int tencent_tls_ui_phonepwdLoginTitle = 2131689597;
  
  public static final int tencent_tls_ui_phonepwdRegisterTitle = 2131689598;
  
  public static final int tencent_tls_ui_title_activity_host_register = 2131689599;
  
  public static final int tencent_tls_ui_title_activity_imgcode = 2131689600;
  
  public static final int tencent_tls_ui_title_activity_independent_login = 2131689601;
  
  public static final int tencent_tls_ui_title_activity_independent_register = 2131689602;
  
  public static final int tencent_tls_ui_title_activity_phone_pwd = 2131689603;
  
  public static final int tencent_tls_ui_title_activity_phone_pwd_register = 2131689604;
  
  public static final int tencent_tls_ui_title_activity_reset_phone_pwd = 2131689605;
  
  public static final int tencent_tls_ui_title_activity_user_sig = 2131689606;
  
  public static final int tencent_tls_ui_title_activity_wxentry = 2131689607;
  
  /**
   * The five time_ ids take 2131689608 through 2131689612.
   */
  public static final int time_day = 2131689608;
  
  public static final int time_month = 2131689609;
  
  public static final int time_more = 2131689610;
  
  public static final int time_year = 2131689611;
  
  public static final int time_yesterday = 2131689612;
  
  /**
   * The eight tip_ ids take 2131689613 through 2131689620.
   */
  public static final int tip_compress = 2131689613;
  
  public static final int tip_compress_failed = 2131689614;
  
  public static final int tip_no_camera = 2131689615;
  
  public static final int tip_permission_camera = 2131689616;
  
  public static final int tip_permission_camera_storage = 2131689617;
  
  public static final int tip_permission_storage = 2131689618;
  
  public static final int tip_tips = 2131689619;
  
  public static final int tip_type_not_image = 2131689620;
  
  public static final int title_activity_group_send = 2131689621;
  
  /**
   * This name lacks the tencent_tls_ui_ prefix, so it sits apart from that block at 2131689622,
   * right after title_activity_group_send.
   */
  public static final int tls_expire = 2131689622;
  
  /**
   * From here to the end come the 52 umeng_ ids, 2131689623 through 2131689674. 51 of them start
   * with umeng_socialize_.
   */
  public static final int umeng_example_home_btn_plus = 2131689623;
  
  public static final int umeng_socialize_cancel_btn_str = 2131689624;
  
  public static final int umeng_socialize_content_hint = 2131689625;
  
  public static final int umeng_socialize_female = 2131689626;
  
  public static final int umeng_socialize_mail = 2131689627;
  
  public static final int umeng_socialize_male = 2131689628;
  
  public static final int umeng_socialize_send_btn_str = 2131689629;
  
  public static final int umeng_socialize_share = 2131689630;
  
  public static final int umeng_socialize_sharetodouban = 2131689631;
  
  public static final int umeng_socialize_sharetolinkin = 2131689632;
  
  public static final int umeng_socialize_sharetorenren = 2131689633;
  
  public static final int umeng_socialize_sharetosina = 2131689634;
  
  public static final int umeng_socialize_sharetotencent = 2131689635;
  
  public static final int umeng_socialize_sharetotwitter = 2131689636;
  
  public static final int umeng_socialize_sina = 2131689637;
  
  public static final int umeng_socialize_sms = 2131689638;
  
  /**
   * The 36 umeng_socialize_text_ ids run from 2131689639 through 2131689674.
   */
  public static final int umeng_socialize_text_add_custom_platform = 2131689639;
  
  public static final int umeng_socialize_text_alipay_key = 2131689640;
  
  public static final int umeng_socialize_text_dingding_key = 2131689641;
  
  public static final int umeng_socialize_text_douban_key = 2131689642;
  
  public static final int umeng_socialize_text_dropbox_key = 2131689643;
  
  public static final int umeng_socialize_text_evernote_key = 2131689644;
  
  public static final int umeng_socialize_text_facebook_key = 2131689645;
  
  public static final int umeng_socialize_text_facebookmessager_key = 2131689646;
  
  public static final int umeng_socialize_text_flickr_key = 2131689647;
  
  public static final int umeng_socialize_text_foursquare_key = 2131689648;
  
  public static final int umeng_socialize_text_googleplus_key = 2131689649;
  
  public static final int umeng_socialize_text_instagram_key = 2131689650;
  
  public static final int umeng_socialize_text_kakao_key = 2131689651;
  
  public static final int umeng_socialize_text_laiwangdynamic_key = 2131689652;
  
  public static final int umeng_socialize_text_line_key = 2131689653;
  
  public static final int umeng_socialize_text_linkedin_key = 2131689654;
  
  public static final int umeng_socialize_text_more_key = 2131689655;
  
  public static final int umeng_socialize_text_pinterest_key = 2131689656;
  
  public static final int umeng_socialize_text_pocket_key = 2131689657;
  
  public static final int umeng_socialize_text_qq_key = 2131689658;
  
  public static final int umeng_socialize_text_qq_zone_key = 2131689659;
  
  public static final int umeng_socialize_text_renren_key = 2131689660;
  
  public static final int umeng_socialize_text_sina_key = 2131689661;
  
  public static final int umeng_socialize_text_tencent_key = 2131689662;
  
  public static final int umeng_socialize_text_tumblr_key = 2131689663;
  
  public static final int umeng_socialize_text_twitter_key = 2131689664;
  
  public static final int umeng_socialize_text_vkontakte_key = 2131689665;
  
  public static final int umeng_socialize_text_waitting_share = 2131689666;
  
  public static final int umeng_socialize_text_weixin_circle_key = 2131689667;
  
  public static final int umeng_socialize_text_weixin_fav_key = 2131689668;
  
  public static final int umeng_socialize_text_weixin_key = 2131689669;
  
  public static final int umeng_socialize_text_wenxin_fav = 2131689670;
  
  public static final int umeng_socialize_text_whatsapp_key = 2131689671;
  
  public static final int umeng_socialize_text_ydnote_key = 2131689672;
  
  public static final int umeng_socialize_text_yixin_key = 2131689673;
  
  /**
   * Last id. It is at position 201, and 2131689473 + 201 = 2131689674 matches the post-gap rule.
   */
  public static final int umeng_socialize_text_yixincircle_key = 2131689674;
  
  /**
   * The private constructor blocks instances, so the fields are only reached statically through
   * the class name.
   */
  private R$string() {}
}
