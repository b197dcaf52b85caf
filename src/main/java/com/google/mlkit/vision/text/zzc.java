/*
 * Chooses its behaviour from an integer id fixed at construction: the two static instances use 1
 * and 2, and the constructor taking a zzs uses 6. It acts as a component factory, a converter of
 * recognised symbol data or lines, a reader of a Boolean flag, a lazily created analytics
 * provider, and a listener that logs failed module install requests. Only create and zza(Object)
 * branch on the id; the other interface methods ignore it.
 */
package com.google.mlkit.vision.text;

import android.content.Context;
import android.util.Log;

import coil3.ComponentRegistry$Builder;

import com.google.android.gms.dynamite.zzj;
import com.google.android.gms.internal.measurement.zzdh;
import com.google.android.gms.internal.measurement.zzfb;
import com.google.android.gms.internal.measurement.zzqo;
import com.google.android.gms.internal.measurement.zzqq;
import com.google.android.gms.internal.mlkit_vision_text_common.zzed;
import com.google.android.gms.internal.mlkit_vision_text_common.zzu;
import com.google.android.gms.internal.mlkit_vision_text_common.zzvb;
import com.google.android.gms.measurement.internal.zzbn;
import com.google.android.gms.measurement.internal.zzfx;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.zzs;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.MlKitContext;

import dagger.internal.Provider;

import io.sentry.hints.SessionEndHint;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.CoroutineContext$Key;

public final class zzc implements zzbn, ComponentFactory, OnFailureListener, zzu, Provider, CoroutineContext$Key {
public static final zzc zza = new zzc(1);

  public static final zzc zza$1 = new zzc(2);

  /**
   * create and zza(Object) test only for 2 and 0 respectively, so every other id takes the default
   * branches; for example id 6 behaves like id 1 in both.
   */
  public final int $r8$classId;
/**
 * The source argument is not stored; only id 6 is recorded.
 */
public zzc(zzs source) {
    this.$r8$classId = 6;
  }
public zzc(int i) {
    this.$r8$classId = i;
  }
@Override
  public Object create(ComponentRegistry$Builder component) {
    switch (this.$r8$classId) {
      case 2:
        return AnalyticsConnectorRegistrar.zza(component);
      case 1:
      default:
        Object sharedInstance = zzj.zza;
        MlKitContext mlKitContext = (MlKitContext) component.get(MlKitContext.class);
        return new zzj(1);
    }
  }
  @Override
public Object zza() {
    List flags = zzfx.zzbk;
    zzqq flagsInstance = (zzqq) zzqo.zza.zzb.instance;
    Boolean flagValue = (Boolean) zzqq.zza.zzd();
    // getClass() works as a null check, so a null flag value throws NullPointerException instead
    // of being returned.
    flagValue.getClass();
    return flagValue;
  }
@Override
public Object zza(Object obj) {
    switch (this.$r8$classId) {
      case 0:
        zzvb symbolData = (zzvb) obj;
        Text$Symbol symbol = new Text$Symbol(symbolData.zza, symbolData.zzb, symbolData.zzc, symbolData.zzd, null);
        List list = symbolData.zzg;
        // A missing list is replaced by an empty one, so zzed.zza always gets a non-null list.
        if (list == null) {
          list = new ArrayList<>();
        }
        zzed.zza(list, new SessionEndHint(5));
        return symbol;
      case 1:
      default:
        Text$Line line = (Text$Line) obj;
        return line.zza();
    }
  }
@Override
  public Object get() {
    // The first test skips the lock once the instance exists; the second, under the lock on
    // AnalyticsKt.zzb, stops two threads from both creating it.
    if (AnalyticsKt.zza == null) {
      synchronized (AnalyticsKt.zzb) {
        if (AnalyticsKt.zza == null) {
          FirebaseApp app = FirebaseApp.getInstance();
          app.checkNotDeleted();
          Context context = app.applicationContext;
          FirebaseAnalytics analyticsInstance = FirebaseAnalytics.getInstance(context);
          AnalyticsKt.zza = analyticsInstance;
        }
      }
    }
    FirebaseAnalytics analytics = AnalyticsKt.zza;
    analytics.getClass();
    zzfb zzfb = analytics.zzb;
    zzfb.getClass();
    // This runs on every get call, including when the instance was already cached.
    zzfb.zzS(new zzdh(zzfb, Boolean.TRUE));
    return analytics;
  }
@Override
  public void onFailure(Exception error) {
    // The failure is only logged, not rethrown.
    Log.e("OptionalModuleUtils", "Failed to request modules install request", error);
  }
}
