/*
 * Integer identifiers for notification text styles and the coordinator layout widget style. They
 * are public static but not final, so they can be reassigned at runtime.
 */
package app.resource.ids;

public final class StyleIds {
    public static int TextAppearance_Compat_Notification = 2131952428;
    public static int TextAppearance_Compat_Notification_Info = 2131952429;
    public static int TextAppearance_Compat_Notification_Line2 = 2131952431;
    public static int TextAppearance_Compat_Notification_Time = 2131952434;
    public static int TextAppearance_Compat_Notification_Title = 2131952436;
    public static int Widget_Compat_NotificationActionContainer = 2131952974;
    public static int Widget_Compat_NotificationActionText = 2131952975;
    public static int Widget_Support_CoordinatorLayout = 2131953560;
}
