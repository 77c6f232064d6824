package tracing;

import android.os.Trace;

import s7.d_2;
import s7.v_2;

public final class TracedCall implements d_2 {
    public final s7.a_2 delegate;
    public final String sectionName;

    public TracedCall(String sectionName, s7.a_2 delegate) {
        this.sectionName = sectionName;
        this.delegate = delegate;
    }

    @Override
    public final Object b(v_2 container) {
        String sectionName = this.sectionName;
        s7.a_2 delegate = this.delegate;
        // The section is closed in finally, so it still ends when the delegate call throws and
        // begin and end stay paired.
        try {
            Trace.beginSection(sectionName);
            return delegate.f.b(container);
        } finally {
            Trace.endSection();
        }
    }
}
