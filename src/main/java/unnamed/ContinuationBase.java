/*
 * Abstract Continuation that adds nothing; subclasses still implement invokeSuspend.
 */
package unnamed;

public abstract class ContinuationBase extends Continuation {
    protected ContinuationBase(Continuation completion) {
        super(completion);
    }
}
