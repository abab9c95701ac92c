package base;

/** Kotlin's {@code Unit}: the one value {@link #INSTANCE} is {@link kotlin.Unit#INSTANCE}. */
public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
