package unnamed;

// One step of a suspending call. Its result, unless it suspends, resumes the completion (a throw as a failure).
public abstract class Continuation {
    public static final Object SUSPENDED = new Symbol("COROUTINE_SUSPENDED");
    public final Continuation completion;

    protected Continuation(Continuation completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    public void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
        } catch (Throwable error) {
            outcome = new ResultFailure(error);
        }
        if (outcome != SUSPENDED && completion != null) {
            completion.resumeWith(outcome);
        }
    }
}
