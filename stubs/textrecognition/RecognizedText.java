// Stand-in for the text recogniser's result: text is the recognised text.
package textrecognition;

public final class RecognizedText {
    public final String text;

    public RecognizedText(String text) {
        this.text = text;
    }
}
