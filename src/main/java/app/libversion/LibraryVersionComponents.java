package app.libversion;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public final class LibraryVersionComponents
{
    /**
     * Obtains a library version directly from a library name and library version, instead of
     * extracting it from a context.
     */
    public static Component<?> of(final String libraryName, final String libraryVersion)
    {
        // Built eagerly, so a null name or version throws here rather than when the component is
        // resolved.
        var version = new LibraryVersion(libraryName, libraryVersion);
        Component.Builder<LibraryInfo> builder = Component.intoSetBuilder(LibraryInfo.class);
        builder.factory(container -> version);
        return builder.build();
    }

    /**
     * Same as {@link #of(String, String)}, but instead of providing a version string directly it
     * provides a means to extract the version string directly from a context.
     */
    public static Component<?> ofContext(
          final String libraryName,
          final VersionExtractor<Context> versionExtractor)
    {
        Component.Builder<LibraryInfo> builder = Component.intoSetBuilder(LibraryInfo.class);
        // Declares the Context dependency that LibraryVersionFactory fetches from the container.
        builder.add(Dependency.required(Context.class));
        // The name is not checked here; a null name only fails once the factory builds the
        // LibraryVersion.
        builder.factory(new LibraryVersionFactory(libraryName, versionExtractor));
        return builder.build();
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
