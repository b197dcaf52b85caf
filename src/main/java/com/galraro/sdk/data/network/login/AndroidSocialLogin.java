/*
 * Extends SocialLogin with a hook so an activity can pass its onActivityResult arguments to a
 * login implementation.
 */
package com.galraro.sdk.data.network.login;

import android.content.Intent;

import com.galraro.sdk.logic.login.SocialLogin;

public interface AndroidSocialLogin extends SocialLogin {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
