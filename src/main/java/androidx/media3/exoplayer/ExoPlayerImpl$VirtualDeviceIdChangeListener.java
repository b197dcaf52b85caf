/*
 * Registers a device id change listener on a context during construction and removes it again
 * through unregister. Callbacks are registered with an executor built around a handler on the
 * player's application looper. The context is held through a weak reference.
 */
package androidx.media3.exoplayer;

import android.content.Context;

import androidx.compose.ui.text.input.TextInputServiceAndroid_androidKt$$ExternalSyntheticLambda0;
import androidx.media3.common.util.SystemHandlerWrapper;

import java.lang.ref.WeakReference;

public final class ExoPlayerImpl$VirtualDeviceIdChangeListener {
    public final ExoPlayerImpl player;
    public final WeakReference contextReference;
    public final ExoPlayerImpl$VirtualDeviceIdChangeListener$$ExternalSyntheticLambda0 listener;

    public ExoPlayerImpl$VirtualDeviceIdChangeListener(ExoPlayerImpl exoPlayerImpl, Context context) {
        this.player = exoPlayerImpl;
        // Because the reference is weak, it does not keep the context alive. If the context is
        // collected, unregister finds nothing to unregister from.
        this.contextReference = new WeakReference(context);
        this.listener = new ExoPlayerImpl$VirtualDeviceIdChangeListener$$ExternalSyntheticLambda0(this);
        // The handler comes from the player's clock and is bound to the player's application
        // looper.
        SystemHandlerWrapper handler = exoPlayerImpl.clock.createHandler(exoPlayerImpl.applicationLooper, null);
        context.registerDeviceIdChangeListener(new TextInputServiceAndroid_androidKt$$ExternalSyntheticLambda0(1,
                handler), this.listener);
    }

    // Unregisters the listener if its context is still alive.
    public static void unregister(ExoPlayerImpl$VirtualDeviceIdChangeListener changeListener) {
        Context context = (Context) changeListener.contextReference.get();
        // A collected context leaves nothing to call unregister on, so the method returns without
        // doing anything.
        if (context == null) {
            return;
        }
        context.unregisterDeviceIdChangeListener(changeListener.listener);
    }
}
