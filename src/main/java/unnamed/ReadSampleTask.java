/*
 * Runs one queued controller request after checking that it is still allowed. A controller that is
 * no longer connected is dropped without any reply. A request with a session command is checked
 * against the session command permissions. Otherwise its numeric command code is checked. On
 * refusal a ReadResult(-4) is sent back under the request's sequence number. Only a permitted
 * request reaches the action.
 */
package unnamed;

public final class ReadSampleTask implements Runnable {
    public final SampleReader host;
    public final Observer controller;
    public final Window command;
    public final MediaSessionPlayer session;
    public final int sequenceNumber;
    public final int commandCode;
    public final ReadAction action;

    public ReadSampleTask(SampleReader host, Observer controller, Window command, MediaSessionPlayer session, int sequenceNumber, int commandCode, ReadAction action) {
        this.host = host;
        this.controller = controller;
        this.command = command;
        this.session = session;
        this.sequenceNumber = sequenceNumber;
        this.commandCode = commandCode;
        this.action = action;
    }

    @Override
    public final void run() {
        AbstractSequenceData controllers = this.host.controllers;
        Observer controller = this.controller;
        // Connection is checked when the task runs, not when it is queued.
        if (!controllers.isConnected(controller)) {
            return;
        }

        Window command = this.command;
        MediaSessionPlayer session = this.session;
        int sequenceNumber = this.sequenceNumber;

        // A non-null command takes priority, and commandCode is then ignored.
        if (command != null) {
            if (!controllers.isSessionCommandAllowed(controller, command)) {
                SampleReader.sendSessionResult(session, controller, sequenceNumber, new ReadResult(-4));
                return;
            }
        } else {
            int commandCode = this.commandCode;
            if (!controllers.isCommandAllowed(controller, commandCode)) {
                SampleReader.sendSessionResult(session, controller, sequenceNumber, new ReadResult(-4));
                return;
            }
        }

        // The action is given the same sequence number, so it can reply to the matching request.
        this.action.execute(session, controller, sequenceNumber);
    }
}
