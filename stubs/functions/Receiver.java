// Stand-in for a renamed Function1 shape whose single method is handleResult.
package functions;

public interface Receiver {
    Object handleResult(Object arg);
}
