/*
 * Copies R's layout ids for the account, payment registration, payment account and wallet screens,
 * one field per id, each under R's own name. Reading a field gives the value R held when this
 * class was first loaded.
 */
package app.resources;

import com.cytadex.app.R;

/**
 * Layout resource ids, copied from R.
 */
public final class LayoutIds {
    /**
     * The fields are kept in name order, with "_" sorting before letters, which is why the
     * add_profile entries come before additional_passengers. A new id goes in at its sorted place.
     */
    public static int account_action_html_step_fragment = R.layout.account_action_html_step_fragment;
    public static int account_action_input_step_fragment = R.layout.account_action_input_step_fragment;
    public static int additional_passengers_empty_state = R.layout.additional_passengers_empty_state;
    public static int credit_card_webview_fragment = R.layout.credit_card_webview_fragment;
    public static int discard_certifications_dialog_fragment = R.layout.discard_certifications_dialog_fragment;
    public static int input_field_text_layout = R.layout.input_field_text_layout;
    public static int list_item_accessory_overflow_button = R.layout.list_item_accessory_overflow_button;
    /**
     * From here to payment_account_settings_activity, the payment account's activity, fragments,
     * list items and dialog share the payment_account_ prefix.
     */
    public static int payment_account_activity = R.layout.payment_account_activity;
    public static int payment_account_add_profile_list_item = R.layout.payment_account_add_profile_list_item;
    public static int payment_account_add_profile_selection_fragment = R.layout.payment_account_add_profile_selection_fragment;
    public static int payment_account_additional_passengers_fragment = R.layout.payment_account_additional_passengers_fragment;
    public static int payment_account_certificate_list_item = R.layout.payment_account_certificate_list_item;
    public static int payment_account_certificates_fragment = R.layout.payment_account_certificates_fragment;
    public static int payment_account_delete_profile_dialog_fragment = R.layout.payment_account_delete_profile_dialog_fragment;
    public static int payment_account_fragment = R.layout.payment_account_fragment;
    public static int payment_account_profile_item = R.layout.payment_account_profile_item;
    public static int payment_account_profiles_fragment = R.layout.payment_account_profiles_fragment;
    public static int payment_account_settings_activity = R.layout.payment_account_settings_activity;
    public static int payment_options_fragment = R.layout.payment_options_fragment;
    /**
     * These are the three payment registration steps, which the sorting puts in address, email,
     * name order rather than the order the steps may appear in.
     */
    public static int payment_registration_step_address_fragment = R.layout.payment_registration_step_address_fragment;
    public static int payment_registration_step_email_fragment = R.layout.payment_registration_step_email_fragment;
    public static int payment_registration_step_name_fragment = R.layout.payment_registration_step_name_fragment;
    public static int payment_update_email_activity = R.layout.payment_update_email_activity;
    public static int phone_with_disclaimer_contact_fragment = R.layout.phone_with_disclaimer_contact_fragment;
    public static int profile_certificate_item_fragment = R.layout.profile_certificate_item_fragment;
    /**
     * The wallet layouts start here. wallet_fragment2 keeps R's name exactly as it is.
     */
    public static int wallet_fragment2 = R.layout.wallet_fragment2;
    public static int wallet_items_list_activity = R.layout.wallet_items_list_activity;
    public static int wallet_items_pager_widget_fragment = R.layout.wallet_items_pager_widget_fragment;
    public static int wallet_section = R.layout.wallet_section;
    public static int wallet_widget_join_banner_view = R.layout.wallet_widget_join_banner_view;
    /**
     * The last entry in sorted order. An id for a name sorting after it goes below this line.
     */
    public static int webview_fragment = R.layout.webview_fragment;
}
