package com.yandex.pay.inapps.core.strings;

public final class R {

    private R() { }

    public static final class plurals {

        public static int ypay_code_challenge_get_new_code_cooldown = 0x7f120004;

        public static int ypay_offer_get_subscribe_days = 0x7f120005;

        public static int ypay_offer_get_subscribe_even_more = 0x7f120006;

        public static int ypay_offer_get_subscribe_more = 0x7f120007;

        public static int ypay_offer_get_subscribe_points = 0x7f120008;

        public static int ypay_offer_in_app_more_text = 0x7f120009;

        public static int ypay_offer_in_app_text = 0x7f12000a;

        public static int ypay_offer_other_text = 0x7f12000b;

        public static int ypay_plus_cashback_in_points = 0x7f12000c;

        public static int ypay_plus_points = 0x7f12000d;

        public static int ypay_products = 0x7f12000e;

        public static int ypay_split_options_format = 0x7f12000f;

        public static int ypay_split_payment_announcement_common_format = 0x7f120010;

        public static int ypay_split_payment_announcement_format = 0x7f120011;

        public static int ypay_split_payment_format = 0x7f120012;

        private plurals() { }

    }

    public static final class string {

        public static int ypay_accessibility_pay_button_card_format = 0x7f14047d;

        public static int ypay_accessibility_pay_button_prompt = 0x7f14047e;

        public static int ypay_accessibility_user_account_format = 0x7f14047f;

        public static int ypay_accessibility_user_account_relogin = 0x7f140480;

        public static int ypay_accessibility_user_avatar = 0x7f140481;

        public static int ypay_account_in = 0x7f140482;

        public static int ypay_add_and_pay = 0x7f140483;

        public static int ypay_add_card_image_description = 0x7f140484;

        public static int ypay_add_card_loading_title = 0x7f140485;

        public static int ypay_add_card_title = 0x7f140486;

        public static int ypay_addcard_add_card_button_description = 0x7f140487;

        public static int ypay_addcard_add_card_generic_error = 0x7f140488;

        public static int ypay_addcard_card_check = 0x7f140489;

        public static int ypay_addcard_confirm_card = 0x7f14048a;

        public static int ypay_addcard_confirm_card_and_pay = 0x7f14048b;

        public static int ypay_addcard_input_announcement_title = 0x7f14048c;

        public static int ypay_addcard_input_cvc_title = 0x7f14048d;

        public static int ypay_addcard_input_cvn_title = 0x7f14048e;

        public static int ypay_addcard_input_cvp_title = 0x7f14048f;

        public static int ypay_addcard_input_cvv_hint = 0x7f140490;

        public static int ypay_addcard_input_cvv_title = 0x7f140491;

        public static int ypay_addcard_input_cvv_wrong = 0x7f140492;

        public static int ypay_addcard_input_expirydate_hint = 0x7f140493;

        public static int ypay_addcard_input_expirydate_title = 0x7f140494;

        public static int ypay_addcard_input_expirydate_wrong = 0x7f140495;

        public static int ypay_addcard_input_number_hint = 0x7f140496;

        public static int ypay_addcard_input_number_title = 0x7f140497;

        public static int ypay_addcard_input_number_wrong = 0x7f140498;

        public static int ypay_addcard_input_state_title = 0x7f140499;

        public static int ypay_addcard_input_state_title_extended = 0x7f14049a;

        public static int ypay_addcard_nfc_enable_subtitle = 0x7f14049b;

        public static int ypay_addcard_nfc_enable_title = 0x7f14049c;

        public static int ypay_addcard_nfc_input_manually = 0x7f14049d;

        public static int ypay_addcard_nfc_scan_in_progress_title = 0x7f14049e;

        public static int ypay_addcard_nfc_switch_on_button = 0x7f14049f;

        public static int ypay_addcard_nfc_switch_on_subtitle = 0x7f1404a0;

        public static int ypay_addcard_nfc_switch_on_title = 0x7f1404a1;

        public static int ypay_addcard_or_title = 0x7f1404a2;

        public static int ypay_addcard_safety_announcement = 0x7f1404a3;

        public static int ypay_after_top_up = 0x7f1404a4;

        public static int ypay_announcement_deleted_contact = 0x7f1404a5;

