package unnamed;

// A repeated field's values; ProtoMessage holds only the empty one and reads none.
public final class FieldList {
}
