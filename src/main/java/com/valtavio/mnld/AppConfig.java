package com.valtavio.mnld;

import com.valtavio.mnld.util.user.CommonParameter;

/**
 * The app settings the server hands out with openApp; the defaults hold until init() has loaded them.
 */
public class AppConfig {
    public String share_addr = "";
    public String user_agreement_addr = CommonParameter.Service_Url;
    public String user_privacy_addr = CommonParameter.Privacy_Url;
    public int free_count = 1;
}
