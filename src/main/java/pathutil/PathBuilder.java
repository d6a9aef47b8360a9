package pathutil;

/**
 * Joins path parts as given.
 */
public final class PathBuilder {
    private final StringBuilder builder;

    private PathBuilder(String start) {
        builder = new StringBuilder(start);
    }

    public static PathBuilder of(String start) {
        return new PathBuilder(start);
    }

    public PathBuilder append(String part) {
        builder.append(part);
        return this;
    }

    @Override
    public String toString() {
        return builder.toString();
    }
}
