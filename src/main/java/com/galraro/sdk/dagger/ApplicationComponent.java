package com.galraro.sdk.dagger;

import com.galraro.sdk.data.network.login.WebSocialLoginActivity;
import com.galraro.sdk.util.ImageChoosingManager;

/**
 * Only these two types can be field-injected from the graph; each needs a matching method in the
 * implementation.
 */
public interface ApplicationComponent {
    void inject(WebSocialLoginActivity activity);

    void inject(ImageChoosingManager.ImageUploadWorker worker);
}
