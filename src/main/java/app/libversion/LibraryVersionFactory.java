/*
 * Builds a LibraryVersion on demand from the component container, with a fixed name and a version
 * string produced by applying the extractor to the container's Context.
 */
package app.libversion;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class LibraryVersionFactory implements ComponentFactory<LibraryInfo> {

   public final String libraryName;
   public final LibraryVersionComponents.VersionExtractor versionExtractor;

   public LibraryVersionFactory(String libraryName, LibraryVersionComponents.VersionExtractor versionExtractor) {
      this.libraryName = libraryName;
      this.versionExtractor = versionExtractor;
   }

   @Override
   public final LibraryInfo create(ComponentContainer container) {
      String libraryName = this.libraryName;
      // A null extracted version makes the LibraryVersion constructor throw NullPointerException.
      String version = this.versionExtractor.extract(container.get(Context.class));
      return new LibraryVersion(libraryName, version);
   }
}
