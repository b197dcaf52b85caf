/*
 * Supplies the same ParameterSerializer instance for every request, whatever type arguments are
 * passed; equals and hashCode treat all instances of this class as one value, so they compare and
 * hash identically.
 */
package kotlinx.serialization.modules;

import com.galraro.sdk.network.serializer.ParameterSerializer;

import java.util.List;

import kotlinx.serialization.KSerializer;

public final class ContextualProvider$Argless extends ContextualProvider {
    @Override
    public final boolean equals(Object o) {
        if (o instanceof ContextualProvider$Argless) {
            ParameterSerializer kSerializer = ParameterSerializer.INSTANCE;
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ParameterSerializer.INSTANCE.hashCode();
    }

    @Override
    public final KSerializer invoke(List list) {
        // Dereferences the list so that a null argument throws NullPointerException; its contents
        // are never read.
        list.getClass();
        return ParameterSerializer.INSTANCE;
    }
}
