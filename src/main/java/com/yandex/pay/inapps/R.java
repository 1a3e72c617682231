package com.yandex.pay.inapps;

public final class R {

    private R() {
    }

    public static final class navigation {
        public static int ypay_pay_authorized_graph = 2131820552;
        public static int ypay_pay_graph = 2131820553;
        public static int ypay_payment_graph = 2131820554;
        public static int ypay_payment_web_view_graph = 2131820555;

        private navigation() {
        }
    }

    public static final class layout {
        public static int ypay_fragment_add_billing_email = 2131558976;
        public static int ypay_fragment_bank_selection = 2131558979;
        public static int ypay_fragment_change_split_card = 2131558984;
        public static int ypay_fragment_login_onboarding = 2131558993;
        public static int ypay_fragment_new_card_challenge = 2131558994;
        public static int ypay_fragment_payment_web_view = 2131559002;
        public static int ypay_fragment_tfa_code_challenge = 2131559005;

        private layout() {
        }
    }

    public static final class id {
        public static int pay_authorized_graph = 2131363132;
        public static int pay_graph = 2131363133;
        public static int paymentWebViewRoot = 2131363134;
        public static int payment_graph = 2131363135;
        public static int payment_web_view_graph = 2131363137;
        public static int ypayAddEmail = 2131363485;
        public static int ypayBackButton = 2131363495;
        public static int ypayBankSelectionButtonBack = 2131363497;
        public static int ypayBankSelectionContainerBanks = 2131363498;
        public static int ypayBankSelectionContainerError = 2131363499;
        public static int ypayBankSelectionEditSearching = 2131363500;
        public static int ypayBankSelectionFade = 2131363501;
        public static int ypayBankSelectionNoBanksFound = 2131363502;
        public static int ypayBankSelectionRecyclerBanks = 2131363503;
        public static int ypayBankSelectionReloadButton = 2131363504;
        public static int ypayBankSelectionTextNotLoad = 2131363505;
        public static int ypayBankSelectionTitleHeader = 2131363506;
        public static int ypayCodeChallengeInput = 2131363574;
        public static int ypayCodeChallengeInputWrapper = 2131363575;
        public static int ypayCodeChallengeSubtitle = 2131363576;
        public static int ypayCodeChallengeTitle = 2131363577;
        public static int ypayEmailInput = 2131363590;
        public static int ypayErrorTextView = 2131363595;
        public static int ypayInappLoginButtonLogin = 2131363604;
        public static int ypayInappLoginButtonReturn = 2131363605;
        public static int ypayInappLoginImageTitle = 2131363606;
        public static int ypayMainButton = 2131363648;
        public static int ypayNewCardButtonBack = 2131363649;
        public static int ypayNewCardButtonContinue = 2131363650;
        public static int ypayNewCardCheckSaveCard = 2131363651;
        public static int ypayNewCardInputData = 2131363652;
        public static int ypayNewCardTextSaveCard = 2131363653;
        public static int ypayNewCardTextTitle = 2131363654;
        public static int ypayProgress = 2131363677;
        public static int ypayRetryIcon = 2131363688;
        public static int ypayRetryTextView = 2131363689;
        public static int ypayRetryView = 2131363690;
        public static int ypayShimmerCodeInput = 2131363699;
        public static int ypayShimmerRetryView = 2131363700;
        public static int ypay_action_global_ypay_server_error_fragment = 2131363737;
        public static int ypay_addbillingcontact_graph = 2131363741;
        public static int ypay_addbillingcontactfragment = 2131363742;
        public static int ypay_bank_logo = 2131363751;
        public static int ypay_cancel_button = 2131363762;
        public static int ypay_change_split_card_description = 2131363784;
        public static int ypay_change_split_card_title = 2131363785;
        public static int ypay_deeplink_authorized = 2131363797;
        public static int ypay_deeplink_loading_fragment = 2131363802;
        public static int ypay_deeplink_newcardchallengefragment = 2131363803;
        public static int ypay_deeplink_payment_confirm3ds = 2131363804;
        public static int ypay_deeplink_payment_graph = 2131363805;
        public static int ypay_deeplink_payment_result_graph = 2131363806;
        public static int ypay_deeplink_payment_tfacodechallenge = 2131363807;
        public static int ypay_deeplink_payment_web_view_graph = 2131363808;
        public static int ypay_deeplink_paymentbankselectionfragment = 2131363809;
        public static int ypay_deeplink_splash_graph = 2131363810;
        public static int ypay_deeplink_splash_server_error = 2131363811;
        public static int ypay_inapps_paymentfragment = 2131363828;
        public static int ypay_login_onboarding_linear_layout = 2131363833;
        public static int ypay_loginonboardingfragment = 2131363834;
        public static int ypay_main_title = 2131363837;
        public static int ypay_newcardchallengefragment = 2131363838;
        public static int ypay_paymentbankselectionfragment = 2131363850;
        public static int ypay_paymentconfirm3dsfragment = 2131363851;
        public static int ypay_paymentloadingfragment = 2131363852;
        public static int ypay_paymentresultfailfragment = 2131363853;
        public static int ypay_paymentresultfragment = 2131363854;
        public static int ypay_paymentwebviewfragment = 2131363855;
        public static int ypay_splash_fragment = 2131363882;
        public static int ypay_splash_server_error_fragment = 2131363883;
        public static int ypay_submit_button = 2131363888;
        public static int ypay_summary = 2131363891;
        public static int ypay_tfacodechallengefragment = 2131363901;

        private id() {
        }
    }
}
