/*
 * Parses a message from bytes and resolves extensions through the given lookup.
 */
package unnamed;

public interface MessageParser {
    LiteMessage parseFrom(ByteSequence bytes, ExtensionLookup registry) throws InvalidMessageException;
}
