package unnamed;

// A node linked to the next one in its chain.
public abstract class LinkedBase {
    public LinkedBase next;

    protected LinkedBase(LinkedBase next) {
        this.next = next;
    }
}