        public static int ypay_announcement_existing_contact_updated = 0x7f1404a6;

        public static int ypay_announcement_saved_new_contact = 0x7f1404a7;

        public static int ypay_another_bank = 0x7f1404a8;

        public static int ypay_another_card = 0x7f1404a9;

        public static int ypay_back = 0x7f1404aa;

        public static int ypay_back_to_payment = 0x7f1404ab;

        public static int ypay_back_to_the_game = 0x7f1404ac;

        public static int ypay_backend_feedback_checking_card_subtitle = 0x7f1404ad;

        public static int ypay_backend_feedback_checking_card_title = 0x7f1404ae;

        public static int ypay_backend_feedback_error_subtitle = 0x7f1404af;

        public static int ypay_backend_feedback_error_title = 0x7f1404b0;

        public static int ypay_backend_feedback_success_subtitle = 0x7f1404b1;

        public static int ypay_backend_feedback_success_title = 0x7f1404b2;

        public static int ypay_bank_account = 0x7f1404b3;

        public static int ypay_bankapp_hasnt_opened_try_another_one = 0x7f1404b4;

        public static int ypay_billing_contact_email_field_in_error = 0x7f1404b5;

        public static int ypay_billing_contact_email_format = 0x7f1404b6;

        public static int ypay_billing_contact_more_one_field_in_error = 0x7f1404b7;

        public static int ypay_billing_contact_name_format = 0x7f1404b8;

        public static int ypay_billing_contact_phone_field_in_error = 0x7f1404b9;

        public static int ypay_billing_contact_selection_add_contact = 0x7f1404ba;

        public static int ypay_billing_contact_selection_header = 0x7f1404bb;

        public static int ypay_billing_contact_selection_main_button_title = 0x7f1404bc;

        public static int ypay_billing_contact_title = 0x7f1404bd;

        public static int ypay_button_description_remove = 0x7f1404be;

        public static int ypay_button_error_message = 0x7f1404bf;

        public static int ypay_button_error_message_medium = 0x7f1404c0;

        public static int ypay_button_error_message_short = 0x7f1404c1;

        public static int ypay_button_text = 0x7f1404c2;

        public static int ypay_button_text_short = 0x7f1404c3;

        public static int ypay_button_text_with_ypay = 0x7f1404c4;

        public static int ypay_by_clicking_pay_U_accept_license_of_agreement = 0x7f1404c5;

        public static int ypay_card = 0x7f1404c6;

        public static int ypay_card_description_format = 0x7f1404c7;

        public static int ypay_card_item_label = 0x7f1404c8;

        public static int ypay_card_last4_small = 0x7f1404c9;

        public static int ypay_card_network_amex = 0x7f1404ca;

        public static int ypay_card_network_discover = 0x7f1404cb;

        public static int ypay_card_network_format = 0x7f1404cc;

        public static int ypay_card_network_humocard = 0x7f1404cd;

        public static int ypay_card_network_jcb = 0x7f1404ce;

        public static int ypay_card_network_maestro = 0x7f1404cf;

        public static int ypay_card_network_mastercard = 0x7f1404d0;

        public static int ypay_card_network_mir = 0x7f1404d1;

        public static int ypay_card_network_unionPay = 0x7f1404d2;

        public static int ypay_card_network_unknown = 0x7f1404d3;

        public static int ypay_card_network_uzCard = 0x7f1404d4;

        public static int ypay_card_network_visa = 0x7f1404d5;

        public static int ypay_card_network_visaElectron = 0x7f1404d6;

        public static int ypay_card_network_with_last4 = 0x7f1404d7;

        public static int ypay_card_number_format = 0x7f1404d8;

        public static int ypay_card_selection_button_title = 0x7f1404d9;

        public static int ypay_card_selection_locked_card_description = 0x7f1404da;

        public static int ypay_card_selection_subtitle = 0x7f1404db;

        public static int ypay_card_selection_title = 0x7f1404dc;

        public static int ypay_card_title = 0x7f1404dd;

        public static int ypay_card_unavailable = 0x7f1404de;

        public static int ypay_card_with_last4 = 0x7f1404df;

        public static int ypay_cart_cart = 0x7f1404e0;

