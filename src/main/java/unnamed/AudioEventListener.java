package unnamed;

public interface AudioEventListener {
}
