/*
 * Receives the ThirdPartyData result of a third-party login through one callback.
 */
package com.elderix.project.data.callback;

import com.elderix.project.model.data.ThirdPartyData;

public interface ThirdPartyLoginListener {
    void onThirdPartyLogin(ThirdPartyData data);
}
