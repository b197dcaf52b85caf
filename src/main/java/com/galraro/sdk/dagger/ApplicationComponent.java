/*
 * Lists the graph's injection targets, one inject overload per type. Java picks the overload at
 * compile time by the argument's static type, so a subclass passed as its parent type receives
 * only the parent's fields.
 */
package com.galraro.sdk.dagger;

import com.galraro.sdk.data.network.login.WebSocialLoginActivity;
import com.galraro.app.market.sdk.util.ImageChoosingManager;
import com.galraro.sdk.data.network.worker.InitialDataWorker;
import com.galraro.sdk.data.network.worker.CommentWorker;
import com.galraro.sdk.data.network.worker.CompleteSaleWorker;
import com.galraro.sdk.data.network.worker.FcmTokenWorker;
import com.galraro.sdk.data.network.worker.ListingFormWorker;
import com.galraro.sdk.data.network.worker.ReportWorker;
import com.galraro.sdk.data.network.worker.ShippingInfoWorker;
import com.galraro.sdk.data.network.worker.SubscribeListingWorker;
import com.galraro.sdk.data.network.worker.SubscribeProductWorker;
import com.galraro.sdk.data.network.fcm.FcmInstanceIdService;

/**
 * Only these types can be field-injected from the graph; each needs a matching method in the
 * implementation. The workers are built by WorkManager and inject themselves in doWork.
 */
public interface ApplicationComponent {
    void inject(WebSocialLoginActivity activity);

    /**
     * The nested upload worker receives its three repositories as Lazy values, so none is built
     * until the worker uses it.
     */
    void inject(ImageChoosingManager.ImageUploadWorker worker);

    /**
     * InitialDataWorker is the only target here that receives the header interceptor directly.
     */
    void inject(InitialDataWorker worker);

    void inject(CommentWorker worker);

    void inject(CompleteSaleWorker worker);

    void inject(FcmTokenWorker worker);

    void inject(ListingFormWorker worker);

    void inject(ReportWorker worker);

    void inject(ShippingInfoWorker worker);

    void inject(SubscribeListingWorker worker);

    void inject(SubscribeProductWorker worker);

    /**
     * The FCM service receives the whole DataRepository, so its first injection builds that
     * repository's graph.
     */
    void inject(FcmInstanceIdService service);
}
