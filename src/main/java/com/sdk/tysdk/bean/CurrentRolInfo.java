package com.sdk.tysdk.bean;

import java.io.Serializable;

public class CurrentRolInfo implements Serializable {
}
