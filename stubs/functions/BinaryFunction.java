// Stand-in for kotlin.jvm.functions.Function2 under the renamed package the coroutine bodies import.
package functions;

public interface BinaryFunction {
    Object invoke(Object first, Object second);
}
