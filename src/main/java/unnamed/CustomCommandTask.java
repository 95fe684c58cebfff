/*
 * Runs one predefined custom command from a connected controller and answers under its sequence
 * number. The command is first converted to a PredefinedCommand, and conversion failures and
 * non-executable commands are answered with an error result. A command that carries its own
 * session command is dispatched through the output sink. Every other command is either answered at
 * once or run through session.runCommand, and then finishCommand is called on the registry.
 */
package unnamed;

public final class CustomCommandTask implements Runnable {
    public final SessionStub session;
    public final ControllerHandle controllerInfo;
    public final SessionCommandData command;
    public final CommandCaller callback;
    public final int sequenceNumber;
    public final CommandSink outputSink;

    public CustomCommandTask(
            SessionStub session,
            ControllerHandle controllerInfo,
            SessionCommandData command,
            CommandCaller callback,
            int sequenceNumber,
            CommandSink outputSink) {
        this.session = session;
        this.controllerInfo = controllerInfo;
        this.command = command;
        this.callback = callback;
        this.sequenceNumber = sequenceNumber;
        this.outputSink = outputSink;
    }

    @Override
    public final void run() {
      SessionCommandData customCommand = this.command;
      String customCommandName = customCommand.customAction;
      CommandCaller caller = this.callback;
      int sequenceNumber = this.sequenceNumber;
      SessionStub session = this.session;

        ControllerRegistry connectedControllersManager = session.controllers;
        ControllerHandle controllerInfo = this.controllerInfo;
        // A controller that is no longer registered is dropped silently: no result is sent and
        // finishCommand is not called.
        if (!connectedControllersManager.isRegistered(controllerInfo)) {
            return;
        }

        PredefinedCommand predefinedCustomCommand;
        boolean handled = false;
        try {
            predefinedCustomCommand = PredefinedCommand.fromSessionCommand(customCommand);
        } catch (RuntimeException e) {
            AppLog.warnWithCause("MediaSessionStub", "Failed to convert predefined custom command: " + customCommandName, e);
            SessionStub.sendResult(caller, controllerInfo, sequenceNumber, new SessionResultData(-3));
            return;
        }

        Object commandValue = predefinedCustomCommand.value;
        int commandCode = predefinedCustomCommand.commandCode;
        if (!predefinedCustomCommand.isExecutable()) {
            AppLog.warn("MediaSessionStub", "Can't execute predefined custom command: " + customCommandName);
            SessionStub.sendResult(caller, controllerInfo, sequenceNumber, new SessionResultData(-6));
            return;
        }

        SessionCommandData newCustomCommand = predefinedCustomCommand.sessionCommand;
        if (newCustomCommand != null) {
            // The embedded command must have code 40010, the same code passed to dispatchCommand
            // below. This path returns without calling finishCommand.
            Conditions.require(newCustomCommand.commandCode == 40010);
            PredefinedCommandAction futureCallback = new PredefinedCommandAction(predefinedCustomCommand);
            SessionTask errorFallbackCallback = new SessionTask(futureCallback, 1);
            session.dispatchCommand(this.outputSink, sequenceNumber, null, 40010, errorFallbackCallback);
            return;
        }

        PlayerHandle playerWrapper = caller.player;
        // For code 1, a non-null value decides the outcome as a Boolean. With no value, the
        // command counts as handled only when the player is not active; for example, null and
        // isActive() false sends success without running anything.
        if (commandCode == 1) {
            if (commandValue != null) {
                handled = (Boolean) commandValue;
            } else if (!playerWrapper.isActive()) {
                handled = true;
            }
        }
        if (handled) {
            session.sendSuccess(controllerInfo, sequenceNumber);
            connectedControllersManager.finishCommand(controllerInfo);
            return;
        }

        if (commandCode == 31) {
            // getClass() throws NullPointerException before the cast if a code-31 command arrives
            // without a value.
            commandValue.getClass();
            MediaItemData mediaItem = (MediaItemData) commandValue;
            MediaItemLambda commandCallbackWrapped = new MediaItemLambda(mediaItem, true, 0);
            CodeLambda predicate = new CodeLambda(17);
            PairedLambda commandCallbackConditional = new PairedLambda(26, commandCallbackWrapped, predicate);
            session.runCommand(controllerInfo, sequenceNumber, 31, new SessionTask(commandCallbackConditional, 1));
            connectedControllersManager.finishCommand(controllerInfo);
            return;
        }

        // Every remaining code runs the predefined action wrapped by SessionStub.wrapAction.
        session.runCommand(controllerInfo, sequenceNumber, commandCode, SessionStub.wrapAction(new PredefinedCommandAction(predefinedCustomCommand)));
        connectedControllersManager.finishCommand(controllerInfo);
    }
}
