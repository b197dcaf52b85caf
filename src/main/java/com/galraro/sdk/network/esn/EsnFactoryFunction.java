package com.galraro.sdk.network.esn;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the lazily created esn service or repository for the factory that owns it.
 */
final class EsnFactoryFunction implements Function0 {
    public final int classId;
    public final EsnFactory factory;

    public EsnFactoryFunction(EsnFactory factory, int classId) {
        this.classId = classId;
        this.factory = factory;
    }

    // 0 creates the service, anything else the repository backed by the lazily created service
    @Override
    public final Object invoke() {
        switch (classId) {
            case 0:
                return new EsnService(factory.client);
            default:
                // The repository reuses the same service instance held by the factory's lazy
                // rather than building a second one.
                return new EsnRepo((EsnService) factory.esnService$delegate.getValue());

        }
    }

}
