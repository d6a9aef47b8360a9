/*
 * Final subclass of util.PathBuilder, made only through of(start), which seeds the builder with
 * start.
 */
package pathutil;

/**
 * Joins path parts as given.
 */
public final class PathBuilder extends util.PathBuilder {
    private PathBuilder(String start) {
        super(start);
    }

    public static PathBuilder of(String start) {
        return new PathBuilder(start);
    }
}
