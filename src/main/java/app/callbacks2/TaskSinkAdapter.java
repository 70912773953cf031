/*
 * Adapts two listener interfaces to one pt3 sink. A plain value, cast to String, and an e46 result
 * each go to the matching qt3.a overload.
 */
package app.callbacks2;

import yads.e46;
import yads.hs4;
import yads.is4;
import yads.pt3;
import yads.qt3;

public final class TaskSinkAdapter implements is4, hs4 {
    public final pt3 sink;

    public TaskSinkAdapter(pt3 sink) {
        this.sink = sink;
    }

    @Override // yads.is4
    public void a(Object value) {
        qt3.a(this.sink, (String) value);
    }

    @Override // yads.hs4
    public void a(e46 result) {
        qt3.a(this.sink, result);
    }
}
