package ba;

public final class a_2 {
    /**
     * COMPARA DOS VALORES COMPARABLES Y RETORNA UN ENTERO QUE INDICA SU ORDEN.
     */
    public static <T extends Comparable<?>> int a(T a, T b) {
        // Both arguments are passed on unchanged and in the same order.
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }
}
