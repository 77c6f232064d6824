/*
 * Declares the two getters a library entry must supply; subclasses provide the name and version
 * strings.
 */
package app.libversion;

/**
 * A library's name and version, as the version components publish it (firebase-common's own type is
 * package-private).
 */
public abstract class LibraryInfo {
   public abstract String getLibraryName();

   public abstract String getVersion();
}
