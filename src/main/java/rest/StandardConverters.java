package rest;

import retrofit2.Converter;

/**
 * Retrofit's built-in converters (bodies, Void, Unit) in ApiFactory's list. Retrofit.Builder puts
 * its own first, so this one declines every type.
 */
public final class StandardConverters extends Converter.Factory {
}
