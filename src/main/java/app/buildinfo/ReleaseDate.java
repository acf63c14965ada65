/*
 * Holds one fixed release moment as a Date built from epoch milliseconds.
 */
package app.buildinfo;

import java.util.Date;

public final class ReleaseDate {
    public static final Date RELEASE_DATE = new Date(1727879192488L);
}
