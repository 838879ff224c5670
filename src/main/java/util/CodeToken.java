package util;

/**
 * One Java token: its text and its scanner kind (from ITerminalSymbols).
 */
public class CodeToken
{
    /**
     * Package-private; ParameterizedCodeTokenGenerator reads text and kind directly.
     */
    String text;
    int kind;

    public CodeToken(String text, int kind)
    {
        this.text = text;
        this.kind = kind;
    }

    public String getText()
    {
        return text;
    }
}
