/*
 * Adapts Android activity-result launches to a single contract type: createIntent turns the input
 * into a launch Intent, getSynchronousResult may answer without launching, and parseResult turns
 * the returned code and Intent into the caller's value. All three switch on the same classId, so
 * both the input and the value read back must match that id. Web login yields a sale-code string,
 * media pick a Uri, permission requests a name-to-grant map or a Boolean, image capture a success
 * Boolean, and pass-through and intent-sender launches an ActivityResult.
 */
package com.galraro.app.market.sdk.data.network.login;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.core.content.ContextCompat;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentManager;


import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;


/**
 * One contract class whose behaviour depends on classId: 0 web login, 1 visual media pick, 2
 * several permissions, 3 one permission, 4 passed-through intent, 5 image capture, any other id an
 * IntentSenderRequest. Inputs are cast to the type for that id, so a wrong pairing throws
 * ClassCastException.
 */
public final class WebProcessContract extends ActivityResultContract<Object, Object> {
    /**
     * Fixed at construction; it picks the branch in each of the three methods, so one instance
     * always acts as one kind of contract.
     */
    public final int classId;

    public WebProcessContract(int classId) {
        this.classId = classId;
    }

    @Override
    public final Intent createIntent(Context context, Object input) {
        switch (this.classId) {
            case 0:
                WebPaths paths = (WebPaths) input;
                // The login screen gets the start URL plus the first-path trigger and success path
                // under extra_ keys; parseResult case 0 expects result code 301 back.
                return new Intent(context, WebSocialLoginActivity.class).putExtra("extra_url", paths.getUrl()).putExtra("extra_first_path", paths.getFirstPathTrigger()).putExtra("extra_success_path", paths.getSuccessPath());
            case 1:
                PickVisualMediaRequest request = (PickVisualMediaRequest) input;
                Intent intent;
                // Prefers the system photo picker, then a resolvable fallback picker activity,
                // then the document opener.
                if (ActivityResultContracts.PickVisualMedia.Companion.isSystemPickerAvailable$activity()) {
                    intent = new Intent("android.provider.action.PICK_IMAGES");
                    intent.setType(ActivityResultContracts.PickVisualMedia.Companion.getVisualMimeType$activity(request.getMediaType()));
                    intent.putExtra("android.provider.extra.PICK_IMAGES_LAUNCH_TAB", 1);
                } else if (ActivityResultContracts.PickVisualMedia.Companion.getSystemFallbackPicker$activity(context) != null) {
                    ResolveInfo fallbackPicker = ActivityResultContracts.PickVisualMedia.Companion.getSystemFallbackPicker$activity(context);
                    if (fallbackPicker != null) {
                        ActivityInfo activityInfo = fallbackPicker.activityInfo;
                        intent = new Intent("androidx.activity.result.contract.action.PICK_IMAGES");
                        // The fallback intent targets the resolved activity explicitly by package
                        // and class name.
                        intent.setClassName(activityInfo.applicationInfo.packageName, activityInfo.name);
                        intent.setType(ActivityResultContracts.PickVisualMedia.Companion.getVisualMimeType$activity(request.getMediaType()));
                        intent.putExtra("androidx.activity.result.contract.extra.PICK_IMAGES_LAUNCH_TAB", 1);
                    } else {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                } else {
                    intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                    intent.setType(ActivityResultContracts.PickVisualMedia.Companion.getVisualMimeType$activity(request.getMediaType()));
                    // When no visual MIME type results for the media type, the opener accepts any
                    // type but limits the choice to images and videos through the MIME types
                    // extra.
                    if (intent.getType() == null) {
                        intent.setType("*/*");
                        intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"image/*", "video/*"});
                    }
                }
                return intent;
            case 2:
                String[] permissions = (String[]) input;
                // The permissions array is passed unchanged; case 3 wraps one name in a
                // one-element array for the same action.
                return new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
            case 3:
                return new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", new String[]{(String) input});
            case 4:
                // The caller's own Intent object is returned and launched.
                return (Intent) input;
            case 5:
                // The Uri goes in the output extra, where the camera app writes the image;
                // parseResult only reports whether RESULT_OK came back.
                return new Intent("android.media.action.IMAGE_CAPTURE").putExtra("output", (Uri) input);
            default:
                IntentSenderRequest senderRequest = (IntentSenderRequest) input;
                Intent senderIntent = new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST");
                Intent fillInIntent = senderRequest.getFillInIntent();
                if (fillInIntent != null) {
                    // The activity-options bundle is moved from the fill-in intent onto the
                    // wrapper intent, which changes the caller's fill-in Intent in place.
                    Bundle bundleExtra = fillInIntent.getBundleExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE");
                    if (bundleExtra != null) {
                        senderIntent.putExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE", bundleExtra);
                        fillInIntent.removeExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE");
                        if (fillInIntent.getBooleanExtra("androidx.fragment.extra.ACTIVITY_OPTIONS_BUNDLE", false)) {
                            // With the fragment flag set, the request is rebuilt with no fill-in
                            // intent at all, keeping sender, mask and values.
                            senderRequest = new IntentSenderRequest(senderRequest.getIntentSender(), null, senderRequest.getFlagsMask(), senderRequest.getFlagsValues());
                        }
                    }
                }
                senderIntent.putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", senderRequest);
                // Printing follows FragmentManager's verbose setting, so the intent is logged only
                // when that logging is on.
                if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                    Log.v("FragmentManager", "CreateIntent created the following intent: " + senderIntent);
                }
                return senderIntent;
        }
    }

    @Override
    public ActivityResultContract.SynchronousResult<Object> getSynchronousResult(Context context, Object input) {
        // A non-null result lets the launcher deliver an answer without starting any activity;
        // null means the activity is launched.
        switch (this.classId) {
            case 1:
                // Media picking always launches.
                return null;
            case 2:
                String[] permissions = (String[]) input;
                if (permissions.length == 0) {
                    // An empty request is answered at once with an empty map.
                    return new ActivityResultContract.SynchronousResult<Object>(MapsKt.emptyMap());
                }
                int length = permissions.length;
                int index = 0;
                while (index < length) {
                    String name = permissions[index];
                    int selfPermission = ContextCompat.checkSelfPermission(context, name);
                    index++;
                    // A single missing grant gives null, so no ready result exists.
                    if (selfPermission != PackageManager.PERMISSION_GRANTED) {
                        return null;
                    }
                }
                // Every permission is already granted.
                Pair[] pairs = new Pair[permissions.length];
                int pairIndex = 0;
                for (String name : permissions) {
                    pairs[pairIndex] = new Pair(name, Boolean.TRUE);
                    pairIndex++;
                }
                // Example: CAMERA and RECORD_AUDIO both granted give {CAMERA=true,
                // RECORD_AUDIO=true} with no launch.
                return new ActivityResultContract.SynchronousResult<Object>(MapsKt.mapOf(pairs));
            case 3:
                String permission = (String) input;
                // Only an already granted permission gives a ready true; otherwise the request is
                // launched.
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return null;
                }
                return new ActivityResultContract.SynchronousResult<Object>(Boolean.TRUE);
            case 4:
                return super.getSynchronousResult(context, input);
            case 5:
                // Image capture always launches.
                return null;
            // Web login and intent-sender requests use the base behaviour, which returns null, so
            // they always launch.
            default:
                return super.getSynchronousResult(context, input);
        }
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        switch (this.classId) {
            case 0:
                String stringExtra = null;
                // Only result code 301 counts as a finished login: it returns the extra_sale_code
                // string, or an empty string when the intent or extra is absent; any other code
                // returns null.
                if (resultCode == 301) {
                    if (intent != null && (stringExtra = intent.getStringExtra("extra_sale_code")) != null) {
                        return stringExtra;
                    }
                    return "";
                }
                return stringExtra;
            case 1:
                Uri uri = null;
                // A code other than RESULT_OK drops the intent, so the result is null.
                if (resultCode != Activity.RESULT_OK) {
                    intent = null;
                }
                if (intent != null) {
                    uri = intent.getData();
                    // When getData is null, the ClipData item URIs are gathered in a
                    // LinkedHashSet, which keeps first-seen order and drops duplicates, and the
                    // first is returned; two clip items A and B give A, and none gives null.
                    if (uri == null) {
                        AbstractCollection uris = new LinkedHashSet();
                        Uri data = intent.getData();
                        if (data != null) {
                            uris.add(data);
                        }
                        ClipData clipData = intent.getClipData();
                        List list;
                        if (clipData == null && uris.isEmpty()) {
                            list = CollectionsKt.emptyList();
                        } else {
                            if (clipData != null) {
                                int itemCount = clipData.getItemCount();
                                for (int itemIndex = 0; itemIndex < itemCount; itemIndex++) {
                                    Uri itemUri = clipData.getItemAt(itemIndex).getUri();
                                    if (itemUri != null) {
                                        uris.add(itemUri);
                                    }
                                }
                            }
                            list = new ArrayList(uris);
                        }
                        uri = (Uri) CollectionsKt.firstOrNull(list);
                    }
                }
                return uri;
            case 2:
                // Names, with nulls removed, and grant flags are paired in order, stopping at the
                // shorter list; names [CAMERA, LOCATION] with results [0, -1] give {CAMERA=true,
                // LOCATION=false}.
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
                    int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
                    if (intArrayExtra != null && stringArrayExtra != null) {
                        ArrayList grants = new ArrayList(intArrayExtra.length);
                        for (int grantResult : intArrayExtra) {
                            grants.add(Boolean.valueOf(grantResult == PackageManager.PERMISSION_GRANTED));
                        }
                        List names = ArraysKt.filterNotNull(stringArrayExtra);
                        Iterator nameIterator = names.iterator();
                        Iterator grantIterator = grants.iterator();
                        // Capacity is the smaller of the two list sizes; the default of 10 applies
                        // only to non-collections.
                        ArrayList pairs = new ArrayList(Math.min(CollectionsKt.collectionSizeOrDefault(names, 10), CollectionsKt.collectionSizeOrDefault(grants, 10)));
                        while (nameIterator.hasNext() && grantIterator.hasNext()) {
                            pairs.add(new Pair(nameIterator.next(), grantIterator.next()));
                        }
                        return MapsKt.toMap(pairs);
                    }
                }
                // A non-OK code, a missing intent or either missing extra gives an empty map, not
                // null.
                return MapsKt.emptyMap();
            case 3:
                // True once any grant result is PERMISSION_GRANTED. A non-OK code, a missing intent
                // or extra, or an empty array gives false.
                boolean granted = false;
                if (intent != null && resultCode == Activity.RESULT_OK) {
                    int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
                    if (grantResults != null) {
                        // Example: results [-1, 0] set false, then true and stop, returning true;
                        // [-1] alone returns false.
                        for (int grantResult : grantResults) {
                            if (grantResult == PackageManager.PERMISSION_GRANTED) {
                                granted = true;
                            } else {
                                granted = false;
                            }
                            if (granted) {
                                break;
                            }
                        }
                    }
                }
                return Boolean.valueOf(granted);
            case 4:
                // The raw code and Intent are handed back unchanged for the caller to interpret.
                return new ActivityResult(resultCode, intent);
            case 5:
                // Only the result code matters here; the image itself lands at the Uri given to
                // createIntent.
                return Boolean.valueOf(resultCode == Activity.RESULT_OK);
            default:
                // Intent-sender requests also get the raw code and Intent back.
                return new ActivityResult(resultCode, intent);
        }
    }
}
