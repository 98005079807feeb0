package com.sdk.tysdk.bean;

import java.io.Serializable;

public class LoginPurse implements Serializable {
}