        public static int ypay_cart_cashback = 0x7f1404e1;

        public static int ypay_cart_discount = 0x7f1404e2;

        public static int ypay_cart_info_ok_button = 0x7f1404e3;

        public static int ypay_cart_promo = 0x7f1404e4;

        public static int ypay_cart_quantity = 0x7f1404e5;

        public static int ypay_cart_shipping = 0x7f1404e6;

        public static int ypay_cart_total_amount = 0x7f1404e7;

        public static int ypay_cashback_img_n = 0x7f1404e8;

        public static int ypay_cashback_info_accrued_points_title = 0x7f1404e9;

        public static int ypay_cashback_info_history_description = 0x7f1404ea;

        public static int ypay_cashback_info_loyalty_conditions = 0x7f1404eb;

        public static int ypay_cashback_info_no_plus_points_placeholder_text = 0x7f1404ec;

        public static int ypay_cashback_info_ok_button = 0x7f1404ed;

        public static int ypay_cashback_info_plus_points_progress_format = 0x7f1404ee;

        public static int ypay_cashback_info_s = 0x7f1404ef;

        public static int ypay_cashback_info_title = 0x7f1404f0;

        public static int ypay_cashback_label = 0x7f1404f1;

        public static int ypay_cashback_limit_reached = 0x7f1404f2;

        public static int ypay_cashback_n_points_or_in_split = 0x7f1404f3;

        public static int ypay_cashback_plus_only = 0x7f1404f4;

        public static int ypay_cashback_plus_subtitle_bank_card = 0x7f1404f5;

        public static int ypay_cashback_plus_subtitle_pay = 0x7f1404f6;

        public static int ypay_cashback_plus_title_bank_card = 0x7f1404f7;

        public static int ypay_cashback_plus_title_pay = 0x7f1404f8;

        public static int ypay_cashback_there_are_exceptions_text = 0x7f1404f9;

        public static int ypay_change_and_pay = 0x7f1404fa;

        public static int ypay_change_split_card_cancel_button_text = 0x7f1404fb;

        public static int ypay_change_split_card_change_card_button_text = 0x7f1404fc;

        public static int ypay_change_split_card_main_text = 0x7f1404fd;

        public static int ypay_change_split_card_title = 0x7f1404fe;

        public static int ypay_checkout_title = 0x7f1404ff;

        public static int ypay_choosing_bank = 0x7f140500;

        public static int ypay_classic_button_title = 0x7f140501;

        public static int ypay_classic_button_title_with_icon = 0x7f140502;

        public static int ypay_close_image_description = 0x7f140503;

        public static int ypay_code_challenge_enter_code = 0x7f140504;

        public static int ypay_code_challenge_get_new_code = 0x7f140505;

        public static int ypay_code_challenge_no_more_tries = 0x7f140506;

        public static int ypay_code_challenge_return = 0x7f140507;

        public static int ypay_code_challenge_sended_with_number = 0x7f140508;

        public static int ypay_code_challenge_sended_without_number = 0x7f140509;

        public static int ypay_code_challenge_write_to_support = 0x7f14050a;

        public static int ypay_code_for_support_service = 0x7f14050b;

        public static int ypay_confirm_add_card_label = 0x7f14050c;

        public static int ypay_confirm_payment_label = 0x7f14050d;

        public static int ypay_confirm_payment_step_1 = 0x7f14050e;

        public static int ypay_confirm_payment_step_2 = 0x7f14050f;

        public static int ypay_confirm_payment_text = 0x7f140510;

        public static int ypay_continue = 0x7f140511;

        public static int ypay_copied = 0x7f140512;

        public static int ypay_copy_all = 0x7f140513;

        public static int ypay_create_billing_contact_all_fields_title = 0x7f140514;

        public static int ypay_create_billing_contact_email_title = 0x7f140515;

        public static int ypay_create_billing_contact_phone_title = 0x7f140516;

        public static int ypay_cvv = 0x7f140517;

        public static int ypay_development = 0x7f140518;

        public static int ypay_did_not_find_bank = 0x7f140519;

        public static int ypay_discount_for_payment_in_split = 0x7f14051a;

        public static int ypay_discount_on_the_terms_of_promotion_annotation = 0x7f14051b;

