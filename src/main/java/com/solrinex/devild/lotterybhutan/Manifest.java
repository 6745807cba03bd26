/*
 * Exposes one custom permission name, scoped to this package, as a string constant.
 */
package com.solrinex.devild.lotterybhutan;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE="com.solrinex.devild.lotterybhutan.permission.C2D_MESSAGE";

    }
}
