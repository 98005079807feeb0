/*
 * Listener asked to show a NewBaseF fragment with a tag and title, or to go back.
 */
package com.sdk.tysdk.interfaces;

import com.sdk.tysdk.fragment.NewBaseF;

public interface OnFragJumpListener {
    void OnJump(NewBaseF mNewBaseF, String tag, String title);

    void OnBack();
}
