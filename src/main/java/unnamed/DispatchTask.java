/*
 * Runnable that handles one controller command for a session. It checks permission first, then
 * lets the session callback veto the command, and otherwise hands the work to the dispatcher. A
 * denied or vetoed command is answered at once with a result under the same callback id.
 */
package unnamed;

public final class DispatchTask implements Runnable {
    public final SessionHost host;
    public final ControllerRef request;
    public final int requestCode;
    public final SessionCore session;
    public final int callbackId;
    public final SessionTask callback;

    public DispatchTask(SessionHost host, ControllerRef request, int requestCode, SessionCore session, int callbackId, SessionTask callback) {
        this.host = host;
        this.request = request;
        this.requestCode = requestCode;
        this.session = session;
        this.callbackId = callbackId;
        this.callback = callback;
    }

    @Override
    public final void run() {
        CommandDispatcher dispatcher = this.host.dispatcher;
        ControllerRef request = this.request;
        boolean allowed = dispatcher.isAllowed(request, this.requestCode);
        SessionCore session = this.session;
        int callbackId = this.callbackId;
        if (!allowed) {
            // A denied command is answered with result code -4, and nothing runs.
            SessionHost.sendResult(session, request, callbackId, new CommandResult(-4));
            return;
        }
        int resultCode = session.callback.onCommandRequest(session.owner, session.resolveController(request), this.requestCode);
        // A nonzero code from the session callback is sent back as the result and stops dispatch;
        // zero means proceed.
        if (resultCode != 0) {
            SessionHost.sendResult(session, request, callbackId, new CommandResult(resultCode));
            return;
        }
        SessionTask callback = this.callback;
        // For request code 27 the task runs immediately on this thread and the dispatcher receives
        // only a no-op; any other code runs inside the dispatcher's runnable.
        if (this.requestCode == 27) {
            callback.execute(session, request, callbackId);
            dispatcher.dispatch(request, this.requestCode, new NoOpRunnable());
        } else {
            dispatcher.dispatch(request, this.requestCode, () -> {
                callback.execute(session, request, callbackId);
            });
        }
    }
}
