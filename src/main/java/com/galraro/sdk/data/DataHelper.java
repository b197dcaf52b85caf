/*
 * Holds a preferences manager, application, header interceptor and repository cache, which
 * DataHelper_Factory sets through DataHelper_MembersInjector after constructing it.
 */
package com.galraro.sdk.data;

import android.app.Application;

import com.galraro.sdk.data.network.interceptor.HeaderInterceptor;
import com.galraro.sdk.data.preferences.SharedPreferencesManager;
import com.galraro.sdk.data.repository.RepoCache;

@Deprecated
public class DataHelper {

    protected SharedPreferencesManager preferencesManager;

    Application application;
    HeaderInterceptor headerInterceptor;
    RepoCache cache;
}
