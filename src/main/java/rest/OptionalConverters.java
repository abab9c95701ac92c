package rest;

import retrofit2.Converter;

/**
 * Retrofit's {@code Optional} converters in ApiFactory's list. Retrofit.Builder adds its own after
 * the list, so this one declines every type.
 */
public final class OptionalConverters extends Converter.Factory {
    public static final OptionalConverters INSTANCE = new OptionalConverters();
}
