/*
 * Builds the application-wide object graph from two modules. The builder collects a GalraroModule
 * and an ApiModule, and build passes them to the component implementation, whose constructor wires
 * one Provider per dependency. Most providers are wrapped in DoubleCheck.provider, so each yields
 * a single shared instance created on its first get. The application and server-app-name providers
 * are not wrapped and call their module method on every get. The inject methods then fill
 * activity, worker and view-model fields from these providers, handing some over as Lazy wrappers.
 */
package com.galraro.app.market.sdk.dagger;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galraro.app.market.sdk.data.network.login.WebSocialLoginActivity;
import com.galraro.app.market.sdk.data.network.login.WebSocialLoginActivity_MembersInjector;
import com.galraro.app.market.sdk.data.preferences.SharedPreferencesManager;
import com.galraro.app.market.sdk.data.preferences.SharedPreferencesManager_Factory;
import com.galraro.sdk.network.esn.EsnRepo;
import com.galraro.app.market.sdk.util.ImageChoosingManager;
import com.galraro.app.market.sdk.util.ImageChoosingManager_ImageUploadWorker_MembersInjector;
import com.galraro.sdk.logic.login.AppInstallManager;
import com.galraro.sdk.logic.login.AuthManager;
import com.galraro.sdk.logic.notification.FcmTokenRetriever;
import com.galraro.sdk.network.KeyValueManager;
import com.galraro.sdk.network.auth.MppContext;
import com.galraro.sdk.network.listing.ListingRepo;
import com.galraro.sdk.network.sale.SaleRepo;
import com.galraro.sdk.network.user.UserRepo;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class DaggerApplicationComponent {
  /**
   * Returns a fresh, empty Builder on each call, so separate builders never share modules.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the two required modules. Each setter rejects null immediately, and build refuses to
   * continue if either module was never set.
   */
  public static final class Builder {
    private GalraroModule galraroModule;

    private ApiModule apiModule;

    private Builder() {
    }

    public Builder galraroModule(GalraroModule galraroModule) {
      // checkNotNull throws a NullPointerException at once for a null module, so the failure
      // points at this call rather than at a later provider.
      this.galraroModule = Preconditions.checkNotNull(galraroModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public ApplicationComponent build() {
      // checkBuilderRequirement throws an IllegalStateException when a module was never supplied.
      // For example, calling build after only galraroModule(...) fails on the ApiModule check.
      Preconditions.checkBuilderRequirement(galraroModule, GalraroModule.class);
      Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
      return new ApplicationComponentImpl(galraroModule, apiModule);
    }
  }

  /**
   * Holds every provider as a field so the inject methods reuse the same cached instances. In the
   * code here, the fields are assigned only once, in initialize.
   */
  private static final class ApplicationComponentImpl implements ApplicationComponent {
    private final ApplicationComponentImpl applicationComponentImpl = this;

    Provider<SharedPreferences> provideSharedPreferences$app_prodReleaseProvider;

    Provider<KeyValueManager> provideKeyValueManager$app_prodReleaseProvider;

    Provider<FirebaseAnalytics> provideAnalytics$app_prodReleaseProvider;

    Provider<EsnRepo> provideEsnRepoProvider;

    Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

    Provider<String> provideServerAppNameProvider;

    Provider<FcmTokenRetriever> provideTokenRetrieverProvider;

    Provider<AppInstallManager> provideInstallManagerProvider;

    Provider<MppContext> provideMppContextProvider;

    Provider<Application> provideApplicationProvider;

    Provider<AuthManager> provideAuthManagerProvider;

    Provider<ListingRepo> provideListingRepoProvider;

    Provider<SaleRepo> provideSaleRepoProvider;

    Provider<UserRepo> provideUserRepoProvider;

    /**
     * Delegates all wiring to initialize, so every provider field is set before any inject method
     * can run.
     */
    ApplicationComponentImpl(GalraroModule galraroModuleParam, ApiModule apiModuleParam) {
      initialize(galraroModuleParam, apiModuleParam);
    }

    /**
     * Order matters here because each factory captures the provider fields passed to it at that
     * moment. A field that is still unassigned would be captured as null and fail on the first
     * get.
     */
    private void initialize(final GalraroModule galraroModuleParam, final ApiModule apiModuleParam) {
      this.provideEsnRepoProvider = DoubleCheck.provider(ApiModule_ProvideEsnRepoFactory.create(apiModuleParam));
      this.provideApplicationProvider = GalraroModule_ProvideApplicationFactory.create(galraroModuleParam);
      // The MPP context is built from the uncached application provider. Because DoubleCheck runs
      // the module method only on the first get, the application is fetched just that once for
      // this context.
      this.provideMppContextProvider = DoubleCheck.provider(GalraroModule_ProvideMppContextFactory.create(galraroModuleParam, provideApplicationProvider));
      this.provideKeyValueManager$app_prodReleaseProvider = DoubleCheck.provider(GalraroModule_ProvideKeyValueManager$app_prodReleaseFactory.create(galraroModuleParam, provideMppContextProvider));
      this.provideServerAppNameProvider = GalraroModule_ProvideServerAppNameFactory.create(galraroModuleParam);
      this.provideTokenRetrieverProvider = DoubleCheck.provider(GalraroModule_ProvideTokenRetrieverFactory.create(galraroModuleParam));
      // The install manager needs three earlier providers: the key-value manager (itself built
      // from the MPP context), the server app name and the FCM token retriever. All three must
      // already be assigned at this point.
      this.provideInstallManagerProvider = DoubleCheck.provider(GalraroModule_ProvideInstallManagerFactory.create(galraroModuleParam, provideKeyValueManager$app_prodReleaseProvider, provideServerAppNameProvider, provideTokenRetrieverProvider));
      // Both inputs are DoubleCheck-cached, so the auth manager and the key-value manager share
      // one MPP context instance within this component.
      this.provideAuthManagerProvider = DoubleCheck.provider(GalraroModule_ProvideAuthManagerFactory.create(galraroModuleParam, provideMppContextProvider, provideInstallManagerProvider));
      this.provideSharedPreferences$app_prodReleaseProvider = DoubleCheck.provider(GalraroModule_ProvideSharedPreferences$app_prodReleaseFactory.create(galraroModuleParam, provideApplicationProvider));
      // SharedPreferencesManager has no module method here. It is created through its own factory
      // from the cached SharedPreferences plus the application provider.
      this.sharedPreferencesManagerProvider = DoubleCheck.provider(SharedPreferencesManager_Factory.create(provideSharedPreferences$app_prodReleaseProvider, provideApplicationProvider));
      this.provideAnalytics$app_prodReleaseProvider = DoubleCheck.provider(GalraroModule_ProvideAnalytics$app_prodReleaseFactory.create(galraroModuleParam));
      this.provideListingRepoProvider = DoubleCheck.provider(ApiModule_ProvideListingRepoFactory.create(apiModuleParam));
      this.provideSaleRepoProvider = DoubleCheck.provider(ApiModule_ProvideSaleRepoFactory.create(apiModuleParam));
      // The user repository depends on the auth manager. If none of that chain has been created
      // yet, the first user-repo get builds it in turn: MPP context, key-value manager, install
      // manager and then auth manager.
      this.provideUserRepoProvider = DoubleCheck.provider(GalraroModule_ProvideUserRepoFactory.create(galraroModuleParam, provideAuthManagerProvider));
    }

    /**
     * Fills the activity's fields through the private helper. The helper also returns the
     * instance, but that value is not used here.
     */
    @Override
    public void inject(WebSocialLoginActivity activity) {
      injectWebSocialLoginActivity(activity);
    }

    @Override
    public void inject(ImageChoosingManager.ImageUploadWorker worker) {
      injectImageUploadWorker(worker);
    }

    @Override
    public void inject(ImageChoosingManager.ImageUploadViewModel model) {
      // This field is set directly rather than through a members-injector class. DoubleCheck.lazy
      // wraps the cached provider, so the first get on the Lazy returns the component's single
      // UserRepo.
      model.userRepo = DoubleCheck.lazy(provideUserRepoProvider);
    }

    private WebSocialLoginActivity injectWebSocialLoginActivity(WebSocialLoginActivity instance) {
      // get on these cached providers creates the preferences manager and Firebase Analytics on
      // the first injection and returns the same instances afterwards. Unlike the upload worker,
      // the activity receives ready objects, not Lazy ones.
      WebSocialLoginActivity_MembersInjector.injectPreferencesManager(instance, sharedPreferencesManagerProvider.get());
      WebSocialLoginActivity_MembersInjector.injectAnalytics(instance, provideAnalytics$app_prodReleaseProvider.get());
      return instance;
    }

    private ImageChoosingManager.ImageUploadWorker injectImageUploadWorker(
        ImageChoosingManager.ImageUploadWorker instance) {
      // Each repository is passed as its own Lazy over a cached provider. The worker therefore
      // triggers creation only for repositories it actually calls get on, and every handle
      // resolves to the component's shared instance.
      ImageChoosingManager_ImageUploadWorker_MembersInjector.injectListingRepo(instance, DoubleCheck.lazy(provideListingRepoProvider));
      ImageChoosingManager_ImageUploadWorker_MembersInjector.injectSaleRepo(instance, DoubleCheck.lazy(provideSaleRepoProvider));
      ImageChoosingManager_ImageUploadWorker_MembersInjector.injectUserRepo(instance, DoubleCheck.lazy(provideUserRepoProvider));
      return instance;
    }
  }
}
