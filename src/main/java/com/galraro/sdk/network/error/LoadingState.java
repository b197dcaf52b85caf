package com.galraro.sdk.network.error;

/**
 * The loading states a request passes through; every state but Error is a stateless singleton, so
 * compare them by identity with INSTANCE.
 */
public abstract class LoadingState {
    public static final class Start extends LoadingState {
        public static final Start INSTANCE = new Start();
    }

    public static final class Processing extends LoadingState {
        public static final Processing INSTANCE = new Processing();
    }

    public static final class Loading extends LoadingState {
        public static final Loading INSTANCE = new Loading();
    }

    public static final class Loaded extends LoadingState {
        public static final Loaded INSTANCE = new Loaded();
    }

    public static final class Completed extends LoadingState {
        public static final Completed INSTANCE = new Completed();
    }

    /**
     * Carries a message for display together with the exception that caused the failure.
     */
    public static final class Error extends LoadingState {
        public final String displayString;
        public final Exception exception;

        public Error(String displayString, Exception exception) {
            this.displayString = displayString;

            this.exception = exception;
        }
    }
}