        public static int ypay_discount_on_the_terms_of_the_promotion = 0x7f14051c;

        public static int ypay_discount_on_the_terms_of_the_promotion_linked = 0x7f14051d;

        public static int ypay_dot_divider = 0x7f14051e;

        public static int ypay_dot_n = 0x7f14051f;

        public static int ypay_edit_billing_contact_create_button_text = 0x7f140520;

        public static int ypay_edit_billing_contact_create_title = 0x7f140521;

        public static int ypay_edit_billing_contact_dialog_cancel_button_text = 0x7f140522;

        public static int ypay_edit_billing_contact_dialog_remove_button_text = 0x7f140523;

        public static int ypay_edit_billing_contact_dialog_remove_title = 0x7f140524;

        public static int ypay_edit_billing_contact_edit_button_text = 0x7f140525;

        public static int ypay_edit_billing_contact_edit_title = 0x7f140526;

        public static int ypay_edit_billing_contact_email_hint = 0x7f140527;

        public static int ypay_edit_billing_contact_empty_email_error = 0x7f140528;

        public static int ypay_edit_billing_contact_empty_phone_error = 0x7f140529;

        public static int ypay_edit_billing_contact_name_hint = 0x7f14052a;

        public static int ypay_edit_billing_contact_phone_hint = 0x7f14052b;

        public static int ypay_edit_billing_contact_submit_error = 0x7f14052c;

        public static int ypay_edit_billing_contact_surname_hint = 0x7f14052d;

        public static int ypay_edit_billing_contact_validation_email_error = 0x7f14052e;

        public static int ypay_edit_billing_contact_validation_phone_error = 0x7f14052f;

        public static int ypay_email_to_send_receipt = 0x7f140530;

        public static int ypay_enter_card_number = 0x7f140531;

        public static int ypay_enter_cvv = 0x7f140532;

        public static int ypay_enter_email_to_send_receipt = 0x7f140533;

        public static int ypay_enter_your_card_details = 0x7f140534;

        public static int ypay_fast_payment_system = 0x7f140535;

        public static int ypay_finish_payment = 0x7f140536;

        public static int ypay_first_payment_when_receiving = 0x7f140537;

        public static int ypay_from_sbp_account = 0x7f140538;

        public static int ypay_get_plus_points = 0x7f140539;

        public static int ypay_hurray_purchase_already_yours = 0x7f14053a;

        public static int ypay_if_u_decided_not_to_pay_u_can_get_back_to_the_game = 0x7f14053b;

        public static int ypay_image_description_edit = 0x7f14053c;

        public static int ypay_image_description_error = 0x7f14053d;

        public static int ypay_img_in_split = 0x7f14053e;

        public static int ypay_in_app = 0x7f14053f;

        public static int ypay_incorrect_email_address = 0x7f140540;

        public static int ypay_info_image_description = 0x7f140541;

        public static int ypay_info_limit_cashback = 0x7f140542;

        public static int ypay_instant_and_free = 0x7f140543;

        public static int ypay_is_your = 0x7f140544;

        public static int ypay_it_doesnt_load_click_on_button_retry_again = 0x7f140545;

        public static int ypay_item_cashback_subheader_connect_for_free = 0x7f140546;

        public static int ypay_item_cashback_subheader_connect_for_price = 0x7f140547;

        public static int ypay_item_cashback_subheader_only_with_plus = 0x7f140548;

        public static int ypay_label_total_text = 0x7f140549;

        public static int ypay_license_agreement_text_card = 0x7f14054a;

        public static int ypay_license_agreement_text_default_split = 0x7f14054b;

        public static int ypay_license_agreement_text_sbp = 0x7f14054c;

        public static int ypay_loading_subtitle = 0x7f14054d;

        public static int ypay_login = 0x7f14054e;

        public static int ypay_login_onboarding_button = 0x7f14054f;

        public static int ypay_login_onboarding_main_title = 0x7f140550;

        public static int ypay_login_onboarding_summary = 0x7f140551;

        public static int ypay_logo_content_description = 0x7f140552;

        public static int ypay_logo_image_description = 0x7f140553;

        public static int ypay_more_on_pay_card = 0x7f140554;

