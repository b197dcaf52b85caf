/*
 * Bundles many small, unrelated callbacks into one class; each interface method works alone,
 * except zza(), which switches on the $r8$classId given to the constructor. The static block makes
 * fourteen shared instances with ids 16 to 29, and each id picks one branch of zza() that reads a
 * single value and returns it boxed. Id 29 has no case of its own and falls to the default branch.
 * The rest are fixed implementations: a subtitle factory that accepts no format, an extractor
 * output that drops every track, ByteBuffer-backed media initializers, a scheduler-config factory
 * and a version policy that compares two module versions.
 */
package com.google.android.gms.dynamite;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import androidx.lifecycle.viewmodel.CreationExtras$Key;
import androidx.media3.common.Format;
import androidx.media3.extractor.Ac4Util$SyncFrameInfo;
import androidx.media3.extractor.DiscardingTrackOutput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.text.SubtitleParser$Factory;

import com.bumptech.glide.load.engine.LockedResource;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder$ByteBufferInitializer$1;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder$MediaInitializer;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.util.pool.FactoryPools$Factory;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AutoValue_SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AutoValue_SchedulerConfig_ConfigValue;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig$Flag;
import com.google.android.gms.internal.measurement.zzoy;
import com.google.android.gms.internal.measurement.zzpa;
import com.google.android.gms.internal.measurement.zzph;
import com.google.android.gms.internal.measurement.zzpj;
import com.google.android.gms.internal.measurement.zzpk;
import com.google.android.gms.internal.measurement.zzpm;
import com.google.android.gms.internal.measurement.zzqf;
import com.google.android.gms.internal.measurement.zzqh;
import com.google.android.gms.internal.measurement.zzqi;
import com.google.android.gms.internal.measurement.zzqk;
import com.google.android.gms.internal.measurement.zzql;
import com.google.android.gms.internal.measurement.zzqn;
import com.google.android.gms.measurement.internal.zzbn;
import com.google.android.gms.measurement.internal.zzfx;

import io.sentry.hints.SessionStartHint;

import j$.util.DesugarCollections;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okio.Buffer$$ExternalSyntheticBUOutline0;
import okio.Path$$ExternalSyntheticBUOutline0;

public final class zzi implements CreationExtras$Key, ExtractorOutput, SubtitleParser$Factory, FactoryPools$Factory, VideoDecoder$MediaInitializer, RequestManagerTreeNode, Factory, DynamiteModule$VersionPolicy, zzbn {
    /**
     * Shared instances: zza has id 16 and each zza$N has id 16 + N, so zza$13 (id 29) reaches the
     * default branch of zza().
     */
    public static final zzi zza;
    public static final zzi zza$1;
    public static final zzi zza$2;
    public static final zzi zza$3;
    public static final zzi zza$4;
    public static final zzi zza$5;
    public static final zzi zza$6;
    public static final zzi zza$7;
    public static final zzi zza$8;
    public static final zzi zza$9;
    public static final zzi zza$10;
    public static final zzi zza$11;
    public static final zzi zza$12;
    public static final zzi zza$13;
    /**
     * Read only by zza(); every other method ignores it.
     */
    public final int $r8$classId;

    public zzi(int classId) {
        this.$r8$classId = classId;
    }

    @Override
    public SubtitleParser create(Format format) {
        // Throws for every Format; supportsFormat returns false for all formats, so a caller that
        // checks it first does not get here.
        throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
    }

    /**
     * No-op, as track() already discards everything written.
     */
    @Override
    public void endTracks() {
    }

