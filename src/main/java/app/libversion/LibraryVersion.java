/*
 * Holds a library name and version pair; both are required to be non-null at construction and
 * never change. Equality accepts any LibraryInfo with an equal name and version, not only this
 * class. The hash mixes both strings, so equal pairs hash alike.
 */
package app.libversion;

import javax.annotation.Nonnull;

public final class LibraryVersion extends LibraryInfo {
   public final String libraryName;
   public final String version;

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("LibraryVersion{libraryName=");
      builder.append(this.libraryName);
      builder.append(", version=");
      return builder.append(this.version).append("}").toString();
   }

   public LibraryVersion(String libraryName, String version) {
      // A null name is reported before the version is checked.
      if (libraryName != null) {
         this.libraryName = libraryName;
         if (version != null) {
            this.version = version;
         } else {
            throw new NullPointerException("Null version");
         }
      } else {
         throw new NullPointerException("Null libraryName");
      }
   }

   @Override
   @Nonnull
   public final String getLibraryName() {
      return this.libraryName;
   }

   @Override
   @Nonnull
   public final String getVersion() {
      return this.version;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if (other == this) {
         return true;
      } else if (other instanceof LibraryInfo) {
         LibraryInfo info = (LibraryInfo)other;
         if (!this.libraryName.equals(info.getLibraryName()) || !this.version.equals(info.getVersion())) {
            result = false;
         }

         return result;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // The name's hash is XORed with 1000003, multiplied by 1000003, then XORed with the
      // version's hash; int overflow simply wraps.
      return (this.libraryName.hashCode() ^ 1000003) * 1000003 ^ this.version.hashCode();
   }
}