        public static int ypay_more_points = 0x7f140555;

        public static int ypay_n_points_or_in_split = 0x7f140556;

        public static int ypay_name = 0x7f140557;

        public static int ypay_need_gosusligi_confirmation = 0x7f140558;

        public static int ypay_new_account = 0x7f140559;

        public static int ypay_new_card = 0x7f14055a;

        public static int ypay_next = 0x7f14055b;

        public static int ypay_nfc_popup_hint = 0x7f14055c;

        public static int ypay_no_payment_when_receiving = 0x7f14055d;

        public static int ypay_of_any_bank = 0x7f14055e;

        public static int ypay_offer_cashback_other_text = 0x7f14055f;

        public static int ypay_offer_cashback_text = 0x7f140560;

        public static int ypay_offer_dont_lose_points = 0x7f140561;

        public static int ypay_offer_manager_split_test = 0x7f140562;

        public static int ypay_offer_renew_subscribe = 0x7f140563;

        public static int ypay_offer_return_cashback_text = 0x7f140564;

        public static int ypay_offer_stay_plus_text = 0x7f140565;

        public static int ypay_on_pay_card = 0x7f140566;

        public static int ypay_open = 0x7f140567;

        public static int ypay_open_card = 0x7f140568;

        public static int ypay_order_is_processed = 0x7f140569;

        public static int ypay_pay_card = 0x7f14056a;

        public static int ypay_pay_in_split_with = 0x7f14056b;

        public static int ypay_pay_later_on_schedule = 0x7f14056c;

        public static int ypay_payment_addcard_empty = 0x7f14056d;

        public static int ypay_payment_addcard_input_cvv = 0x7f14056e;

        public static int ypay_payment_addcard_input_date = 0x7f14056f;

        public static int ypay_payment_added_card = 0x7f140570;

        public static int ypay_payment_button_checkout_title_long = 0x7f140571;

        public static int ypay_payment_button_checkout_title_short = 0x7f140572;

        public static int ypay_payment_button_checkout_title_with_amount = 0x7f140573;

        public static int ypay_payment_button_continue_payment = 0x7f140574;

        public static int ypay_payment_button_title = 0x7f140575;

        public static int ypay_payment_button_title_loading = 0x7f140576;

        public static int ypay_payment_button_title_with_amount = 0x7f140577;

        public static int ypay_payment_card_list_new_card_action = 0x7f140578;

        public static int ypay_payment_error = 0x7f140579;

        public static int ypay_payment_error_network = 0x7f14057a;

        public static int ypay_payment_in_progress = 0x7f14057b;

        public static int ypay_payment_plus_points_limit_reached = 0x7f14057c;

        public static int ypay_payment_result_back_to_shop_title = 0x7f14057d;

        public static int ypay_payment_result_cancelled_by_user = 0x7f14057e;

        public static int ypay_payment_result_cancelled_by_user_subtitle = 0x7f14057f;

        public static int ypay_payment_result_checking_card_subtitle = 0x7f140580;

        public static int ypay_payment_result_checking_card_title = 0x7f140581;

        public static int ypay_payment_result_discount = 0x7f140582;

        public static int ypay_payment_result_discount_label = 0x7f140583;

        public static int ypay_payment_result_error_card_expired = 0x7f140584;

        public static int ypay_payment_result_error_card_expired_subtitle = 0x7f140585;

        public static int ypay_payment_result_error_card_limit_exceeded = 0x7f140586;

        public static int ypay_payment_result_error_card_limit_exceeded_subtitle = 0x7f140587;

        public static int ypay_payment_result_error_card_operation_not_available = 0x7f140588;

        public static int ypay_payment_result_error_card_operation_not_available_subtitle = 0x7f140589;

        public static int ypay_payment_result_error_copy_code = 0x7f14058a;

        public static int ypay_payment_result_error_info_code = 0x7f14058b;

        public static int ypay_payment_result_error_not_enough_funds = 0x7f14058c;

        public static int ypay_payment_result_error_not_enough_funds_subtitle = 0x7f14058d;

        public static int ypay_payment_result_error_order_expired = 0x7f14058e;

        public static int ypay_payment_result_error_order_expired_subtitle = 0x7f14058f;

