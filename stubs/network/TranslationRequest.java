// Stand-in for the HTTP library's finished request: the response handler it was started with.
package network;

public final class TranslationRequest {
    public final TranslateResponseHandler listener;
    public boolean finished;

    public TranslationRequest(TranslateResponseHandler listener) {
        this.listener = listener;
    }

    public void finish() {
        finished = true;
    }
}
