/*
 * Maps each layout resource name to the int ID that Android uses to find that layout, so code can
 * pass these constants to calls such as Activity.setContentView or LayoutInflater.inflate. Every
 * value shares the upper half 0x7f0b, and the lower half counts up by one from 0x0000 in name
 * order, giving 287 entries. The class is final and its constructor is private, so other code only
 * reads its static fields.
 */
package com.valrivio.seller;

/**
 * Each field is a static final int set from a literal, so Java treats it as a compile-time
 * constant. Java copies the value into every class that uses it, and the name can serve as a
 * switch case label. A changed value therefore reaches a caller only after that caller is rebuilt.
 */
public final class R$layout {
  /**
   * The low half of each ID is the entry's position in this list. abc_action_bar_title_item comes
   * first, so its ID ends in 0x0000, and the next line ends in 0x0001. No two names here share a
   * value, which is what lets a bare int identify exactly one layout.
   */
  public static final int abc_action_bar_title_item=0x7f0b0000;
  public static final int abc_action_bar_up_container=0x7f0b0001;
  public static final int abc_action_bar_view_list_nav_layout=0x7f0b0002;
  public static final int abc_action_menu_item_layout=0x7f0b0003;
  public static final int abc_action_menu_layout=0x7f0b0004;
  public static final int abc_action_mode_bar=0x7f0b0005;
  public static final int abc_action_mode_close_item_material=0x7f0b0006;
  public static final int abc_activity_chooser_view=0x7f0b0007;
  public static final int abc_activity_chooser_view_list_item=0x7f0b0008;
  public static final int abc_alert_dialog_button_bar_material=0x7f0b0009;
  public static final int abc_alert_dialog_material=0x7f0b000a;
  public static final int abc_dialog_title_material=0x7f0b000b;
  public static final int abc_expanded_menu_layout=0x7f0b000c;
  public static final int abc_list_menu_item_checkbox=0x7f0b000d;
  public static final int abc_list_menu_item_icon=0x7f0b000e;
  public static final int abc_list_menu_item_layout=0x7f0b000f;
  public static final int abc_list_menu_item_radio=0x7f0b0010;
  public static final int abc_popup_menu_header_item_layout=0x7f0b0011;
  public static final int abc_popup_menu_item_layout=0x7f0b0012;
  public static final int abc_screen_content_include=0x7f0b0013;
  public static final int abc_screen_simple=0x7f0b0014;
  public static final int abc_screen_simple_overlay_action_mode=0x7f0b0015;
  public static final int abc_screen_toolbar=0x7f0b0016;
  public static final int abc_search_dropdown_item_icons_2line=0x7f0b0017;
  public static final int abc_search_view=0x7f0b0018;
  public static final int abc_select_dialog_material=0x7f0b0019;
  /**
   * Worked example: 0x7f0b001a has low half 0x1a, which is 26, so this is the 27th layout. The 26
   * names before it hold 0x0000 through 0x0019. A reference must use the name exactly as it is
   * written here.
   */
  public static final int acitivity_recipe_write_create_view=0x7f0b001a;
  public static final int acitivity_recipe_write_create_view_two=0x7f0b001b;
  /**
   * Names starting with activity_ run from here to activity_withdraw_list_item at 0x7f0b00b8. They
   * form one unbroken span of 157 IDs, 0x1c through 0xb8, because names sharing a prefix sort next
   * to each other.
   */
  public static final int activity_add_medicine_item=0x7f0b001c;
  public static final int activity_add_modify_address_dialog=0x7f0b001d;
  public static final int activity_album_select=0x7f0b001e;
  public static final int activity_all_order=0x7f0b001f;
  public static final int activity_all_order_head=0x7f0b0020;
  public static final int activity_all_order_item=0x7f0b0021;
  public static final int activity_all_order_select_order_status_popupwindow=0x7f0b0022;
  public static final int activity_all_order_title=0x7f0b0023;
  public static final int activity_auth_choose_department=0x7f0b0024;
  public static final int activity_auth_choose_department_item=0x7f0b0025;
  public static final int activity_auth_choose_hospital=0x7f0b0026;
  public static final int activity_auth_choose_identity=0x7f0b0027;
  public static final int activity_auth_doctor=0x7f0b0028;
  public static final int activity_auth_doctor_license=0x7f0b0029;
  public static final int activity_auth_expert=0x7f0b002a;
  public static final int activity_auth_expert_choose_sex_dialog=0x7f0b002b;
  public static final int activity_auth_expert_license=0x7f0b002c;
  public static final int activity_auth_personal_info=0x7f0b002d;
  public static final int activity_auth_pharmacist=0x7f0b002e;
  public static final int activity_auth_pharmacist_license=0x7f0b002f;
  public static final int activity_bind_invite_code=0x7f0b0030;
  public static final int activity_brower_controller=0x7f0b0031;
  public static final int activity_catalog_item_dialog=0x7f0b0032;
  public static final int activity_catalog_item_dialog_item=0x7f0b0033;
  public static final int activity_catalog_item_list=0x7f0b0034;
  public static final int activity_certificate_type_dialog=0x7f0b0035;
  public static final int activity_chat=0x7f0b0036;
  public static final int activity_chat_item=0x7f0b0037;
  public static final int activity_common_web_browser=0x7f0b0038;
  public static final int activity_course_item=0x7f0b0039;
  public static final int activity_demo_adviser_certificate=0x7f0b003a;
  public static final int activity_demo_doctor_certificate=0x7f0b003b;
  public static final int activity_demo_pharmacy_certificate=0x7f0b003c;
  public static final int activity_doctor_sign=0x7f0b003d;
  public static final int activity_feedback=0x7f0b003e;
  public static final int activity_funds_details=0x7f0b003f;
  public static final int activity_funds_details_item=0x7f0b0040;
  public static final int activity_funds_details_item_item=0x7f0b0041;
  public static final int activity_group_select_medicine=0x7f0b0042;
  public static final int activity_group_select_medicine_item=0x7f0b0043;
  public static final int activity_group_select_user=0x7f0b0044;
  public static final int activity_group_select_user_item=0x7f0b0045;
  public static final int activity_group_send=0x7f0b0046;
  public static final int activity_group_send_select_tag=0x7f0b0047;
  public static final int activity_guide=0x7f0b0048;
  /**
   * activity_guide, activity_guide_1, activity_guide_2 and activity_guide_3 sit at 0x48, 0x49,
   * 0x4a and 0x4b. They are adjacent only because their names sort together. Code should name each
   * constant rather than compute one from another, such as activity_guide_1 + 1.
   */
  public static final int activity_guide_1=0x7f0b0049;
  public static final int activity_guide_2=0x7f0b004a;
  public static final int activity_guide_3=0x7f0b004b;
  public static final int activity_hand_write_sign=0x7f0b004c;
  public static final int activity_health_category=0x7f0b004d;
  public static final int activity_health_category_grid_item=0x7f0b004e;
  public static final int activity_health_category_item=0x7f0b004f;
  public static final int activity_health_category_list_item=0x7f0b0050;
  public static final int activity_hot_sales=0x7f0b0051;
  public static final int activity_hot_sales_header=0x7f0b0052;
  public static final int activity_hot_sales_item=0x7f0b0053;
  public static final int activity_image_preview=0x7f0b0054;
  public static final int activity_image_select=0x7f0b0055;
  public static final int activity_image_view=0x7f0b0056;
  public static final int activity_login=0x7f0b0057;
  public static final int activity_login_pwd_forget=0x7f0b0058;
  public static final int activity_login_pwd_modify=0x7f0b0059;
  public static final int activity_main=0x7f0b005a;
  public static final int activity_manage_pwd=0x7f0b005b;
  public static final int activity_medicine_banner_image_details=0x7f0b005c;
  public static final int activity_medicine_banner_image_details_item=0x7f0b005d;
  public static final int activity_medicine_details=0x7f0b005e;
  public static final int activity_medicine_list=0x7f0b005f;
  public static final int activity_medicine_list_item=0x7f0b0060;
  public static final int activity_message_center=0x7f0b0061;
  public static final int activity_message_list=0x7f0b0062;
  public static final int activity_message_list_item=0x7f0b0063;
  public static final int activity_my_money=0x7f0b0064;
  public static final int activity_my_money_head=0x7f0b0065;
  public static final int activity_my_recipe=0x7f0b0066;
  public static final int activity_my_recipe_list_item=0x7f0b0067;
  public static final int activity_news_details=0x7f0b0068;
  public static final int activity_news_details_zoom=0x7f0b0069;
  public static final int activity_order_detail=0x7f0b006a;
  public static final int activity_order_detail_head=0x7f0b006b;
  public static final int activity_order_detail_item=0x7f0b006c;
  public static final int activity_order_logistics=0x7f0b006d;
  public static final int activity_order_logistics_item=0x7f0b006e;
  public static final int activity_patient_details=0x7f0b006f;
  public static final int activity_patient_list_header=0x7f0b0070;
  public static final int activity_patient_set_remark=0x7f0b0071;
  public static final int activity_patient_set_tag=0x7f0b0072;
  public static final int activity_pay_password_dialog=0x7f0b0073;
  public static final int activity_pay_pwd_auth=0x7f0b0074;
  public static final int activity_pay_pwd_forget=0x7f0b0075;
  public static final int activity_pay_pwd_modify=0x7f0b0076;
  public static final int activity_pay_pwd_set=0x7f0b0077;
  public static final int activity_personal_file=0x7f0b0078;
  public static final int activity_pricacy_setting=0x7f0b0079;
  public static final int activity_prize=0x7f0b007a;
  /**
   * activity_qr_code (0x7f0b007b) and activity_qrcode (0x7f0b007c) are two separate layouts with
   * different IDs. The underscore sorts before the letter c, which puts the underscored name
   * first.
   */
  public static final int activity_qr_code=0x7f0b007b;
  public static final int activity_qrcode=0x7f0b007c;
  public static final int activity_recipe_add=0x7f0b007d;
  public static final int activity_recipe_add_item=0x7f0b007e;
  public static final int activity_recipe_add_medicine=0x7f0b007f;
  public static final int activity_recipe_add_medicine_search=0x7f0b0080;
  public static final int activity_recipe_details=0x7f0b0081;
  public static final int activity_recipe_filter_popup=0x7f0b0082;
  public static final int activity_recipe_list=0x7f0b0083;
  public static final int activity_recipe_list_header=0x7f0b0084;
  public static final int activity_recipe_list_item=0x7f0b0085;
  public static final int activity_recipe_search_title=0x7f0b0086;
  public static final int activity_recipe_usage=0x7f0b0087;
  public static final int activity_recipe_write=0x7f0b0088;
  public static final int activity_recipe_write_dialog_item=0x7f0b0089;
  /**
   * The trailing 2 makes this a separate layout with its own ID, 0x7f0b008a, one above
   * activity_recipe_write_dialog_item at 0x7f0b0089. Both are plain ints, so passing one where the
   * other is meant still compiles, and a mix-up shows only at run time.
   */
  public static final int activity_recipe_write_dialog_item2=0x7f0b008a;
  public static final int activity_recipe_write_footer=0x7f0b008b;
  public static final int activity_recipe_write_header=0x7f0b008c;
  public static final int activity_recipe_write_item=0x7f0b008d;
  public static final int activity_recommend_medicine=0x7f0b008e;
  public static final int activity_recommend_product_item=0x7f0b008f;
  public static final int activity_recommend_recipe_dialog=0x7f0b0090;
  public static final int activity_recommend_recipe_dialog_list_item=0x7f0b0091;
  public static final int activity_recommendnew_recommend_recipe=0x7f0b0092;
  public static final int activity_register=0x7f0b0093;
  public static final int activity_search=0x7f0b0094;
  public static final int activity_search_key_item=0x7f0b0095;
  public static final int activity_search_patient=0x7f0b0096;
  public static final int activity_search_recipe=0x7f0b0097;
  public static final int activity_search_recipe_list_item=0x7f0b0098;
  public static final int activity_search_result=0x7f0b0099;
  public static final int activity_search_result_title=0x7f0b009a;
  public static final int activity_search_tag_item=0x7f0b009b;
  public static final int activity_search_title=0x7f0b009c;
  public static final int activity_sell_well_item=0x7f0b009d;
  public static final int activity_seller_basic_info=0x7f0b009e;
  public static final int activity_set_tag_item=0x7f0b009f;
  public static final int activity_setting=0x7f0b00a0;
  public static final int activity_show_dialog=0x7f0b00a1;
  public static final int activity_show_download_upate_dialog=0x7f0b00a2;
  public static final int activity_show_qrcode_dialog=0x7f0b00a3;
  public static final int activity_show_wait_dialog=0x7f0b00a4;
  /**
   * activity_show_wait_dialog (0xa4) and activity_show_wait_progress (0xa5) differ only after
   * their shared prefix, so they land next to each other. Each still inflates its own layout.
   */
  public static final int activity_show_wait_progress=0x7f0b00a5;
  public static final int activity_splash=0x7f0b00a6;
  public static final int activity_store_info_qrcoe_dialog=0x7f0b00a7;
  public static final int activity_store_product_grid_item=0x7f0b00a8;
  public static final int activity_system_notice=0x7f0b00a9;
  public static final int activity_system_upgrade_hint=0x7f0b00aa;
  public static final int activity_tag_create=0x7f0b00ab;
  public static final int activity_tag_create_selected_item=0x7f0b00ac;
  public static final int activity_tag_list=0x7f0b00ad;
  public static final int activity_tag_list_empty_view=0x7f0b00ae;
  public static final int activity_tag_list_item=0x7f0b00af;
  public static final int activity_user_info_dialog=0x7f0b00b0;
  public static final int activity_video_chat_view=0x7f0b00b1;
  public static final int activity_voice_chat_view=0x7f0b00b2;
  public static final int activity_wait_call=0x7f0b00b3;
  public static final int activity_withdraw=0x7f0b00b4;
  public static final int activity_withdraw_complete=0x7f0b00b5;
  public static final int activity_withdraw_details=0x7f0b00b6;
  public static final int activity_withdraw_i_want=0x7f0b00b7;
  public static final int activity_withdraw_list_item=0x7f0b00b8;
  /**
   * 0xb9 is 185, the first ID after the activity_ span. banner sorts after every name starting
   * with a, because b comes after a.
   */
  public static final int banner=0x7f0b00b9;
  public static final int browserlayout_progressbar=0x7f0b00ba;
  public static final int bt_image_text=0x7f0b00bb;
  public static final int chat_input=0x7f0b00bc;
  public static final int choose_usage_dialog_edit=0x7f0b00bd;
  public static final int choose_usage_dialog_item=0x7f0b00be;
  public static final int common_recyclerview_list=0x7f0b00bf;
  /**
   * This is a different layout from support_simple_spinner_dropdown_item at 0x7f0b0113. Code that
   * sets up a spinner picks one of them by constant.
   */
  public static final int common_spinner_item=0x7f0b00c0;
  public static final int common_title_arrow_image=0x7f0b00c1;
  public static final int common_title_image=0x7f0b00c2;
  public static final int common_title_text=0x7f0b00c3;
  /**
   * The double underscore is part of the name. crop__ sorts after common_ because r comes after o
   * in the second letter, giving 0xc4, which is 196.
   */
  public static final int crop__activity_crop=0x7f0b00c4;
  public static final int crop__layout_done_cancel=0x7f0b00c5;
  public static final int dialog_phrase_add_edit=0x7f0b00c6;
  public static final int dialog_quick_phrase=0x7f0b00c7;
  public static final int dialog_quick_phrase_foot=0x7f0b00c8;
  public static final int dialog_quick_phrase_item=0x7f0b00c9;
  public static final int dialog_tags_add_edit=0x7f0b00ca;
  public static final int divider=0x7f0b00cb;
  /**
   * Names starting with fragment_ span 0xcc through 0xf0, which is 204 through 240, or 37
   * consecutive IDs.
   */
  public static final int fragment_all_medicine=0x7f0b00cc;
  public static final int fragment_banner=0x7f0b00cd;
  public static final int fragment_banner_image_item=0x7f0b00ce;
  public static final int fragment_catalog_item_list=0x7f0b00cf;
  public static final int fragment_catalog_item_list_header=0x7f0b00d0;
  public static final int fragment_common_banner=0x7f0b00d1;
  public static final int fragment_conversation=0x7f0b00d2;
  public static final int fragment_conversation_item=0x7f0b00d3;
  public static final int fragment_discovery=0x7f0b00d4;
  public static final int fragment_discovery_item=0x7f0b00d5;
  public static final int fragment_discovery_select_channel_dialog=0x7f0b00d6;
  public static final int fragment_discovery_select_channel_item=0x7f0b00d7;
  public static final int fragment_medicine_details=0x7f0b00d8;
  public static final int fragment_medicine_details_comment_list_item=0x7f0b00d9;
  public static final int fragment_medicine_details_equity_list_item=0x7f0b00da;
  public static final int fragment_medicine_details_image=0x7f0b00db;
  public static final int fragment_medicine_details_image_tab=0x7f0b00dc;
  public static final int fragment_medicine_details_image_tab_top=0x7f0b00dd;
  public static final int fragment_medicine_details_promo_item=0x7f0b00de;
  public static final int fragment_medicine_filter_popup=0x7f0b00df;
  public static final int fragment_medicine_filter_popup_list_item=0x7f0b00e0;
  public static final int fragment_often_used_medicine=0x7f0b00e1;
  public static final int fragment_patient_chat_fragment=0x7f0b00e2;
  public static final int fragment_patient_list=0x7f0b00e3;
  public static final int fragment_patient_list_footer=0x7f0b00e4;
  public static final int fragment_patient_list_header=0x7f0b00e5;
  public static final int fragment_patient_list_item=0x7f0b00e6;
  public static final int fragment_personal=0x7f0b00e7;
  public static final int fragment_recipe_list=0x7f0b00e8;
  public static final int fragment_store_cart_choose_count_dialog=0x7f0b00e9;
  public static final int fragment_store_cart_list_medicine_item=0x7f0b00ea;
  public static final int fragment_supter_awesome_card_list_item=0x7f0b00eb;
  public static final int fragment_workstation_content=0x7f0b00ec;
  public static final int fragment_workstation_more=0x7f0b00ed;
  public static final int fragment_workstation_search_title=0x7f0b00ee;
  /**
   * fragment_wrokstation sorts after every fragment_workstation_ name because r comes after o in
   * the second letter of that word. That ordering puts it at 0xef rather than before them.
   */
  public static final int fragment_wrokstation=0x7f0b00ef;
  public static final int fragment_wrokstation_remind_layout=0x7f0b00f0;
  public static final int grid_view_item_album_select=0x7f0b00f1;
  public static final int grid_view_item_image_select=0x7f0b00f2;
  /**
   * 0xf3 is 243. gridpasswordview has no underscore after grid, so it sorts after
   * grid_view_item_image_select, because the letter p comes after the underscore.
   */
  public static final int gridpasswordview=0x7f0b00f3;
  public static final int layout_material_dialog=0x7f0b00f4;
  public static final int layout_refresh_header=0x7f0b00f5;
  public static final int line=0x7f0b00f6;
  public static final int line_one_px=0x7f0b00f7;
  /**
   * Names starting with notification_ span 0xf8 through 0x107, which is 248 through 263, or 16
   * consecutive IDs.
   */
  public static final int notification_action=0x7f0b00f8;
  public static final int notification_action_tombstone=0x7f0b00f9;
  public static final int notification_media_action=0x7f0b00fa;
  public static final int notification_media_cancel_action=0x7f0b00fb;
  public static final int notification_template_big_media=0x7f0b00fc;
  public static final int notification_template_big_media_custom=0x7f0b00fd;
  public static final int notification_template_big_media_narrow=0x7f0b00fe;
  public static final int notification_template_big_media_narrow_custom=0x7f0b00ff;
  public static final int notification_template_custom_big=0x7f0b0100;
  public static final int notification_template_icon_group=0x7f0b0101;
  public static final int notification_template_lines=0x7f0b0102;
  public static final int notification_template_lines_media=0x7f0b0103;
  public static final int notification_template_media=0x7f0b0104;
  public static final int notification_template_media_custom=0x7f0b0105;
  public static final int notification_template_part_chronometer=0x7f0b0106;
  public static final int notification_template_part_time=0x7f0b0107;
  public static final int pad_search_key_item=0x7f0b0108;
  public static final int pad_search_tips_dialog=0x7f0b0109;
  public static final int quick_view_load_more=0x7f0b010a;
  public static final int recipe_dosage_button=0x7f0b010b;
  public static final int recipe_usage_button=0x7f0b010c;
  public static final int select_dialog_item_material=0x7f0b010d;
  public static final int select_dialog_multichoice_material=0x7f0b010e;
  public static final int select_dialog_singlechoice_material=0x7f0b010f;
  /**
   * show_empty, show_error and show_loading take 0x110, 0x111 and 0x112, which are 272, 273 and
   * 274. Each is a distinct layout that code chooses by name.
   */
  public static final int show_empty=0x7f0b0110;
  public static final int show_error=0x7f0b0111;
  public static final int show_loading=0x7f0b0112;
  public static final int support_simple_spinner_dropdown_item=0x7f0b0113;
  public static final int swipe_to_load_layout_recycler=0x7f0b0114;
  public static final int swipeback_layout=0x7f0b0115;
  public static final int tencent_tls_ui_dialog=0x7f0b0116;
  public static final int tencent_tls_ui_item=0x7f0b0117;
  public static final int textview=0x7f0b0118;
  /**
   * 0x119 is 281. Like every entry here, its value means something only as a layout ID. Passing it
   * where another resource type's ID is expected still compiles.
   */
  public static final int toolbar=0x7f0b0119;
  public static final int umeng_share_custom_board=0x7f0b011a;
  public static final int umeng_socialize_oauth_dialog=0x7f0b011b;
  public static final int umeng_socialize_share=0x7f0b011c;
  public static final int view_dynamic_banner=0x7f0b011d;
  /**
   * This is the highest ID in the class. 0x11e is 286, so the list holds 287 layouts numbered 0
   * through 286. A 0x7f0b value above 0x7f0b011e matches no name here.
   */
  public static final int voice_sending=0x7f0b011e;

  /**
   * The private constructor, together with final, means the class serves only as a holder of
   * static constants. Other code can neither create it nor subclass it.
   */
  private R$layout() {
  }
}
