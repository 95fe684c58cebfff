package unnamed;

public class SessionStub extends SessionHost {
    public final ControllerRegistry controllers;
    public final CommandCaller session;

    public SessionStub(ControllerRegistry controllers, CommandCaller session) {
        super(controllers);
        this.controllers = controllers;
        this.session = session;
    }

    public static SessionTask wrapAction(PredefinedCommandAction action) {
        return new SessionTask(action, 1);
    }

    public void sendSuccess(Observer controller, int sequenceNumber) {
        sendResult(session, controller, sequenceNumber, new SessionResultData(0));
    }

    /** Runs a player command for the controller once it is allowed and the app callback accepts it. */
    public void runCommand(ControllerRef controller, int sequenceNumber, int commandCode, SessionTask task) {
        new DispatchTask(this, controller, commandCode, session, sequenceNumber, task).run();
    }

    /** Runs a session command for the controller behind caller once it is allowed. */
    public void dispatchCommand(CommandSink caller, int sequenceNumber, Window command, int commandCode, ReadAction task) {
        new ReadSampleTask(this, controllers.find(caller), command, session, sequenceNumber, commandCode, task).run();
    }
}
