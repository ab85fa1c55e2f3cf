// Stand-in for kotlin.jvm.functions.Function1 under the renamed package the callbacks import.
package functions;

public interface UnaryFunction {
    Object invoke(Object arg);
}
