package reactive.await;

import Au.f_2;

import Mw.a_2;

public final class CancelAdapter implements f_2 {

    public final a_2 upstream;

    public CancelAdapter(a_2 upstream) {
        this.upstream = upstream;
    }

    @Override
    public final void cancel() {
        this.upstream.b(null);
    }
}
