package util;

/**
 * Joins the parts of a path or document URI as given.
 */
public class PathBuilder {
    private final StringBuilder builder;

    protected PathBuilder(String start) {
        builder = new StringBuilder(start);
    }

    public static PathBuilder create(String start) {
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
