/*
 * Wraps a Firebase Component's factory so that building the component is recorded as an Android
 * trace section named sectionName.
 */
package tracing;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class TracedCall implements ComponentFactory {
    public final Component delegate;
    public final String sectionName;

    public TracedCall(String sectionName, Component delegate) {
        this.sectionName = sectionName;
        this.delegate = delegate;
    }

    @Override
    public final Object create(ComponentContainer container) {
        String sectionName = this.sectionName;
        Component delegate = this.delegate;
        try {
            Trace.beginSection(sectionName);
            return delegate.getFactory().create(container);
        } finally {
            Trace.endSection();
        }
    }
}
