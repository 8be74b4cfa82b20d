package app.function;

import kotlin.Function;

/**
 * Three-argument callback that also counts as a Kotlin Function returning R.
 */
public interface TernaryFunction<P1, P2, P3, R> extends Function<R> {
    R invoke2(P1 param1, P2 param2, P3 param3);
}
