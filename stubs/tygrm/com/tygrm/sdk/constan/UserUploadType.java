// Stands in for the closed fusion core com.tygrm.sdk: the scenes of a role report.
package com.tygrm.sdk.constan;

public enum UserUploadType {
    JOIN_SERVER, CREATE_ROLE, UPGRADE, EXIT
}
