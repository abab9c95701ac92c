package za;

/** RxJava's {@code Scheduler}. */
public abstract class o_2 extends io.reactivex.Scheduler {
}
