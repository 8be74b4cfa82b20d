package app.function;

import kotlin.Function;

/**
 * Single-argument callback that also counts as a Kotlin Function returning R.
 */
public interface UnaryFunction<P1, R> extends Function<R> {
    R invoke3(P1 param1);
}
