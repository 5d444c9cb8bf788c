/*
 * Eight plain string fields with no behaviour; each stays null until assigned.
 */
package com.gm.dsa.entitlement;

public class ResourceName {

    public String short_name;
    public String long_name;
    public String login_background;
    public String login_logo;
    public String loading_icon_logo;
    public String side_menu_logo;
    public String gm_long_name;
    public String gm_long_name_localized;
}
