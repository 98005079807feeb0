/*
 * Network result listener with separate callbacks for raw success text, errors, empty responses,
 * parsed beans, parse failures, and three error-specific outcomes.
 */
package com.sdk.tysdk.interfaces;

import com.sdk.tysdk.bean.OnetBean;
import com.sdk.tysdk.bean.OnetError;

public interface onNetListener {
    void getSuccess(String s);

    void getError(OnetError error);

    void getNull();

    void afterParse(OnetBean oBean);

    void parseError();

    void needBindPhone(OnetError error);

    void interfaceOverdue(OnetError error);

    void needLoginOverdue(OnetError error);

}
