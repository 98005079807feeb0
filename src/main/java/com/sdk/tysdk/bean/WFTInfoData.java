package com.sdk.tysdk.bean;

import java.io.Serializable;

public class WFTInfoData implements Serializable {
    private String token_id;
    private String pay_info;

    public String getToken_id() {
        return token_id;
    }

    public String getPay_info() {
        return pay_info;
    }
}
