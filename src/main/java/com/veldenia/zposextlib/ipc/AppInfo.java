package com.veldenia.zposextlib.ipc;

import java.io.Serializable;

/**
 * What a zPOS app answers to GetAppInfo (Bundle key "appInfo"). The additional info of a card app
 * is JSON: {"banks":[{"name":"..."}, ...]}.
 */
public class AppInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String applicationName;
    private final String applicationAdditionalInfo;

    public AppInfo(String applicationName, String applicationAdditionalInfo) {
        this.applicationName = applicationName;
        this.applicationAdditionalInfo = applicationAdditionalInfo;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public String getApplicationAdditionalInfo() {
        return applicationAdditionalInfo;
    }
}