    // Builds the scheduler configuration for every priority.
    @Override
    public Object get() {
        // Passed as the first argument of the returned AutoValue_SchedulerConfig and not used
        // otherwise.
        SessionStartHint sessionStartHint = new SessionStartHint(14);
        HashMap hashMap = new HashMap<>();
        Set emptyFlags = Collections.EMPTY_SET;
        if (emptyFlags == null) {
            Buffer$$ExternalSyntheticBUOutline0.m$2("Null flags");
            return null;
        }
        // DEFAULT: 30000 ms and 86400000 ms (24 × 60 × 60 × 1000, one day), with no flags.
        AutoValue_SchedulerConfig_ConfigValue defaultConfig = new AutoValue_SchedulerConfig_ConfigValue(30000L, 86400000L, emptyFlags);
        hashMap.put(Priority.DEFAULT, defaultConfig);
        if (emptyFlags == null) {
            Buffer$$ExternalSyntheticBUOutline0.m$2("Null flags");
            return null;
        }
        // HIGHEST differs from DEFAULT only in the first value, 1000 ms instead of 30000 ms.
        AutoValue_SchedulerConfig_ConfigValue highestConfig = new AutoValue_SchedulerConfig_ConfigValue(1000L, 86400000L, emptyFlags);
        hashMap.put(Priority.HIGHEST, highestConfig);
        if (emptyFlags == null) {
            Buffer$$ExternalSyntheticBUOutline0.m$2("Null flags");
            return null;
        }
        // VERY_LOW gets a set holding only DEVICE_IDLE, wrapped unmodifiable so the flags cannot
        // be changed through the config.
        Set idleFlags = DesugarCollections.unmodifiableSet(new HashSet(Arrays.asList(SchedulerConfig$Flag.DEVICE_IDLE)));
        if (idleFlags == null) {
            Buffer$$ExternalSyntheticBUOutline0.m$2("Null flags");
            return null;
        }
        // The int literals widen to long; both values are one day, the largest of the three
        // entries.
        AutoValue_SchedulerConfig_ConfigValue veryLowConfig = new AutoValue_SchedulerConfig_ConfigValue(86400000, 86400000, idleFlags);
        hashMap.put(Priority.VERY_LOW, veryLowConfig);
        // The config is built only when the map has at least as many keys as Priority has
        // constants; otherwise the message is passed to Path$$ExternalSyntheticBUOutline0.m$2 and
        // null is returned, so adding a Priority constant without an entry here takes that path.
        if (hashMap.keySet().size() >= Priority.values().length) {
            new HashMap<>();
            return new AutoValue_SchedulerConfig(sessionStartHint, hashMap);
        }
        Path$$ExternalSyntheticBUOutline0.m$2("Not all priorities have been configured");
        return null;
    }

    @Override
    public int getCueReplacementBehavior(Format format) {
        return 1;
    }

    @Override
    public void initializeExtractor(MediaExtractor mediaExtractor, Object obj) throws IOException {
        // obj must be a ByteBuffer or the cast throws ClassCastException; initializeRetriever
        // hands the buffer to the retriever the same way.
        mediaExtractor.setDataSource(new VideoDecoder$ByteBufferInitializer$1((ByteBuffer) obj));
    }

    @Override
    public void initializeRetriever(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        mediaMetadataRetriever.setDataSource(new VideoDecoder$ByteBufferInitializer$1((ByteBuffer) obj));
    }

    /**
     * No-op: the seek map is dropped, like every track.
     */
    @Override
    public void seekMap(SeekMap seekMap) {
    }

    // sampleCount is 0 when both versions are 0, -1 when the first is at least the second, else 1.
    @Override
    public Ac4Util$SyncFrameInfo selectModule(Context context, String str, DynamiteModule$VersionPolicy$IVersions iVersions) {
        // Used only as a holder: sampleRate carries the value from zza, frameSize the one from
        // zzb, sampleCount the comparison result.
        Ac4Util$SyncFrameInfo syncFrameInfo = new Ac4Util$SyncFrameInfo();
        int remoteVersion = iVersions.zza(context, str);
        syncFrameInfo.sampleRate = remoteVersion;
        int localVersion = iVersions.zzb(context, str, true);
        syncFrameInfo.frameSize = localVersion;
        int result = 0;
        int order = 1;
        // Example: 5 and 3 give -1, 2 and 4 give 1, and equal non-zero values such as 3 and 3 also
        // give -1 since the test is >=. With zzn as iVersions, zzb is 0, so a stored 0 gives 0 and
        // any positive value gives -1.
        if (remoteVersion != 0 || localVersion != 0) {
            if (remoteVersion >= localVersion) {
                order = -1;
            }
            result = order;
        }
        syncFrameInfo.sampleCount = result;
        return syncFrameInfo;
    }

    @Override
    public boolean supportsFormat(Format format) {
        return false;
    }

