// Stand-in for Kotlin's FunctionBase/Lambda base under the renamed package the callbacks import.
package runtime;

public abstract class FunctionBase {

    public final int arity;

    public FunctionBase(int arity) {
        this.arity = arity;
    }
}