        public static int ypay_payment_result_error_order_not_found = 0x7f140590;

        public static int ypay_payment_result_error_order_not_found_subtitle = 0x7f140591;

        public static int ypay_payment_result_error_refunded = 0x7f140592;

        public static int ypay_payment_result_error_refunded_subtitle = 0x7f140593;

        public static int ypay_payment_result_error_something_went_wrong = 0x7f140594;

        public static int ypay_payment_result_error_something_went_wrong_subtitle = 0x7f140595;

        public static int ypay_payment_result_error_title = 0x7f140596;

        public static int ypay_payment_result_error_transaction_aqcuiring_error = 0x7f140597;

        public static int ypay_payment_result_error_transaction_aqcuiring_error_subtitle = 0x7f140598;

        public static int ypay_payment_result_success_will_clarify_the_amount_credlim = 0x7f140599;

        public static int ypay_payment_result_success_will_clarify_the_amount_simple = 0x7f14059a;

        public static int ypay_payment_result_summary_title = 0x7f14059b;

        public static int ypay_payment_result_total_label = 0x7f14059c;

        public static int ypay_payment_result_try_again_title = 0x7f14059d;

        public static int ypay_payment_result_unknown_error_subtitle = 0x7f14059e;

        public static int ypay_payment_suspend_wait_little = 0x7f14059f;

        public static int ypay_payment_with_confirmation = 0x7f1405a0;

        public static int ypay_payment_with_new_card = 0x7f1405a1;

        public static int ypay_phone_number_failed_to_verify = 0x7f1405a2;

        public static int ypay_phone_number_limit_reached = 0x7f1405a3;

        public static int ypay_plus_button = 0x7f1405a4;

        public static int ypay_plus_card_balance = 0x7f1405a5;

        public static int ypay_plus_points_refund_full = 0x7f1405a6;

        public static int ypay_plus_points_refund_short = 0x7f1405a7;

        public static int ypay_plus_title = 0x7f1405a8;

        public static int ypay_polling_order_status_button = 0x7f1405a9;

        public static int ypay_polling_order_status_subtitle = 0x7f1405aa;

        public static int ypay_polling_order_status_title = 0x7f1405ab;

        public static int ypay_polling_redirect_id_button = 0x7f1405ac;

        public static int ypay_polling_redirect_id_subtitle = 0x7f1405ad;

        public static int ypay_polling_redirect_id_title = 0x7f1405ae;

        public static int ypay_popular = 0x7f1405af;

        public static int ypay_processing_payment = 0x7f1405b0;

        public static int ypay_protected_text = 0x7f1405b1;

        public static int ypay_purchase_is_already_yours = 0x7f1405b2;

        public static int ypay_reload = 0x7f1405b3;

        public static int ypay_repeat_payment_subtitle_default = 0x7f1405b4;

        public static int ypay_repeat_payment_title_default = 0x7f1405b5;

        public static int ypay_require_billing_contact_button_title = 0x7f1405b6;

        public static int ypay_return_plus_points = 0x7f1405b7;

        public static int ypay_return_to_payment_and_try_again = 0x7f1405b8;

        public static int ypay_returned = 0x7f1405b9;

        public static int ypay_save_card_for_future_use = 0x7f1405ba;

        public static int ypay_sbp = 0x7f1405bb;

        public static int ypay_sdk_unavailable_subtitle = 0x7f1405bc;

        public static int ypay_sdk_unavailable_title = 0x7f1405bd;

        public static int ypay_secret_chapter_for_wizards = 0x7f1405be;

        public static int ypay_select_bank_for_payment = 0x7f1405bf;

        public static int ypay_selected_split_period_can_only_paid_with_card = 0x7f1405c0;

        public static int ypay_shop_not_accept_card = 0x7f1405c1;

        public static int ypay_show_cards_and_sbp_saved_in_pay = 0x7f1405c2;

        public static int ypay_some_error = 0x7f1405c3;

        public static int ypay_something_did_not_work = 0x7f1405c4;

        public static int ypay_specify_expiration_date = 0x7f1405c5;

        public static int ypay_split = 0x7f1405c6;

        public static int ypay_split_days_short_time_unit_format = 0x7f1405c7;

