/*
 * Holds view ids for findViewById lookups, each read from the same-named R.id field when the class
 * is initialized. Because the fields are not final, a Java caller reads the current value rather
 * than a constant fixed when the caller was compiled, and the fields cannot serve as switch case
 * labels.
 */
package resources;

import com.cytadex.app.R;

/**
 * View ids, copied from R.
 */
public final class ViewIds {
    /**
     * An R.id value belongs to the id name, not to a layout, so a generic name such as button or
     * title has the same value in every layout that declares it; a lookup must search within the
     * right parent view.
     */
    public static int action_button = R.id.action_button;
    public static int action_view = R.id.action_view;
    public static int add_profile_button = R.id.add_profile_button;
    public static int button = R.id.button;
    public static int cancel = R.id.cancel;
    public static int class_radio_group = R.id.class_radio_group;
    public static int codes_spinner = R.id.codes_spinner;
    public static int contact_name = R.id.contact_name;
    public static int contact_profiles = R.id.contact_profiles;
    public static int contact_profiles_header = R.id.contact_profiles_header;
    public static int contact_profiles_section = R.id.contact_profiles_section;
    public static int container = R.id.container;
    public static int content_layout = R.id.content_layout;
    public static int delete_button = R.id.delete_button;
    public static int description = R.id.description;
    public static int discard_photos = R.id.discard_photos;
    public static int done_button = R.id.done_button;
    public static int email = R.id.email;
    public static int first_class = R.id.first_class;
    public static int first_name = R.id.first_name;
    public static int header = R.id.header;
    public static int headline = R.id.headline;
    public static int icon = R.id.icon;
    public static int indicator = R.id.indicator;
    public static int input_field_container = R.id.input_field_container;
    public static int item = R.id.item;
    public static int last_name = R.id.last_name;
    public static int marketing_consent = R.id.marketing_consent;
    public static int payment_menu_item = R.id.payment_menu_item;
    public static int phone_input = R.id.phone_input;
    public static int phone_input_layout = R.id.phone_input_layout;
    public static int profiles = R.id.profiles;
    public static int progress_bar = R.id.progress_bar;
    public static int publication_date = R.id.publication_date;
    public static int quantity = R.id.quantity;
    public static int recycler_view = R.id.recycler_view;
    public static int root_view = R.id.root_view;
    public static int save_button = R.id.save_button;
    public static int second_class = R.id.second_class;
    public static int subtitle = R.id.subtitle;
    public static int swipe_refresh_layout = R.id.swipe_refresh_layout;
    public static int tickets_counter = R.id.tickets_counter;
    public static int title = R.id.title;
    public static int user_address = R.id.user_address;
    public static int view_pager = R.id.view_pager;
    /**
     * view_tag_param1 is also copied by ViewTagIds from the same R.id field, so both fields hold
     * the same value.
     */
    public static int view_tag_param1 = R.id.view_tag_param1;
    public static int view_tag_param2 = R.id.view_tag_param2;
    public static int view_tag_param3 = R.id.view_tag_param3;
    public static int voucher_code = R.id.voucher_code;
    public static int voucher_code_edit_text = R.id.voucher_code_edit_text;
    public static int voucher_code_input_layout = R.id.voucher_code_input_layout;
    public static int vouchers_recycler_view = R.id.vouchers_recycler_view;
    public static int vouchers_section = R.id.vouchers_section;
    public static int vouchers_section_header = R.id.vouchers_section_header;
    public static int vouchers_warning_message = R.id.vouchers_warning_message;
    /**
     * webView and web_view are two distinct id names with different values; a lookup with one
     * never finds a view declared with the other.
     */
    public static int webView = R.id.webView;
    public static int web_view = R.id.web_view;
}
