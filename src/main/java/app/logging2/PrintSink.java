/*
 * Text sink that prints each line to a wrapped stream, with kind deciding which stream type that
 * is.
 */
package app.logging2;



import java.io.PrintStream;
import java.io.PrintWriter;

public final class PrintSink extends TextSink {
    public final int kind;
    public final Object stream;

    public PrintSink(Object stream, int kind) {
        super();
        this.kind = kind;
        this.stream = stream;
    }


    @Override
    public void onText(String text) {
        // Kind 0 casts the stream to PrintStream and any other kind casts it to PrintWriter, so a
        // stream that doesn't match its kind throws ClassCastException on the first write.
        switch (kind) {
            case 0:
                ((PrintStream) stream).println((Object) text);
                break;
            default:
                ((PrintWriter) stream).println((Object) text);
                break;
        }
    }
}