        public static int ypay_split_first_payment_increased_hint = 0x7f1405c8;

        public static int ypay_split_info_header = 0x7f1405c9;

        public static int ypay_split_info_link_text = 0x7f1405ca;

        public static int ypay_split_info_title_default = 0x7f1405cb;

        public static int ypay_split_info_title_upgraded = 0x7f1405cc;

        public static int ypay_split_is_not_available_for_this_order = 0x7f1405cd;

        public static int ypay_split_month_short_time_unit_format = 0x7f1405ce;

        public static int ypay_split_next_dates_amount_format = 0x7f1405cf;

        public static int ypay_split_overpayment_format = 0x7f1405d0;

        public static int ypay_split_pay_by_parts = 0x7f1405d1;

        public static int ypay_split_payment_now = 0x7f1405d2;

        public static int ypay_split_payment_overlimited_split_plan_title = 0x7f1405d3;

        public static int ypay_split_payment_period_every_month = 0x7f1405d4;

        public static int ypay_split_payment_period_every_two_weeks = 0x7f1405d5;

        public static int ypay_split_payment_today = 0x7f1405d6;

        public static int ypay_split_payment_today_sum_format = 0x7f1405d7;

        public static int ypay_split_payment_without_first_pay = 0x7f1405d8;

        public static int ypay_split_payment_without_overpayment = 0x7f1405d9;

        public static int ypay_split_preliminary_schedule = 0x7f1405da;

        public static int ypay_split_result_title = 0x7f1405db;

        public static int ypay_split_unavailable_for_the_order = 0x7f1405dc;

        public static int ypay_split_unavailable_return_to_the_store = 0x7f1405dd;

        public static int ypay_split_unavailable_try_again_or_pay_in_full = 0x7f1405de;

        public static int ypay_split_unavailable_try_another_time_or_pay_in_usual_way = 0x7f1405df;

        public static int ypay_split_weeks_short_time_unit_format = 0x7f1405e0;

        public static int ypay_split_what_will_be_amount_of_payments = 0x7f1405e1;

        public static int ypay_split_wont_work_yet = 0x7f1405e2;

        public static int ypay_split_years_short_time_unit_format = 0x7f1405e3;

        public static int ypay_summary_price = 0x7f1405e4;

        public static int ypay_trial_plus = 0x7f1405e5;

        public static int ypay_try_again = 0x7f1405e6;

        public static int ypay_u_can_only_pay_after_login_in = 0x7f1405e7;

        public static int ypay_ui_language = 0x7f1405e8;

        public static int ypay_unavailable = 0x7f1405e9;

        public static int ypay_up_to_to_n_percent = 0x7f1405ea;

        public static int ypay_upgrade_button_subtitle = 0x7f1405eb;

        public static int ypay_upgrade_button_title = 0x7f1405ec;

        public static int ypay_user_settings_account_subtitle = 0x7f1405ed;

        public static int ypay_user_settings_account_title = 0x7f1405ee;

        public static int ypay_user_settings_billing_contact_title = 0x7f1405ef;

        public static int ypay_user_settings_title = 0x7f1405f0;

        public static int ypay_user_upgraded_subtitle = 0x7f1405f1;

        public static int ypay_user_upgraded_title = 0x7f1405f2;

        public static int ypay_using_banks_app = 0x7f1405f3;

        public static int ypay_valid_thru = 0x7f1405f4;

        public static int ypay_wait_answer_from_bank = 0x7f1405f5;

        public static int ypay_when_receiving = 0x7f1405f6;

        public static int ypay_when_receiving_sum_format = 0x7f1405f7;

        public static int ypay_why = 0x7f1405f8;

        public static int ypay_will_remind_about_payments_in_advance = 0x7f1405f9;

        public static int ypay_will_return = 0x7f1405fa;

        public static int ypay_wrong_card_number_try_again = 0x7f1405fb;

        public static int ypay_wrong_cvv_try_again = 0x7f1405fc;

        public static int ypay_wrong_expiration_date = 0x7f1405fd;

        public static int ypay_wrong_expiration_date_try_again = 0x7f1405fe;

        public static int ypay_x_quantity = 0x7f1405ff;

        private string() { }

    }
}
