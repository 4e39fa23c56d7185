/*
 * Holds the C2D_MESSAGE permission name as a string constant.
 */
package con70.gnurt.tiet.ucds;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="kungfu.fighter.street.gang.permission.C2D_MESSAGE";
    }
}
