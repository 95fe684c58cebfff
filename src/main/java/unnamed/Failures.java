package unnamed;

public class Failures extends Checks {
}
