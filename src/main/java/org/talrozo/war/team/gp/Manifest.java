/*
 * Holds this package's C2D_MESSAGE permission name as a compile-time string constant.
 */
package org.talrozo.war.team.gp;

public final class Manifest {

    public static final class permission {

        public static final java.lang.String C2D_MESSAGE = "org.talrozo.war.team.gp.permission.C2D_MESSAGE";

    }
}
