package app.libversion;

import android.content.Context;

import s7.d_2;
import s7.v_2;

/**
 * Builds a LibraryVersion when the container asks for it, reading the version from the container's
 * Context.
 */
public final class LibraryVersionFactory implements d_2 {

   public final String libraryName;
   public final LibraryVersionComponents.VersionExtractor versionExtractor;

   public LibraryVersionFactory(String libraryName, LibraryVersionComponents.VersionExtractor versionExtractor) {
      this.libraryName = libraryName;
      this.versionExtractor = versionExtractor;
   }

   @Override
   public final Object b(v_2 container) {
      String libraryName = this.libraryName;
      // The extractor must not return null, or the LibraryVersion constructor throws
      // NullPointerException.
      String version = this.versionExtractor.extract(container.b(Context.class));
      return new LibraryVersion(libraryName, version);
   }
}
