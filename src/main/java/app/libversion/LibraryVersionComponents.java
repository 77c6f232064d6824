package app.libversion;

import android.content.Context;

import s7.k_2;

public final class LibraryVersionComponents
{
    /**
     * Obtains a library version directly from a library name and library version, instead of
     * extracting it from a context.
     */
    public static s7.a_2<?> of(final String libraryName, final String libraryVersion)
    {
        // Built eagerly, so a null name or version throws here rather than when the component is
        // resolved.
        var libraryVersion1 = new LibraryVersion(libraryName, libraryVersion);
        s7.a_2.a_3 builder = s7.a_2.a(LibraryInfo.class);
        builder.e = 1;
        builder.f = new q0.c_2(libraryVersion1);
        return builder.b();
    }

    /**
     * Same as {@link #of(String, String)}, but instead of providing a version string directly it
     * provides a means to extract the version string directly from a context.
     */
    public static s7.a_2<?> ofContext(
          final String libraryName,
          final VersionExtractor<Context> versionExtractor)
    {
        s7.a_2.a_3 builder = s7.a_2.a(LibraryInfo.class);
        builder.e = 1;
        // Declares the Context dependency that LibraryVersionFactory fetches from the container.
        builder.a(k_2.a(Context.class));
        // The name is not checked here; a null name only fails once the factory builds the
        // LibraryVersion.
        builder.f = new LibraryVersionFactory(libraryName, versionExtractor);
        return builder.b();
    }

    /**
     * Determines a version string from an input.
     *
     * @see #ofContext(String, VersionExtractor)
     */
    public interface VersionExtractor<T>
    {
        /** Obtains the version present in the specified input. */
        String extract(Context input);
    }
}