    @Override
    public TrackOutput track(int trackId, int trackType) {
        // A new DiscardingTrackOutput per call, whatever the id and type, so data written to any
        // track is lost.
        return new DiscardingTrackOutput();
    }

    // Returns the flag value picked by this instance's id.
    @Override
    public Object zza() {
        // Each branch reads one value through zzd() and casts it, which throws ClassCastException
        // if the stored value has another type.
        switch (this.$r8$classId) {
            case 16: {
                zzpm instance = (zzpm) zzpk.zza.zzb.instance;
                boolean booleanValue = (Boolean) zzpm.zza.zzd();
                // The unboxing above throws NullPointerException on null; new Boolean makes a
                // fresh box per call, so compare results with equals, not ==.
                return new Boolean(booleanValue);
            }
            case 17: {
                List list = zzfx.zzbk;
                zzoy.zza.get();
                return (String) zzpa.zze.zzd();
            }
            case 18: {
                List list = zzfx.zzbk;
                zzoy.zza.get();
                return (String) zzpa.zzn.zzd();
            }
            case 19: {
                List list = zzfx.zzbk;
                zzoy.zza.get();
                // The (int) cast keeps only the low 32 bits: 4294967297L becomes 1 and 2147483648L
                // becomes -2147483648.
                return (int) ((Long) zzpa.zzK.zzd()).longValue();
            }
            case 20: {
                List list = zzfx.zzbk;
                zzoy.zza.get();
                Long l = (Long) zzpa.zzaf.zzd();
                // getClass() throws NullPointerException if the Long is null, so this branch never
                // returns null.
                l.getClass();
                return l;
            }
            case 21: {
                List list = zzfx.zzbk;
                zzoy.zza.get();
                Long l2 = (Long) zzpa.zzF.zzd();
                l2.getClass();
                return l2;
            }
            case 22: {
                List list = zzfx.zzbk;
                zzoy.zza.get();
                return (int) ((Long) zzpa.zzt.zzd()).longValue();
            }
            case 23: {
                List list = zzfx.zzbk;
                zzqi.zza.get();
                // Unlike the neighbouring branches, this one reads from zzqk after zzqi.zza.get(),
                // not from zzpa.
                return (int) ((Long) zzqk.zzd.zzd()).longValue();
            }
            case 24: {
                List list = zzfx.zzbk;
                zzoy.zza.get();
                return (int) ((Long) zzpa.zzaj.zzd()).longValue();
            }
            case 25: {
                List list = zzfx.zzbk;
                zzoy.zza.get();
                return (String) zzpa.zzaw.zzd();
            }
            case 26: {
                List list = zzfx.zzbk;
                zzoy.zza.get();
                return (int) ((Long) zzpa.zzv.zzd()).longValue();
            }
            case 27: {
                List list = zzfx.zzbk;
                zzqh instance = (zzqh) zzqf.zza.zzb.instance;
                Boolean b = (Boolean) zzqh.zza.zzd();
                b.getClass();
                return b;
            }
            case 28: {
                List list = zzfx.zzbk;
                zzql.zza.get();
                Boolean b = (Boolean) zzqn.zzf.zzd();
                b.getClass();
                return b;
            }
            // Reached by id 29 and by any id outside 16 to 28.
            default: {
                List list = zzfx.zzbk;
                zzpj instance = (zzpj) zzph.zza.zzb.instance;
                Boolean b = (Boolean) zzpj.zza.zzd();
                b.getClass();
                return b;
            }
        }
    }

    @Override
    public Object create() {
        // A fresh LockedResource on every call, for the pool factory interface.
        return new LockedResource();
    }

    static {
        zza = new zzi(16);
        zza$1 = new zzi(17);
        zza$2 = new zzi(18);
        zza$3 = new zzi(19);
        zza$4 = new zzi(20);
        zza$5 = new zzi(21);
        zza$6 = new zzi(22);
        zza$7 = new zzi(23);
        zza$8 = new zzi(24);
        zza$9 = new zzi(25);
        zza$10 = new zzi(26);
        zza$11 = new zzi(27);
        zza$12 = new zzi(28);
        zza$13 = new zzi(29);
    }
}
